/*
 * Fetches up to 50 POS types in a single page. Each one is mapped to a rece of title and id, with
 * the id kept as text, and the list is handed to ReceAdapter.
 */
package com.dravizo.pos.view.activity.pos_type

import android.os.Bundle
import com.dravizo.pos.R
import com.dravizo.pos.adapter.ReceAdapter
import com.dravizo.pos.base.BaseActivity
import com.dravizo.pos.bean.rece
import com.dravizo.pos.util.Common

/**
 * The POS types; ReceAdapter opens a type's order screen.
 */
class POSTypeActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_list

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("POS商城")
    }

    override fun initData() {
        request(Common.getTypelist(), false, "currentPage" to 1, "pageSize" to 50) { result ->
            showList(ReceAdapter((result as List<Map<String, Any>>).map { rece(it["title"].toString(), it["id"].toString()) }))
        }
    }
}
