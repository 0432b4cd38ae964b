/*
 * Shows the permission items that pass accept(), under one header row that changes with a count
 * from the shared PermissionStatusObserver. loadPermissions filters and refreshes the observer's
 * list, hands it to the adapter, and registers a count listener. That listener stores the count,
 * redraws the header, shows the bottom button only at zero, and reports when it reaches zero. A
 * row's button starts a check through the view model with that row's adapter position. onResume
 * later refreshes the item the view model holds and redraws it at that position.
 */
package com.alvaza.app.main.mine

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.text.inSpans
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityFixToolsBinding
import app.databinding.GrantedAllHeaderBinding
import app.databinding.WaitToOpenHeaderBinding
import app.databinding.CheckPermissionItemBinding
import app.log.RepairReport
import app.permission.PermissionCountListener
import app.permission.PermissionStatusObserver
import app.permission.item.PermissionItem
import app.main.base.BaseActivity
import app.main.base.BaseListAdapter
import app.main.base.BaseViewHolder
import app.mine.FixToolViewModel
import com.alvaza.app.core.Bus
import com.hx.beauty.wallpaper.show.R

class FixToolsActivity : BaseActivity<ActivityFixToolsBinding>() {
    private val viewModel by viewModels<FixToolViewModel>()
    private val adapter by lazy { PermissionAdapter() }
    private val permissionManager by lazy { PermissionStatusObserver.instance }
    /**
     * Last count delivered by the listener, 0 until the first callback; the header's view type and
     * text are both read from it.
     */
    private var grantedCount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The RecyclerView gets its layout manager and adapter before loadPermissions fills the
        // adapter and asks for the first count.
        initViews()
        loadPermissions()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityFixToolsBinding {
        return ActivityFixToolsBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        // The stored position is an adapter position, already offset by the header, so it can be
        // passed straight to notifyItemChanged without adding 1.
        val item = viewModel.getItem()
        if (item != null) {
            item.refresh()
            adapter.notifyItemChanged(viewModel.getPosition())
            // Asks the observer to deliver the count again, so the header and button catch up with
            // a permission granted outside the app.
            permissionManager.notifyPendingCount()
        }
    }

    private fun loadPermissions() {
        val filterList =
            permissionManager.permissionList.filter { it.accept() }.toList()
        // Each item is refreshed before the first bind so isOpen reflects the current state rather
        // than a stale one.
        filterList.forEach { it.refresh() }
        adapter.replaceData(filterList)
        permissionManager.addListener(this, object : PermissionCountListener {
            override fun onCountChanged(count: Int) {
                grantedCount = count
                // Rebinding position 0 lets RecyclerView swap the header type when the count
                // crosses zero, for example from 2 to 0, giving type 1 then type 0.
                adapter.notifyItemChanged(0)
                viewBinding.btnSetCallShow.isGone = count != 0
                if (grantedCount == 0) {
                    // Sent on every delivery of a zero count, including repeated ones from
                    // onResume, not only on the first transition.
                    RepairReport.sendAllOn()
                }
            }

        })
        permissionManager.notifyPendingCount()
    }


    private fun initViews() {
        viewBinding.btnSetCallShow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Asks for tab 0 over the bus, then leaves this screen.
                Bus.dispatch("event_change_tab", 0)
                onBackPressed()
            }

        })
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter

    }


    inner class PermissionAdapter : BaseListAdapter<RecyclerView.ViewHolder, PermissionItem>() {
        // Position 0 is a header: 0 when the count is zero, 1 otherwise; the rest are permission rows
        override fun getItemViewType(position: Int): Int {
            // With a count of 3: position 0 gives type 1, positions 1 and up give type 2.
            return if (position == 0) if (grantedCount == 0) 0 else 1 else 2
        }

        override fun getItemCount(): Int {
            // One extra slot for the header, so 4 filtered items give 5 rows.
            return super.getItemCount() + 1
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> GrantedHeaderViewHolder(parent)
                1 -> WaitHeaderViewHolder(parent)
                else -> CheckPermissionViewHolder(parent)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is CheckPermissionViewHolder -> {
                    // Subtracts the header slot, so row 1 binds data item 0.
                    val item = getData()[position - 1]
                    holder.viewBinding.iconPermission.setImageResource(item.icon)
                    holder.viewBinding.tvDescribe.setText(item.description)
                    val opened = item.isOpen
                    holder.viewBinding.ivOpened.isVisible = opened
                    // INVISIBLE rather than GONE keeps the row's layout the same whether or not
                    // the permission is open.
                    holder.viewBinding.tvGotoOpen.visibility =
                        if (opened) View.INVISIBLE else View.VISIBLE
                    holder.viewBinding.tvGotoOpen.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // The position captured at bind time goes to the view model, which
                            // hands it back to onResume.
                            viewModel.startPermissionCheck(this@FixToolsActivity, item, position)
                        }
                    })
                }
                is GrantedHeaderViewHolder -> {
                    // itemCount minus the header equals the number of listed permissions.
                    holder.viewBinding.tvCount.setText((itemCount - 1).toString())
                }
                is WaitHeaderViewHolder -> {
                    holder.viewBinding.tvDescribe.setText(
                        SpannableStringBuilder()
                            .inSpans(ForegroundColorSpan(0xFFFFB900.toInt())) {
                                append(grantedCount.toString())
                            }
                            .append(getString(R.string.format_permission_count_to))
                    )
                }
            }
        }

    }


    /**
     * Each holder inflates its binding with attachToRoot false, as RecyclerView needs to attach
     * the view itself.
     */
    inner class GrantedHeaderViewHolder(parent: ViewGroup) :
        BaseViewHolder<GrantedAllHeaderBinding>(
            GrantedAllHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class WaitHeaderViewHolder(parent: ViewGroup) :
        BaseViewHolder<WaitToOpenHeaderBinding>(
            WaitToOpenHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class CheckPermissionViewHolder(parent: ViewGroup) :
        BaseViewHolder<CheckPermissionItemBinding>(
            CheckPermissionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

}
