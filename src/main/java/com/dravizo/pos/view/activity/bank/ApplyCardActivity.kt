/*
 * Makes two server calls in sequence. initData fetches the bank list and fills the grid. A tap on
 * row i fetches the link for banks[i] and opens it in PhoneDownloadActivity, with the bank name as
 * title.
 */
package com.dravizo.pos.view.activity.bank

import android.content.Intent
import android.os.Bundle
import com.dravizo.pos.R
import com.dravizo.pos.adapter.GridAdapter
import com.dravizo.pos.base.BaseActivity
import com.dravizo.pos.bean.bankUrl
import com.dravizo.pos.bean.grid
import com.dravizo.pos.util.Common
import com.dravizo.pos.util.SPUtils
import com.dravizo.pos.view.activity.application_window.PhoneDownloadActivity
import com.google.gson.Gson

/**
 * The banks; a tap asks for that bank's application link and opens it.
 */
class ApplyCardActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_list

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("在线申卡")
    }

    override fun initData() {
        request(Common.getApplyCard(), false) { result ->
            val banks = result as List<Map<String, Any>>
            // Rows and banks share one order, so the tapped position indexes banks directly.
            showList(GridAdapter(banks.map { grid(0, it["bankName"].toString()) }) { i -> apply(banks[i]) })
        }
    }

    private fun apply(bank: Map<String, Any>) {
        request(Common.getGetUrl(), false, "bankId" to bank["id"].toString(),
                "userId" to SPUtils.getInstance().getString(Common.COMMON_USERID)) {
            // The result arrives as Gson's untyped map. It is written back to JSON and read again
            // to get a typed bankUrl.
            val url = Gson().fromJson(Gson().toJson(it), bankUrl::class.java)
            val intent = Intent(this, PhoneDownloadActivity::class.java)
            intent.putExtra("title", bank["bankName"].toString())
            intent.putExtra("url", url.bank_url)
            startActivity(intent)
        }
    }
}
