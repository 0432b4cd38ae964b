/*
 * Lays out MainTabView children in a row of equal widths and keeps one selected index. addTab only
 * collects tabs, so every tab must be added before setupTabs, which adds them as views and wires
 * their clicks. selectTab is the one path for clicks, the initial selection and ViewPager page
 * changes. Only user-driven calls reach the change and reselect listeners.
 */
package com.alvaza.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainTabLayout extends LinearLayout {
    public OnTabChangeListener tabChangeListener;

    public interface OnTabChangeListener {
        void onTabChanged(int oldPosition, int position);
    }

    public OnTabReselectedListener tabReselectListener;

    public interface OnTabReselectedListener {
        void onTabReselected(int index);
    }

    /**
     * -1 means nothing is selected yet, so the first user selection reports -1 as the old
     * position.
     */
    public int selectedIndex = -1;

    public List<MainTabView> tabs = new ArrayList<>();

    public MainTabLayout(Context ctx) {
        super(ctx);
    }

    public MainTabLayout(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public MainTabLayout(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
    }

    public MainTabLayout addTab(MainTabView view) {
        tabs.add(view);
        return this;
    }

    public void bindViewPager(ViewPager vp) {
        if (vp == null) {
            return;
        }
        // The adapter is only checked: a pager without one gets no listener.
        PagerAdapter adapter = vp.getAdapter();
        if (adapter == null) {
            return;
        }

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // fromUser is false here, so page swipes update the tab visuals without calling
                // either listener.
                selectTab(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    public MainTabLayout setupTabs(int selected) {
        for (int index = 0; index < tabs.size(); index++) {
            MainTabView tab = tabs.get(index);
            // Width 0 with weight 1 splits the row equally among the tabs.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            addView(tab, params);
            tab.setState(false);
            int finalIndex = index;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTab(finalIndex, true);
                }
            });
        }
        // Example: with four tabs and selected 2, selectedIndex is still -1, so the change
        // listener gets (-1, 2) and tab 2 is switched on.
        selectTab(selected, true);
        return this;
    }

    public void selectTab(int index, boolean fromUser) {
        int maxIndex = tabs.size() - 1;
        // Only the upper bound is clamped: 7 with three tabs becomes 2, while a negative index
        // passes through, switches no tab on and is still stored.
        index = index > maxIndex ? maxIndex : index;
        // A user tap on the current tab only fires the reselect listener and leaves the state
        // unchanged.
        if (index == selectedIndex && fromUser) {
            if (tabReselectListener != null) {
                tabReselectListener.onTabReselected(index);
            }
            return;
        }

        if (tabChangeListener != null && fromUser) {
            tabChangeListener.onTabChanged(selectedIndex, index);
        }

        updateTabState(index);

        // Assigned after updateTabState, which needs the old index to switch that tab off.
        selectedIndex = index;
    }

    public MainTabLayout setOnTabChangeListener(OnTabChangeListener listener) {
        tabChangeListener = listener;
        return this;
    }

    public final void updateTabState(int index) {
        // The range checks skip -1 and any index outside the tab list.
        if (selectedIndex >= 0 && selectedIndex < tabs.size()) {
            tabs.get(selectedIndex).setState(false);
        }

        if (index >= 0 && index < tabs.size()) {
            tabs.get(index).setState(true);
        }
    }
}
