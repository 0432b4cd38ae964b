/*
 * RecyclerView adapter that keeps its own mutable list instead of ListAdapter's submitted list:
 * the item count comes from that list, and append, remove and replace edit it in place and send
 * the matching change notification. The secondary constructors supply a diff callback that
 * compares items with equals.
 */
package app.main.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<VH : RecyclerView.ViewHolder, T : Any>(
    private var datas: MutableList<T>,
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {

    constructor() : this(
        datas = mutableListOf(),
        diffCallback = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
        }
    )

    constructor(datas: MutableList<T>) : this(
        datas = datas,
        diffCallback = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
        }
    )

    /**
     * Returns the live list, so outside edits change the adapter's data without any notification.
     */
    fun getData(): MutableList<T> = datas

    /**
     * Appends a list of items to the current data set
     */
    fun appendData(newData: List<T>?) {
        newData?.let {
            val start = datas.size
            datas.addAll(it)
            notifyItemRangeInserted(start, it.size)
        }
    }

    fun removeItem(item: T): Boolean {
        val index = datas.indexOf(item)
        // indexOf gives -1 for a missing item, so nothing is removed and false is returned; with
        // duplicates only the first match is removed.
        if(index >=0 && itemCount > index) {
            datas.removeAt(index)
            notifyItemRemoved(index)
            return true
        }
        return false
    }

    fun replaceData(newDatas: List<T>) {
        datas.clear()
        datas.addAll(newDatas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = datas.size
}
