/*
 * A one-field form. Submit posts the trimmed text with the stored user id, and a success from the
 * server shows a tip.
 */
package com.dravizo.pos.view.activity.feedback

import android.os.Bundle
import android.view.View
import com.dravizo.pos.R
import com.dravizo.pos.base.BaseActivity
import com.dravizo.pos.util.Common
import com.dravizo.pos.util.SPUtils
import com.kongzue.dialog.v3.TipDialog

class FeedBackActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_form

    override fun initView(savedInstanceState: Bundle?) {
        initForm("意见反馈", "请输入您的意见或建议")
        findViewById<View>(R.id.submit).setOnClickListener {
            val values = formValues() ?: return@setOnClickListener
            request(Common.getFeedback(), true, "userId" to SPUtils.getInstance().getString(Common.COMMON_USERID), "content" to values[0]) {
                TipDialog.show(this, "提交成功", TipDialog.TYPE.SUCCESS)
                // Finishing is delayed 1500 ms through the decor view so the success tip can be
                // seen before the screen closes.
                window.decorView.postDelayed({ finish() }, 1500)
            }
        }
    }

    override fun initData() {
    }
}
