/*
 * A notice list screen fed through EventBus rather than intent extras. It loads nothing itself.
 */
package com.dravizo.pos.view.activity.order

import android.os.Bundle
import com.dravizo.pos.R
import com.dravizo.pos.adapter.GridAdapter
import com.dravizo.pos.base.BaseActivity
import com.dravizo.pos.bean.DataBean
import com.dravizo.pos.bean.grid
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The notices that HomeFragment posts, sticky, before it opens this screen.
 */
class NoticeActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_list

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("公告")
    }

    override fun initData() {
        // Registering here, after initView has set the title, makes EventBus hand over the sticky
        // list at once, so the rows appear during onCreate.
        EventBus.getDefault().register(this)
    }

    /**
     * Sticky events stay posted, so a later registration receives the latest list again.
     */
    @Subscribe(sticky = true)
    fun onNotices(list: List<DataBean>) {
        showList(GridAdapter(list.map { grid(0, it.strT + "\n" + it.title + "\n" + it.time) }))
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
