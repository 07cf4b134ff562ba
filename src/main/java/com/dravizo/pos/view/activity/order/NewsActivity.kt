/*
 * Shows the fixed newsList with no server call. Each row has the item's image beside its title,
 * content and date on three lines.
 */
package com.dravizo.pos.view.activity.order

import android.os.Bundle
import com.dravizo.pos.R
import com.dravizo.pos.adapter.GridAdapter
import com.dravizo.pos.base.BaseActivity
import com.dravizo.pos.bean.grid
import com.dravizo.pos.bean.news

/**
 * The news shipped with the app.
 */
class NewsActivity : BaseActivity() {
    /**
     * The order of this list is the order of the rows on screen.
     */
    private val newsList = listOf(
            news("汇开店PLUS全新上线", "支持扫码、刷卡、闪付，秒到账。", "2020-06-12", R.drawable.banner1),
            news("闪电宝费率优惠", "新商户激活即享优惠费率。", "2020-06-08", R.drawable.banner2),
            news("金小宝押金返还说明", "激活达标后押金原路返还。", "2020-06-01", R.drawable.banner3))

    override fun getLayoutId(): Int = R.layout.activity_list

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("新闻资讯")
        showList(GridAdapter(newsList.map { grid(it.image, it.title + "\n" + it.content + "\n" + it.time) }))
    }

    override fun initData() {
    }
}
