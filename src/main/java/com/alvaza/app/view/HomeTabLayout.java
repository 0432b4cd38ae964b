/*
 * Builds a row of title tabs from home_tab_view, one per title, bound to a ViewPager. Clicking a
 * tab moves the pager to the index stored in its tag. Page changes restyle the old and new tabs,
 * which are found through tabViews. selectedIndex remembers which tab is styled as selected, so
 * the next change can unstyle it.
 */
package com.alvaza.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hx.beauty.wallpaper.show.R;

public class HomeTabLayout extends LinearLayout {
    /**
     * Keyed by tab index; a missing index yields null, which styleTab ignores.
     */
    public final SparseArray<View> tabViews = new SparseArray<>();
    public int selectedIndex = 0;

    public HomeTabLayout(Context context) {
        super(context, null);
    }

    public final void setTabSelected(int index, boolean selected) {
        styleTab(this.tabViews.get(index), selected);
    }

    public final void styleTab(View view, boolean selected) {
        if (view == null) {
            return;
        }

        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.getPaint().setFakeBoldText(selected);
        textView.setTextColor(Color.WHITE);
        // A selected tab is bold at 22 sp with its indicator shown, and an unselected one is 18 sp
        // with the indicator gone, matching what setupTabs starts with.
        textView.setTextSize(selected ? 22.0f : 18.0f);
        view.findViewById(R.id.view_indicator).setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    public void setupTabs(ViewPager viewPager, String[] titles, int iconIndex) {
        if (viewPager == null || titles == null || titles.length == 0) {
            return;
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                if (tag == null) {
                    return;
                }
                try {
                    // The tag is the Integer index set in setupTabs; a parse failure is caught and
                    // printed rather than thrown.
                    viewPager.setCurrentItem(Integer.parseInt(tag.toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Read before the tabs are built, so the tab for the pager's current page starts styled as
        // selected.
        selectedIndex = viewPager.getCurrentItem();

        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.home_tab_view, this, false);
            tabView.setTag(Integer.valueOf(i));
            TextView textView = (TextView) tabView.findViewById(R.id.tv_title);
            textView.setText(title);
            textView.setTextSize(18.0f);
            textView.setTextColor(Color.WHITE);

            View indicator = tabView.findViewById(R.id.view_indicator);
            if (iconIndex == i) {
                tabView.findViewById(R.id.iv_icon).setVisibility(View.VISIBLE);
                // The tab at iconIndex shows its icon and loses its left and right padding; a
                // value outside 0 to titles.length - 1 gives no icon.
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
            }
            indicator.setVisibility(View.GONE);
            tabView.setOnClickListener(onClickListener);
            addView(tabView);
            tabViews.put(i, tabView);
            if (i == selectedIndex) {
                styleTab(tabView, true);
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The previous tab is unstyled before the new one is styled, and the new position
                // is recorded so the next change can unstyle it.
                HomeTabLayout.this.setTabSelected(HomeTabLayout.this.selectedIndex, false);
                HomeTabLayout.this.setTabSelected(position, true);
                HomeTabLayout.this.selectedIndex = position;
            }
        });
    }

    public HomeTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    public HomeTabLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Set after super, so it overrides any orientation read from the attributes.
        setOrientation(LinearLayout.HORIZONTAL);
    }
}
