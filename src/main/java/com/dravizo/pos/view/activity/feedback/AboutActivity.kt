/*
 * A static screen that joins three things into the shared text view: the app name, the installed
 * version name from PackageManager and Common.COMMON_QRURL. Nothing is loaded.
 */
package com.dravizo.pos.view.activity.feedback

import android.os.Bundle
import android.widget.TextView
import com.dravizo.pos.R
import com.dravizo.pos.base.BaseActivity
import com.dravizo.pos.util.Common

class AboutActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_list

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("关于我们")
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.text).text = getString(R.string.app_name) + "\n版本 " + version + "\n下载地址：" + Common.COMMON_QRURL
    }

    override fun initData() {
    }
}
