/*
 * A horizontal row of check-in cells, seeded with seven placeholder entries. The constructor
 * inflates the binding into this layout, then init fills checkInList before initViews creates the
 * CheckInAdapter and hands it that list, so the data step must come before the view step.
 */
package com.alvaza.app.view.sign

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.checkin.ui.CheckInAdapter
import app.databinding.ViewSigninLayoutBinding
import com.alvaza.app.bean.CheckInInfo
import com.hx.beauty.wallpaper.show.R

class SignView : RelativeLayout {
    /**
     * Holds seven entries after construction; passed to the adapter through addItems.
     */
    val checkInList = mutableListOf<CheckInInfo>()
    /**
     * Assigned by inflation in the constructor before init runs, so initViews can reach its views.
     */
    lateinit var binding: ViewSigninLayoutBinding
    var adapter: CheckInAdapter? = null

    // The style attribute is ignored; inflation always goes through the two-argument constructor.
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : this(context, attrs)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
         binding = ViewSigninLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        init()
    }

    fun init() {
        initSignData()
        initViews()

    }

    fun initSignData() {
        // The inclusive range 1..7 yields seven entries, each titled with its day number.
        for (index in 1 .. 7) {
            val checkInInfo = CheckInInfo()
            checkInInfo.title = "第 $index 天"
            checkInList.add(checkInInfo)
        }
    }

    fun initViews() {
        adapter = CheckInAdapter()
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.signRecycleView.layoutManager = linearLayoutManager
        binding.signRecycleView.adapter = adapter
        adapter?.addItems(checkInList)

        binding.tvDoubleTip.text = context.getString(R.string.tomorrow_again)
        binding.tvTipTitle.text = context.getString(R.string.sign_tip_text)
        // Passing null removes any click listener, so the tip text has no click action.
        binding.tvDoubleTip.setOnClickListener(null)
    }
}
