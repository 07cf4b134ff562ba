/*
 * Fetches up to 50 orders of the stored user in a single page and shows each order as one text
 * row.
 */
package com.dravizo.pos.view.activity.order

import android.os.Bundle
import android.widget.TextView
import com.dravizo.pos.R
import com.dravizo.pos.adapter.GridAdapter
import com.dravizo.pos.base.BaseActivity
import com.dravizo.pos.bean.grid
import com.dravizo.pos.bean.orderinfo
import com.dravizo.pos.util.Common
import com.dravizo.pos.util.SPUtils
import com.google.gson.Gson

/**
 * The user's orders: POS titles, total price and status.
 */
class MyOrderActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_list

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("我的订单")
    }

    override fun initData() {
        request(Common.getOrderlist(), false, "userId" to SPUtils.getInstance().getString(Common.COMMON_USERID),
                "currentPage" to 1, "pageSize" to 50) { result ->
            val orders = (result as List<*>).map { Gson().fromJson(Gson().toJson(it), orderinfo::class.java) }
            // The empty message goes into the text view, and showList still runs with an empty
            // adapter.
            if (orders.isEmpty()) findViewById<TextView>(R.id.text).text = "暂无订单"
            // Each row lists the POS titles joined by 、 (none when orderPos is null), then the
            // total price and the status. orderStatus 0.0 shows as 待支付, and any other value shows
            // as 已支付.
            showList(GridAdapter(orders.map { order ->
                grid(0, order.orderPos.orEmpty().joinToString("、") { it.title } + "\n合计：¥" + order.totalPrice +
                        "  " + (if (order.orderStatus == 0.0) "待支付" else "已支付"))
            }))
        }
    }
}
