/*
 * A static screen using the shared list layout: a title and one fixed text in R.id.text. initData
 * loads nothing.
 */
package com.dravizo.pos.view.activity.login

import android.os.Bundle
import android.widget.TextView
import com.dravizo.pos.R
import com.dravizo.pos.base.BaseActivity

class PoliteActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_list

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("商户礼仪")
        findViewById<TextView>(R.id.text).text = "服务商户时请做到：着装整洁，用语礼貌，耐心讲解机具的使用与费率，不夸大宣传，不收取额外费用。"
    }

    override fun initData() {
    }
}
