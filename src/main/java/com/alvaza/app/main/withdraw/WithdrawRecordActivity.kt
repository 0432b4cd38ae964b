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
import e.o.b.a.a.j
import e.o.b.a.e.b
import e.o.b.a.e.d_2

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
            override fun onWithdrawRecordsLoaded(records: List<WithdrawRecordBean>?, refresh: Boolean) {
                super.onWithdrawRecordsLoaded(records, refresh)
                val size = records?.size
                viewBinding.tvNoData.setVisible(false)
                if (refresh) {
                    viewBinding.refreshLayout.m()
                    if (size != null && size == 0) {
                        viewBinding.refreshLayout.q()
                    } else {
                        adapter.setList(records)
                    }
                } else {
                    viewBinding.refreshLayout.r()
                    if (size != 0 && records != null) {
                        adapter.addData(records)
                    } else {
                        viewBinding.tvNoData.setVisible(true)
                    }
                }
            }
        })

        viewBinding.refreshLayout.C(true)
        viewBinding.refreshLayout.F(object : d_2 {
            override fun a(it: j) {
                viewBinding.tvNoData.gone()
                viewBinding.refreshLayout.D(false)
                model.refresh()
            }
        })
        viewBinding.refreshLayout.E(object : b {
            override fun b(it: j) {
                model.loadMore()
            }
        })
        model.refresh()
    }
}
