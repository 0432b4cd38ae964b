/*
 * Shrinks ViewPager2 pages away from the centre. The current page is full size, and neighbours
 * scale linearly down to scale as position moves toward plus or minus 1. The pivot shifts toward
 * the side facing the centre. For example, with scale 0.85 and position -0.5, the factor is 0.5 ×
 * 0.15 + 0.85 = 0.925, with the pivot at 0.75 of the width.
 */
package e.d.a.h.banner;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScalePageTransformer implements ViewPager2.PageTransformer {
    public float scale = 0.85f;

    public ScalePageTransformer(float scale) {
        this.scale = scale;
    }

    @Override
    public void transformPage(View page, float position) {
        int itemWidth = page.getWidth();

        page.setPivotY(page.getHeight() / 2);
        page.setPivotX(itemWidth / 2);

        if (position < -1) {
            page.setScaleX(scale);
            page.setScaleY(scale);
            // Pages beyond the left neighbour pivot on their right edge, so they stay next to the
            // current page.
            page.setPivotX(itemWidth);
        } else if (position <= 1) {

            if (position < 0) {
                float scaleFactor = (1 + position) * (1 - scale) + scale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(itemWidth * (0.5f + 0.5f * (-position)));
            } else {
                float scaleFactor = (1 - position) * (1 - scale) + scale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(itemWidth * 0.5f * (1 - position));
            }
        } else {
            // Pages beyond the right neighbour pivot on their left edge and keep the minimum
            // scale.
            page.setPivotX(0);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
