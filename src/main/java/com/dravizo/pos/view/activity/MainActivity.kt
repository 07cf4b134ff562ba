/*
 * Both tab fragments are built when the activity is constructed and added to R.id.container in a
 * single transaction. After that, the tab views only toggle which one is visible, through
 * switchTab.
 */
package com.dravizo.pos.view.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import com.dravizo.pos.R
import com.dravizo.pos.base.BaseActivity
import com.dravizo.pos.view.fragment.HomeFragment
import com.dravizo.pos.view.fragment.MineFragment

/**
 * The launcher: the home and mine tabs, switched by show and hide so each view is made once.
 */
class MainActivity : BaseActivity() {
    private val home = HomeFragment.newInstance("home")
    private val mine = MineFragment.newInstance("mine")

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        // Home is added before mine, so fragments[0] is HomeFragment, which HomeTest relies on.
        // Mine starts hidden.
        supportFragmentManager.beginTransaction().add(R.id.container, home).add(R.id.container, mine).hide(mine).commit()
        findViewById<View>(R.id.tab_home).setOnClickListener { switchTab(home, mine) }
        findViewById<View>(R.id.tab_mine).setOnClickListener { switchTab(mine, home) }
    }

    private fun switchTab(shown: Fragment, hidden: Fragment) {
        supportFragmentManager.beginTransaction().show(shown).hide(hidden).commit()
    }

    override fun initData() {
    }
}
