/*
 * Shows a horizontal carousel built on the ViewPager2 from layout_banner. Neighbouring pages stay
 * visible at the sides, spaced by a margin and shrunk by a scale transformer. initView takes the
 * pager and its inner RecyclerView, registers PageListener and applies the transformers and side
 * padding. setAdapter hands the loop flag to BannerAdapter and jumps to the start position.
 * PageListener maps raw pager positions to real item positions before forwarding them to
 * externalListener. setAdapter must come before setVideos, getRealCount or resetPosition, because
 * those use adapter without a null check.
 */
package com.alvaza.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import e.d.a.h.banner.BannerAdapter;
import e.d.a.h.banner.PageScrollListener;
import e.d.a.h.banner.ScalePageTransformer;

import cm.lib.utils.UtilsSize;

import com.alvaza.app.bean.VideoBean;
import com.hx.beauty.wallpaper.show.R;

import java.util.List;

public class BannerView extends FrameLayout {

    /** 轮播的视图适配器 */
    public BannerAdapter adapter;

    /** 是否循环轮播 */
    public boolean autoLoop = true;

    /** 页面切换监听 */
    public PageListener pageListener;

    /** viewpager 间距（每一页的间距） */
    public int margin = 25;

    /** 缩放比例 */
    public float scale = 0.8f;

    /** 占据屏幕的宽度比例 */
    public float roundScale = 0.1f;

    /** 外部的页面滑动监听 */
    public PageScrollListener externalListener;
    /**
     * The ViewPager2's inner list, used for side padding and to switch off change animations.
     */
    public RecyclerView recyclerView;

    /**
     * Transformer for {@link androidx.viewpager2.widget.ViewPager2}
     */
    public CompositePageTransformer transformer;

    /** 轮播容器 */
    public ViewPager2 viewPager;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final int dpToPx(float dp) {
        return UtilsSize.dpToPx(getContext(), dp);
    }

    /** 按屏幕宽度和 roundScale 计算出的 dp 值 */
    private int getItemWidth() {
        int width = UtilsSize.getScreenWidth(getContext());
        // Example: a 1080 px wide screen with roundScale 0.1 gives 108 px, which is then converted
        // to dp.
        return pxToDp(width * roundScale);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.layout_banner, this);

        viewPager = findViewById(R.id.view_pager);
        // ViewPager2 keeps its pages in a RecyclerView at child 0, and this cast relies on that.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);

        pageListener = new PageListener();
        transformer = new CompositePageTransformer();
        viewPager.registerOnPageChangeCallback(pageListener);
        viewPager.setPageTransformer(transformer);

        transformer = new CompositePageTransformer();
        viewPager.setPageTransformer(transformer);

        // Must run after viewPager and recyclerView are assigned, because it pads the list and
        // sets the pager's transformer.
        refreshLayout();

        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turning off change animations makes rebound items update in place without a cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    public final boolean isAutoLoop() {
        return autoLoop;
    }

    public final int pxToDp(float px) {
        return UtilsSize.pxToDp(getContext(), px);
    }

    public int getItemCount() {
        if (adapter == null) {
            return 0;
        }
        return adapter.getItemCount();
    }

    public int getPagePadding() {
        int itemWidth = getItemWidth();
        // Example: an item width of 40 dp with margin 25 gives dpToPx(65) on each side; a width of
        // 0 or less gives no padding.
        return itemWidth > 0 ? dpToPx(itemWidth + margin) : 0;
    }

    /** 真实的轮播子项个数 */
    public int getRealCount() {
        return adapter.getRealItemCount();
    }

    public final void refreshLayout() {
        applyPageTransformers();
    }

    /** 循环轮播时从中间位置开始，并对齐到第一个真实子项 */
    public final void resetPosition() {
        // 1073741823 is Integer.MAX_VALUE / 2, so a looping pager starts far from either end.
        // Subtracting the real position aligns the start to real item 0: if the adapter reports 3,
        // the pager starts at 1073741820.
        int startPosition = isAutoLoop() ? 1073741823 : 0;
        int delta = adapter.toRealPosition(startPosition);
        if (delta != 0) {
            startPosition -= delta;
        }
        viewPager.setCurrentItem(startPosition, false);
    }

    /** 给banner添加边距和缩放效果 */
    public final void applyPageTransformers() {
        transformer = new CompositePageTransformer();
        // A fresh composite replaces the old one, so repeated refreshes do not stack margin and
        // scale transformers.
        viewPager.setPageTransformer(transformer);
        transformer.addTransformer(new MarginPageTransformer(dpToPx(margin)));
        transformer.addTransformer(new ScalePageTransformer(scale));

        int pagePadding = getPagePadding();
        setPaddings(pagePadding, pagePadding);
    }

    /** 给banner设置内边距 */
    public final void setPaddings(int left, int right) {
        recyclerView.setPadding(left, 0, right, 0);
        // Without clipToPadding set to false, the neighbouring pages would be cut off at the
        // padding instead of showing beside the current one.
        recyclerView.setClipToPadding(false);
    }

    public void setAdapter(BannerAdapter adapter) {
        this.adapter = adapter;
        // The loop flag is set before the adapter is attached and before resetPosition uses its
        // position mapping.
        adapter.setInfiniteLoop(isAutoLoop());
        viewPager.setAdapter(adapter);
        resetPosition();
    }

    public void setMargin(int margin) {
        this.margin = margin;
        refreshLayout();
    }

    public void setRoundScale(float roundScale) {
        this.roundScale = roundScale;
        refreshLayout();
    }

    public void setScale(float scale) {
        this.scale = scale;
        refreshLayout();
    }

    public void setVideos(List<VideoBean> videos) {
        adapter.setItems(videos);
        resetPosition();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initView already registers a listener, so this adds one only after a detach has cleared
        // it.
        if (pageListener == null) {
            pageListener = new PageListener();
            viewPager.registerOnPageChangeCallback(pageListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterPageListener();
    }

    public void unregisterPageListener() {
        if (viewPager != null && pageListener != null) {
            viewPager.unregisterOnPageChangeCallback(pageListener);
            // Setting it to null signals onAttachedToWindow to register a new listener.
            pageListener = null;
        }
    }

    /** 页面切换监听 */
    public class PageListener extends ViewPager2.OnPageChangeCallback {

        /**
         * True from the start of a drag or settle until the pager is idle again; it gates
         * onPageSelected.
         */
        public boolean dragging;

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING
                || state == ViewPager2.SCROLL_STATE_SETTLING) {
                dragging = true;
            } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                dragging = false;
            }

            if (externalListener != null) {
                externalListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Raw positions can be huge while looping, so they are mapped to real item indices
            // before leaving this view.
            position = adapter.toRealPosition(position);
            if (externalListener != null) {
                externalListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Selections are forwarded only while dragging is true; a selection that arrives while
            // the pager is idle is dropped.
            if (dragging) {
                position = adapter.toRealPosition(position);
                if (externalListener != null) {
                    externalListener.onPageSelected(position);
                }
            }
        }
    }
}
