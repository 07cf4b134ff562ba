/*
 * A static screen using the shared list layout: a title and one fixed text in R.id.text. initData
 * loads nothing.
 */
package com.dravizo.pos.view.activity.Bank

import android.os.Bundle
import android.widget.TextView
import com.dravizo.pos.R
import com.dravizo.pos.base.BaseActivity

class BankSeviceActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_list

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("银行服务")
        findViewById<TextView>(R.id.text).text = "结算卡绑定、到账查询与信用卡还款，请在工作日 9:00-18:00 联系客服办理。"
    }

    override fun initData() {
    }
}
