/*
 * Hosts a two-row video list whose rows open either the detail player or the brand video player.
 * initView ends by launching the brand video player and finishing itself, so the list is never
 * left open.
 */
package com.dravizo.pos.view.activity.video

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.binaryfork.spanny.Spanny
import com.dravizo.pos.R
import com.dravizo.pos.base.BaseActivity
import com.dravizo.pos.util.FakeBoldSpan
import com.dravizo.pos.util.StatusBarGithub

class VideoPlayerListActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_video_list;

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarGithub.setGradientColor(this,findViewById<View>(R.id.yong_title_layout))
        findViewById<TextView>(R.id.title_centre).text = Spanny().append("视频列表", FakeBoldSpan())
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }
        // These row listeners are set, but they only matter if the screen is still showing, which
        // the launch below prevents.
        findViewById<TextView>(R.id.tv_title1).setOnClickListener {
            startActivity(Intent(this,VideoPlayerActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_title2).setOnClickListener {
            startActivity(Intent(this,VideoPlayerTActivity::class.java))
        }
        // The list is skipped: open the brand video directly
        startActivity(Intent(this,VideoPlayerTActivity::class.java))
        // finish() removes this screen from the back stack, so Back from the player returns to the
        // screen that opened the list.
        finish()
    }

    override fun initData() {
    }
}
