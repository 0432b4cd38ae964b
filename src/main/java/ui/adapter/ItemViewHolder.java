/*
 * Row holder that keeps its root view and offers chained setters for images, text and visibility,
 * each finding its view by id under that root.
 */
package ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public View view;

    public ItemViewHolder(View itemView) {
        super(itemView);
        view = itemView;
    }

    public void onAttach(ItemAdapter adapter) {

    }

    public View getView() {
        return view;
    }

    /**
     * The found view is cast to ImageView, so an id that belongs to another view type throws
     * ClassCastException.
     */
    public ItemViewHolder setImage(int id, int resId) {
        ((ImageView) view.findViewById(id)).setImageResource(resId);
        return this;
    }

    public ItemViewHolder setText(int id, CharSequence content) {
        ((TextView) view.findViewById(id)).setText(content);
        return this;
    }

    /**
     * Hidden views use INVISIBLE, so they keep their space in the layout.
     */
    public ItemViewHolder setVisible(int id, boolean visible) {
        view.findViewById(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }
}
