/*
 * Fetches the first 50 guide entries and shows each as its title over its content. The result is
 * cast to a list of maps, because Gson leaves it untyped.
 */
package com.dravizo.pos.view.activity.pos_type

import android.os.Bundle
import com.dravizo.pos.R
import com.dravizo.pos.adapter.GridAdapter
import com.dravizo.pos.base.BaseActivity
import com.dravizo.pos.bean.grid
import com.dravizo.pos.util.Common

class OperGuideActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_list

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("操作指南")
    }

    override fun initData() {
        request(Common.getOperGuide(), false, "currentPage" to 1, "pageSize" to 50) { result ->
            showList(GridAdapter((result as List<Map<String, Any>>).map { grid(0, it["title"].toString() + "\n" + it["content"]) }))
        }
    }
}
