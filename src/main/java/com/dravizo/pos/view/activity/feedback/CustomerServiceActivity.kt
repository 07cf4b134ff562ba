/*
 * Shows two fixed rows with no icons. The tap handler picks the chat or the message form by row
 * position.
 */
package com.dravizo.pos.view.activity.feedback

import android.content.Intent
import android.os.Bundle
import com.dravizo.pos.R
import com.dravizo.pos.adapter.GridAdapter
import com.dravizo.pos.base.BaseActivity
import com.dravizo.pos.bean.grid
import com.meiqia.meiqiasdk.activity.MQMessageFormActivity
import com.meiqia.meiqiasdk.util.MQIntentBuilder

/**
 * The chat and the message form.
 */
class CustomerServiceActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_list

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("客服中心")
        showList(GridAdapter(listOf(grid(0, "在线客服"), grid(0, "留言"))) {
            // Position 0 opens the chat intent built by MQIntentBuilder. Any other position opens
            // MQMessageFormActivity, so new rows must keep this order.
            startActivity(if (it == 0) MQIntentBuilder(this).build() else Intent(this, MQMessageFormActivity::class.java))
        })
    }

    override fun initData() {
    }
}
