/*
 * Open so that PhoneHuaWeiActivity can reuse it unchanged. The grid comes from four fixed drawable
 * and name pairs, with no server call. GridAdapter gets no tap handler, so tapping a row does
 * nothing.
 */
package com.dravizo.pos.view.activity.application_window

import android.os.Bundle
import com.dravizo.pos.R
import com.dravizo.pos.adapter.GridAdapter
import com.dravizo.pos.base.BaseActivity
import com.dravizo.pos.bean.grid

/**
 * The product series, icon and name, three to a row.
 */
open class ApplicationWindowActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_list

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("产品系列")
        showList(GridAdapter(listOf(grid(R.drawable.shandianbao_1, "闪电宝"), grid(R.drawable.huikaidian_1, "汇开店plus"),
                grid(R.drawable.jinxiaobao, "金小宝"), grid(R.drawable.huikaidian_3, "汇开店"))), 3)
    }

    override fun initData() {
    }
}
