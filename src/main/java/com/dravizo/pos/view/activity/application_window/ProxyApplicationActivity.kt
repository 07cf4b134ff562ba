/*
 * A form screen with two fields. Submit posts them with the stored user id through request, which
 * shows the success tip only when the server answers error_code 0.
 */
package com.dravizo.pos.view.activity.application_window

import android.os.Bundle
import android.view.View
import com.dravizo.pos.R
import com.dravizo.pos.base.BaseActivity
import com.dravizo.pos.util.Common
import com.dravizo.pos.util.SPUtils
import com.kongzue.dialog.v3.TipDialog

/**
 * The agent application: name and phone.
 */
class ProxyApplicationActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_form

    override fun initView(savedInstanceState: Bundle?) {
        initForm("代理申请", "姓名", "手机号")
        findViewById<View>(R.id.submit).setOnClickListener {
            val values = formValues() ?: return@setOnClickListener
            // values[0] is the name and values[1] the phone, in the same order as the hints given
            // to initForm.
            request(Common.getAgentApply(), true, "userId" to SPUtils.getInstance().getString(Common.COMMON_USERID),
                    "name" to values[0], "phone" to values[1]) {
                TipDialog.show(this, "申请已提交", TipDialog.TYPE.SUCCESS)
            }
        }
    }

    override fun initData() {
    }
}
