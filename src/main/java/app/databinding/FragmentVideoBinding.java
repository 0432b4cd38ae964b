/*
 * Gives typed access to every named view of the fragment_video layout, whose root is a
 * FrameLayout. inflate builds the tree from that layout and always hands it to bind; bind is also
 * usable on a tree inflated elsewhere. bind runs twenty id lookups in a fixed order and casts the
 * root once. It builds the binding only if every lookup succeeded, and otherwise throws a
 * NullPointerException carrying the resource name of the first missing id. The fields are final
 * and set once in the constructor. root and rootFrame refer to the same FrameLayout instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hx.beauty.wallpaper.show.R;

public final class FragmentVideoBinding implements androidx.viewbinding.ViewBinding {
    
    /**
     * Same instance as rootFrame, because bind takes both from the view it was given.
     */
    @NonNull
    public final android.widget.FrameLayout root;
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    
    @NonNull
    public final android.widget.FrameLayout flAd;
    
    /**
     * Filled from a cast of the root view rather than from an id lookup, so it can never be a
     * child of root.
     */
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    
    @NonNull
    public final com.alvaza.app.view.LikeView itemLikeView;
    
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView itemProgressBar;
    
    @NonNull
    public final com.alvaza.app.view.media.dk.TikTokView itemVideo;
    
    @NonNull
    public final android.widget.ImageView ivItemBack;
    
    @NonNull
    public final android.widget.ImageView ivItemCover;
    
    @NonNull
    public final android.widget.ImageView ivItemVoice;
    
    @NonNull
    public final android.widget.ImageView ivItemZan;
    
    @NonNull
    public final android.widget.LinearLayout llPraise;
    
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout operationItemLayout;
    
    @NonNull
    public final com.alvaza.app.view.CallShowPreView operationItemLayout2;
    
    @NonNull
    public final android.widget.TextView tvItemSetRingTone;
    
    @NonNull
    public final android.widget.TextView tvItemSetVideo;
    
    @NonNull
    public final android.widget.TextView tvItemSetWall;
    
    @NonNull
    public final android.widget.TextView tvItemShare;
    
    @NonNull
    public final android.widget.TextView tvItemVideoAuthor;
    
    @NonNull
    public final android.widget.TextView tvItemVideoName;
    
    @NonNull
    public final android.widget.TextView tvItemZan;
    
    public FragmentVideoBinding(
        @NonNull android.widget.FrameLayout root,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        @NonNull android.widget.FrameLayout flAd,
        @NonNull android.widget.FrameLayout rootFrame,
        @NonNull com.alvaza.app.view.LikeView itemLikeView,
        @NonNull com.airbnb.lottie.LottieAnimationView itemProgressBar,
        @NonNull com.alvaza.app.view.media.dk.TikTokView itemVideo,
        @NonNull android.widget.ImageView ivItemBack,
        @NonNull android.widget.ImageView ivItemCover,
        @NonNull android.widget.ImageView ivItemVoice,
        @NonNull android.widget.ImageView ivItemZan,
        @NonNull android.widget.LinearLayout llPraise,
        @NonNull com.airbnb.lottie.LottieAnimationView lottieView,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout operationItemLayout,
        @NonNull com.alvaza.app.view.CallShowPreView operationItemLayout2,
        @NonNull android.widget.TextView tvItemSetRingTone,
        @NonNull android.widget.TextView tvItemSetVideo,
        @NonNull android.widget.TextView tvItemSetWall,
        @NonNull android.widget.TextView tvItemShare,
        @NonNull android.widget.TextView tvItemVideoAuthor,
        @NonNull android.widget.TextView tvItemVideoName,
        @NonNull android.widget.TextView tvItemZan
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.flAd = flAd;
        this.rootFrame = rootFrame;
        this.itemLikeView = itemLikeView;
        this.itemProgressBar = itemProgressBar;
        this.itemVideo = itemVideo;
        this.ivItemBack = ivItemBack;
        this.ivItemCover = ivItemCover;
        this.ivItemVoice = ivItemVoice;
        this.ivItemZan = ivItemZan;
        this.llPraise = llPraise;
        this.lottieView = lottieView;
        this.operationItemLayout = operationItemLayout;
        this.operationItemLayout2 = operationItemLayout2;
        this.tvItemSetRingTone = tvItemSetRingTone;
        this.tvItemSetVideo = tvItemSetVideo;
        this.tvItemSetWall = tvItemSetWall;
        this.tvItemShare = tvItemShare;
        this.tvItemVideoAuthor = tvItemVideoAuthor;
        this.tvItemVideoName = tvItemVideoName;
        this.tvItemZan = tvItemZan;
    }

    /**
     * Returns the FrameLayout the layout inflated to; this is the view a caller adds to a parent
     * or shows as content.
     */
    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent true the parent must not be null, because it is dereferenced at addView.
     */
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false while still giving parent lets the inflater create layout parameters
        // suited to the parent without attaching. Attaching is done explicitly below.
        View root = inflater.inflate(R.layout.fragment_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentVideoBinding bind(@NonNull View rootView) {
        // Holds the id being searched. It is read after the block only when a lookup broke out, so
        // it identifies the first missing view in the order below.
        int id;
        // The label and the String declared after the block share the name missingId. Java keeps
        // labels and variables in separate namespaces, so this compiles.
        missingId: {
            id = R.id.content_layout;
            androidx.constraintlayout.widget.ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.fl_ad;
            android.widget.FrameLayout flAd = rootView.findViewById(id);
            if (flAd == null) {
                break missingId;
            }

            // No lookup is needed here: rootView itself is cast, which makes rootFrame and root
            // the same object. A root that is not a FrameLayout throws ClassCastException at this
            // point, before any later id is checked.
            android.widget.FrameLayout rootFrameLayout = (android.widget.FrameLayout) rootView;

            id = R.id.item_like_view;
            com.alvaza.app.view.LikeView itemLikeView = rootView.findViewById(id);
            if (itemLikeView == null) {
                break missingId;
            }

            // The resource id really is item_progress__bar with a double underscore. Renaming it
            // in the layout removes this R.id constant, and this line then stops compiling.
            id = R.id.item_progress__bar;
            com.airbnb.lottie.LottieAnimationView itemProgressBar = rootView.findViewById(id);
            if (itemProgressBar == null) {
                break missingId;
            }

            id = R.id.item_video;
            // The concrete type is taken from the assignment target. A view with this id but a
            // different class causes a ClassCastException here, not the missing-id error.
            com.alvaza.app.view.media.dk.TikTokView itemVideo = rootView.findViewById(id);
            if (itemVideo == null) {
                break missingId;
            }

            id = R.id.iv_item_back;
            android.widget.ImageView ivItemBack = rootView.findViewById(id);
            if (ivItemBack == null) {
                break missingId;
            }

            id = R.id.iv_item_cover;
            android.widget.ImageView ivItemCover = rootView.findViewById(id);
            if (ivItemCover == null) {
                break missingId;
            }

            id = R.id.iv_item_voice;
            android.widget.ImageView ivItemVoice = rootView.findViewById(id);
            if (ivItemVoice == null) {
                break missingId;
            }

            id = R.id.iv_item_zan;
            android.widget.ImageView ivItemZan = rootView.findViewById(id);
            if (ivItemZan == null) {
                break missingId;
            }

            id = R.id.ll_praise;
            android.widget.LinearLayout llPraise = rootView.findViewById(id);
            if (llPraise == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            com.airbnb.lottie.LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.operation_item_layout;
            androidx.constraintlayout.widget.ConstraintLayout operationItemLayout = rootView.findViewById(id);
            if (operationItemLayout == null) {
                break missingId;
            }

            // operation_item_layout2 is looked up on its own, like every other id. findViewById
            // searches the whole tree below rootView, so nesting under operation_item_layout does
            // not matter.
            id = R.id.operation_item_layout2;
            com.alvaza.app.view.CallShowPreView operationItemLayout2 = rootView.findViewById(id);
            if (operationItemLayout2 == null) {
                break missingId;
            }

            id = R.id.tv_item_set_ring_tone;
            android.widget.TextView tvItemSetRingTone = rootView.findViewById(id);
            if (tvItemSetRingTone == null) {
                break missingId;
            }

            id = R.id.tv_item_set_video;
            android.widget.TextView tvItemSetVideo = rootView.findViewById(id);
            if (tvItemSetVideo == null) {
                break missingId;
            }

            id = R.id.tv_item_set_wall;
            android.widget.TextView tvItemSetWall = rootView.findViewById(id);
            if (tvItemSetWall == null) {
                break missingId;
            }

            id = R.id.tv_item_share;
            android.widget.TextView tvItemShare = rootView.findViewById(id);
            if (tvItemShare == null) {
                break missingId;
            }

            id = R.id.tv_item_video_author;
            android.widget.TextView tvItemVideoAuthor = rootView.findViewById(id);
            if (tvItemVideoAuthor == null) {
                break missingId;
            }

            id = R.id.tv_item_video_name;
            android.widget.TextView tvItemVideoName = rootView.findViewById(id);
            if (tvItemVideoName == null) {
                break missingId;
            }

            id = R.id.tv_item_zan;
            android.widget.TextView tvItemZan = rootView.findViewById(id);
            if (tvItemZan == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned a view. rootView is passed twice, once
            // cast as root and once as the already cast rootFrameLayout.
            return new FragmentVideoBinding((android.widget.FrameLayout) rootView, contentLayout, flAd, rootFrameLayout, itemLikeView, itemProgressBar, itemVideo, ivItemBack, ivItemCover, ivItemVoice, ivItemZan, llPraise, lottieView, operationItemLayout, operationItemLayout2, tvItemSetRingTone, tvItemSetVideo, tvItemSetWall, tvItemShare, tvItemVideoAuthor, tvItemVideoName, tvItemZan);
        }
        // getResourceName turns the numeric id into its package:type/entry form, for example
        // ending in id/iv_item_back. That makes the message readable, although an id unknown to
        // the resources would make this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that want to catch a missing-view failure must catch NullPointerException, since
        // that is the type used here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
