/*
 * Plays a video bundled in the app's raw resources on a detail screen. The screen has a tinted
 * title bar and a back arrow that closes it. Two image buttons act as one play/pause toggle:
 * tapping iv1 or iv2 changes the VideoView state and swaps which of the two buttons is visible.
 */
package com.dravizo.pos.view.activity.video

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import com.binaryfork.spanny.Spanny
import com.dravizo.pos.R
import com.dravizo.pos.base.BaseActivity
import com.dravizo.pos.util.FakeBoldSpan
import com.dravizo.pos.util.StatusBarGithub

class VideoPlayerActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_video

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarGithub.setGradientColor(this, findViewById<View>(R.id.yong_title_layout))
        // The heading is a Spanny string with FakeBoldSpan applied, so the text is drawn in a
        // faux-bold weight.
        findViewById<TextView>(R.id.title_centre).text = Spanny().append("汇开店视频详情", FakeBoldSpan())
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_title1).text = "汇开店PLUS震撼来袭"
        // The android.resource URI, built from the package name and the raw resource id, lets
        // VideoView load the bundled file. The video is only prepared here; playback begins on the
        // first iv1 tap.
        findViewById<VideoView>(R.id.video1).setVideoURI(Uri.parse("android.resource://$packageName/${R.raw.wjapp}"))

        findViewById<ImageView>(R.id.iv1).setOnClickListener {
            findViewById<VideoView>(R.id.video1).start()
            findViewById<ImageView>(R.id.iv1).visibility = View.GONE
            findViewById<ImageView>(R.id.iv2).visibility = View.VISIBLE
        }

        findViewById<ImageView>(R.id.iv2).setOnClickListener {
            findViewById<VideoView>(R.id.video1).pause()
            findViewById<ImageView>(R.id.iv1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv2).visibility = View.GONE
        }
    }

    override fun initData() {
    }
}
