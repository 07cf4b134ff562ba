/*
 * The form's two fields are phone and password. The server's result map is copied into SPUtils
 * before MainActivity starts, so later screens can read the user id and token from there.
 */
package com.dravizo.pos.view.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import com.dravizo.pos.R
import com.dravizo.pos.base.BaseActivity
import com.dravizo.pos.util.Common
import com.dravizo.pos.util.SPUtils
import com.dravizo.pos.view.activity.MainActivity

/**
 * Phone and password log-in; stores the user under Common's keys and opens the tabs.
 */
class LoginActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_form

    override fun initView(savedInstanceState: Bundle?) {
        initForm("登录", "手机号", "密码")
        findViewById<EditText>(R.id.edit2).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        findViewById<View>(R.id.submit).setOnClickListener {
            val values = formValues() ?: return@setOnClickListener
            request(Common.getPwd_login(), true, "phone" to values[0], "password" to values[1]) {
                // The result is read as Gson's untyped map. Each stored value goes through
                // toString, so a missing key is stored as the text null.
                val user = it as Map<*, *>
                SPUtils.getInstance().put(Common.COMMON_USER_PHONE, user["phone"].toString())
                SPUtils.getInstance().put(Common.COMMON_TOKEN, user["token"].toString())
                SPUtils.getInstance().put(Common.COMMON_USERID, user["userId"].toString())
                // isauth is stored as true only when the server sent the boolean true. Any other
                // value, or no value, stores false.
                SPUtils.getInstance().put(Common.COMMON_ISAUTH, user["isauth"] == true)
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    override fun initData() {
    }
}
