/*
 * Reads title, price and posId from the starting intent. Submit posts them with the stored user id
 * and the three form values.
 */
package com.dravizo.pos.view.activity.pos_type

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dravizo.pos.R
import com.dravizo.pos.base.BaseActivity
import com.dravizo.pos.util.Common
import com.dravizo.pos.util.SPUtils
import com.kongzue.dialog.v3.TipDialog

/**
 * The order for one POS: contact, phone and address, sent as a pre-order that stays unpaid.
 */
class POSSubmitActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_form

    override fun initView(savedInstanceState: Bundle?) {
        initForm("提交订单", "联系人", "手机号", "收货地址")
        // A missing title extra prints as null and a missing price as 0.0. For price 199.0, the
        // second line reads 押金：¥199.0.
        findViewById<TextView>(R.id.text).text = intent.getStringExtra("title") + "\n押金：¥" + intent.getDoubleExtra("price", 0.0)
        findViewById<View>(R.id.submit).setOnClickListener {
            val values = formValues() ?: return@setOnClickListener
            // posId goes through toString, so a missing extra is sent as the text null.
            request(Common.getPreOrder(), true, "posId" to intent.getStringExtra("posId").toString(),
                    "userId" to SPUtils.getInstance().getString(Common.COMMON_USERID),
                    "contact" to values[0], "phone" to values[1], "address" to values[2]) {
                TipDialog.show(this, "提交成功，订单待支付", TipDialog.TYPE.SUCCESS)
            }
        }
    }

    override fun initData() {
    }
}
