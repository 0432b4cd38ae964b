/*
 * Declares callbacks for page scroll progress, page selection and scroll state changes.
 */
package e.d.a.h.banner;

public interface PageScrollListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    void onPageSelected(int position);
    void onPageScrollStateChanged(int state);
}
