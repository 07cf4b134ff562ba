/*
 * A static screen using the shared list layout: a title and one fixed text in R.id.text. Nothing
 * is fetched.
 */
package com.dravizo.pos.view.activity.login

import android.os.Bundle
import android.widget.TextView
import com.dravizo.pos.R
import com.dravizo.pos.base.BaseActivity

class SEOTextActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_list

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("POS机选购说明")
        findViewById<TextView>(R.id.text).text = "选购POS机请认准持牌支付机构的正规产品，核对费率与押金说明，激活后押金按活动规则返还。"
    }

    override fun initData() {
    }
}
