/*
 * Supplies a RecyclerView with VideoBean cover images drawn with rounded corners, and reports taps
 * to an optional listener. With infiniteLoop on, the adapter reports Integer.MAX_VALUE items, and
 * toRealPosition wraps each adapter position back into the stored list. Both binding and click
 * reporting go through that wrapping. The adapter keeps its own list, which only the constructor
 * and setItems fill.
 */
package e.d.a.h.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cm.lib.utils.UtilsSize;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvaza.app.bean.VideoBean;
import com.hx.beauty.wallpaper.show.R;

import app.util.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {
    public final List<VideoBean> items = new ArrayList<>();
    public boolean infiniteLoop;
    public OnBannerClickListener clickListener;

    public interface OnBannerClickListener {
        void onItemClick(int position, VideoBean item);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;

        public BannerViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_icon);
        }
    }

    public BannerAdapter(List<VideoBean> items) {
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
    }

    /**
     * Adapter positions are wrapped into the list, and the clamps keep the index in range. For
     * example, with 3 items, position 7 maps to item 1.
     */
    public final VideoBean getItem(int position) {
        int realPosition = toRealPosition(position);
        if (realPosition == -1) {
            realPosition = 0;
        } else if (realPosition >= items.size()) {
            realPosition = items.size() - 1;
        }
        return items.get(realPosition);
    }

    public int getRealItemCount() {
        return items.size();
    }

    public int toRealPosition(int position) {
        // Modulo keeps a looped position inside the list. An empty list yields 0.
        return items.isEmpty() ? 0 : position % items.size();
    }

    public final void loadImage(final ImageView view,
                                final String url,
                                final int widthPx,
                                final int heightPx) {
        // Rounds the corners with an 8 dp radius and decodes the image at exactly widthPx by
        // heightPx.
        Glide.with(view).load(url).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(UtilsSize.dpToPx(view.getContext(), 8), 0)).override(widthPx, heightPx)).into(view);
    }

    @Override
    public int getItemCount() {
        // An empty list always reports 0, even in loop mode, so no bind can hit the empty list.
        return items.isEmpty() ? 0 : infiniteLoop ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public void onBindViewHolder(final BannerViewHolder holder, final int position) {
        // The 240 by 370 dp size is converted to pixels on every bind and passed to Glide.
        final int widthPx = UtilsSize.dpToPx(holder.itemView.getContext(), 240);
        final int heightPx = UtilsSize.dpToPx(holder.itemView.getContext(), 370);
        final VideoBean bean = getItem(position);
        loadImage(holder.coverImage, bean.getCoverUrl(), widthPx, heightPx);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // The listener gets the wrapped index, not the raw adapter position captured at
                // bind time.
                clickListener.onItemClick(toRealPosition(position), bean);
            }
        });
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        return new BannerViewHolder(itemView);
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
    }

    public void setClickListener(OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Replaces the contents in place and then rebinds everything. A null or empty list leaves the
     * adapter with 0 items.
     */
    public void setItems(List<VideoBean> newItems) {
        items.clear();
        if (newItems != null && !newItems.isEmpty()) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }
}
