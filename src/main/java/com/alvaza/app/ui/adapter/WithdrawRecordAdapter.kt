package com.alvaza.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemWithdrawRecordBinding
import app.main.base.BaseListAdapter
import app.main.base.BaseViewHolder
import app.util.setVisible
import com.alvaza.app.bean.WithdrawRecordBean
import com.hx.beauty.wallpaper.show.R

/**
 * 提现记录列表
 */
class WithdrawRecordAdapter :
    BaseListAdapter<BaseViewHolder<ItemWithdrawRecordBinding>, WithdrawRecordBean>() {

    fun setList(list: List<WithdrawRecordBean>?) {
        replaceData(list ?: emptyList())
    }

    fun addData(list: List<WithdrawRecordBean>) {
        appendData(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ItemWithdrawRecordBinding> {
        val binding = ItemWithdrawRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemWithdrawRecordBinding>, position: Int) {
        val bean = getData()[position]
        holder.viewBinding.run {
            tvAmount.text = root.context.getString(R.string.mine_withdraw_money, bean.money ?: "0")
            tvTime.text = bean.create_date ?: ""
            // 有说明文字时状态在上、说明在下，否则状态居中
            val hasTip = !bean.status_tip.isNullOrEmpty()
            tvWithdrawStatus.text = bean.status ?: ""
            tvWithdrawStatusMiddle.text = bean.status ?: ""
            tvTips.text = bean.status_tip ?: ""
            tvWithdrawStatus.setVisible(hasTip)
            tvTips.setVisible(hasTip)
            tvWithdrawStatusMiddle.setVisible(!hasTip)
        }
    }
}
