/*
 * Shows a paged list of withdraw records with pull-to-refresh and load-more. The activity
 * registers a WithdrawCallback on the model, then wires the refresh layout's refresh and load-more
 * gestures to model.refresh() and model.loadMore(), and finally calls refresh once to load the
 * first page. Results arrive in onWithdrawRecordsLoaded, where isLoadMore decides whether the
 * adapter list is replaced or appended and which refresh-layout state is closed.
 */
package com.alvaza.app.main.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvaza.app.bean.WithdrawRecordBean
import app.main.AppFactory
import app.mine.withdraw.WithdrawCallback
import app.mine.withdraw.WithdrawContract
import app.databinding.ActivityWithdrawRecordBinding
import com.alvaza.app.ui.adapter.WithdrawRecordAdapter
import app.main.base.BaseActivity
import app.util.gone
import app.util.setVisible
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class WithdrawRecordActivity : BaseActivity<ActivityWithdrawRecordBinding>() {

    private val model = AppFactory.getInstance().createInstance(WithdrawContract::class.java)
    override fun inflateBinding(inflater: LayoutInflater): ActivityWithdrawRecordBinding {
        return ActivityWithdrawRecordBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = WithdrawRecordAdapter()
        viewBinding.recyclerView.adapter = adapter
        model.addListener(this, object : WithdrawCallback {
            override fun onWithdrawRecordsLoaded(records: List<WithdrawRecordBean>?, isLoadMore: Boolean) {
                super.onWithdrawRecordsLoaded(records, isLoadMore)
                val size = records?.size
                viewBinding.tvNoData.setVisible(false)
                // 第二个参数表示“加载的是第一页之后的页”
                if (!isLoadMore) {
                    viewBinding.refreshLayout.finishRefresh()
                    // Only a non-null empty list shows the no-data text; a null list goes to
                    // setList like any other first-page result.
                    if (size != null && size == 0) {
                        viewBinding.tvNoData.setVisible(true)
                    } else {
                        adapter.setList(records)
                    }
                } else {
                    viewBinding.refreshLayout.finishLoadMore()
                    // A null or empty follow-up page ends paging with
                    // finishLoadMoreWithNoMoreData, so the footer stops requesting pages until
                    // onRefresh clears that state.
                    if (size != 0 && records != null) {
                        adapter.addData(records)
                    } else {
                        viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        })

        viewBinding.refreshLayout.setEnableLoadMore(true)
        viewBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                viewBinding.tvNoData.gone()
                // Clears the no-more-data state left by an earlier empty page, so load-more works
                // again after a refresh.
                viewBinding.refreshLayout.setNoMoreData(false)
                model.refresh()
            }
        })
        viewBinding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                model.loadMore()
            }
        })
        // Runs after the callback is registered, so the first page has a listener to arrive at.
        model.refresh()
    }
}
