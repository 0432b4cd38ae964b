/*
 * Binds the fragment_short_video2 layout, a FrameLayout holding a cover image and a
 * FullScreenVideoView. inflate builds the tree and delegates to bind, which finds both children
 * and keeps them with the root, or throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.alvaza.app.view.FullScreenVideoView;
import com.hx.beauty.wallpaper.show.R;

public final class FragmentShortVideo2Binding implements ViewBinding {
    public final ImageView ivCover;

    public final FrameLayout rootView;

    public final FullScreenVideoView videoView;

    public FragmentShortVideo2Binding(FrameLayout rootView, ImageView ivCover, FullScreenVideoView videoView) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.videoView = videoView;
    }

    public static FragmentShortVideo2Binding bind(View view) {
        // i is moved to video_view only after iv_cover is found, so the error names whichever of
        // the two lookups returned null first.
        int i = R.id.iv_cover;
        ImageView ivCover = (ImageView) view.findViewById(R.id.iv_cover);
        if (ivCover != null) {
            i = R.id.video_view;
            FullScreenVideoView videoView = (FullScreenVideoView) view.findViewById(R.id.video_view);
            if (videoView != null) {
                return new FragmentShortVideo2Binding((FrameLayout) view, ivCover, videoView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentShortVideo2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentShortVideo2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches, so bind receives the FrameLayout root; attachToParent then
        // adds it via addView, which needs viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_short_video2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
