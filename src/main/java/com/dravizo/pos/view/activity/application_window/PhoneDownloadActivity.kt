package com.dravizo.pos.view.activity.application_window

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dravizo.pos.R
import com.dravizo.pos.base.BaseActivity

/**
 * A web page: the title extra in the title bar, the url extra in the WebView.
 */
class PhoneDownloadActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_web

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(intent.getStringExtra("title") ?: "")
        val web = findViewById<WebView>(R.id.web)
        web.settings.javaScriptEnabled = true
        web.webViewClient = WebViewClient()
        web.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun initData() {
    }
}
