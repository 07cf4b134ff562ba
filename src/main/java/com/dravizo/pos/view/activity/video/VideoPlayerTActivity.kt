/*
 * Plays the bundled raw video as soon as the screen opens, using the same activity_video layout as
 * the detail player but with its subtitle cleared. Because the screen starts in the playing state,
 * it hides the play button iv1 and shows the pause button iv2 itself. After that, the two buttons
 * toggle playback and swap their visibility the same way as on the detail screen.
 */
package com.dravizo.pos.view.activity.video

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

class VideoPlayerTActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_video;

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarGithub.setGradientColor(this,findViewById<View>(R.id.yong_title_layout))
        findViewById<TextView>(R.id.title_centre).text = Spanny().append("汇开店品牌宣传视频", FakeBoldSpan())
        findViewById<ImageView>(R.id.title_left).setOnClickListener {
            finish()
        }

        // The shared layout's subtitle, which carries a heading on the detail screen, is blanked
        // here; only the title bar names this video.
        findViewById<TextView>(R.id.tv_title1).text = ""

        findViewById<VideoView>(R.id.video1).setVideoURI(Uri.parse("android.resource://$packageName/${R.raw.wjapp}"))
        // Calling start() right after setVideoURI is accepted while the video is still being
        // prepared; VideoView begins playing once preparation finishes.
        findViewById<VideoView>(R.id.video1).start()

        // Hiding iv1 and showing iv2 matches the playing state, so the first tap pauses.
        findViewById<ImageView>(R.id.iv1).visibility = View.GONE
        findViewById<ImageView>(R.id.iv2).visibility = View.VISIBLE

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
