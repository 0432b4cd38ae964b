/*
 * Generic RecyclerView adapter that inflates one layout for every row and leaves filling it to
 * subclasses through bindItem. Row clicks go to a single OnItemClickListener.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    public List<T> items;
    public final int layoutId;
    public OnItemClickListener listener;

    public ItemAdapter(int layoutId, List<T> items) {
        this.layoutId = layoutId;
        this.items = items;
    }

    public abstract void bindItem(ItemViewHolder viewHolder, T item);

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        bindItem(holder, items.get(position));
        // The listener is read at click time, so one set after binding still receives clicks. The
        // position also comes from getAdapterPosition at click time, not from the bound value, and
        // can be NO_POSITION if the row has left the adapter.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(ItemAdapter.this, holder.getView(), holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        viewHolder.onAttach(this);
        return viewHolder;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ItemAdapter adapter, View view, int position);
    }
}
