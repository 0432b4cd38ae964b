/*
 * Shows one check-in cell per entry in items, but every cell is bound from the single shared
 * CheckInInfo rather than from its own entry, so items only sets the row count. Callers add
 * entries with addItems, then push server state through setCheckInInfo, whose notifyDataSetChanged
 * redraws every cell.
 */
package app.checkin.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSignLayoutBinding
import com.alvaza.app.bean.CheckInInfo

class CheckInAdapter : RecyclerView.Adapter<CheckInViewHolder>() {
    private val items = ArrayList<CheckInInfo>()
    private var checkInInfo = CheckInInfo()

    // 用服务端签到信息刷新 7 天格子
    fun setCheckInInfo(bean: CheckInInfo) {
        checkInInfo = bean
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so the new rows appear only after the next setCheckInInfo or
     * another refresh.
     */
    fun addItems(list: List<CheckInInfo>) {
        if (list.size == 0) return
        items.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInViewHolder {
        val binding = ItemSignLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CheckInViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: CheckInViewHolder, position: Int) {
        holder.bind(position, checkInInfo)
    }

    override fun getItemCount() = items.size

    override fun onViewDetachedFromWindow(holder: CheckInViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.cancelAnimation()
    }
}
