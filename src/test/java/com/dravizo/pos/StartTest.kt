/*
 * Checks how the app starts and its basic screen wiring: the application class, the main screen's
 * two tabs, the video screens, and how ReceAdapter binds heading rows and icon rows. The tabs test
 * keeps the home fragment's view to prove that switching tabs shows and hides fragments rather
 * than rebuilding them.
 */
package com.dravizo.pos

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import org.robolectric.Shadows.shadowOf
import com.dravizo.pos.adapter.ReceAdapter
import com.dravizo.pos.base.TKApplication
import com.dravizo.pos.base.WorkApplication
import com.dravizo.pos.bean.rece
import com.dravizo.pos.view.activity.*
import com.dravizo.pos.view.activity.video.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class StartTest : AppTest() {
    @Test
    fun startsThroughTinkerAndSwitchesTabs() {
        assertTrue(RuntimeEnvironment.getApplication() is TKApplication)
        // The application Robolectric creates must be a TKApplication, and
        // WorkApplication.mInstance must point to that same object.
        assertSame(RuntimeEnvironment.getApplication(), WorkApplication.mInstance)
        val main = open(MainActivity::class.java)
        // Takes the first two fragments as home and mine; fewer than two would throw here.
        val (home, mine) = main.supportFragmentManager.fragments
        assertTrue(home.isVisible && mine.isHidden)
        // Kept so the final assertion can check that returning to home reuses the same view.
        val homeView = home.view
        main.findViewById<View>(R.id.tab_mine).performClick()
        waitUntil { mine.isVisible && home.isHidden }
        // No user is logged in here, so the mine tab shows the unverified status.
        assertEquals("未实名", main.text(R.id.tv_ysm))
        main.findViewById<View>(R.id.tab_home).performClick()
        waitUntil { home.isVisible }
        assertSame(homeView, home.view)
    }

    @Test
    fun videoListOpensBrandVideoAndPlayPauseSwap() {
        val list = open(VideoPlayerListActivity::class.java)
        // The list screen must start VideoPlayerTActivity and finish itself at once.
        assertEquals(VideoPlayerTActivity::class.java.name, nextClass(list))
        assertTrue(list.isFinishing)
        val video = open(VideoPlayerTActivity::class.java)
        val play = video.findViewById<ImageView>(R.id.iv1)
        val pause = video.findViewById<ImageView>(R.id.iv2)
        // Playback starts shown, so only pause is visible; each click swaps which icon is visible.
        assertTrue(play.visibility == View.GONE && pause.visibility == View.VISIBLE)
        pause.performClick()
        assertTrue(play.visibility == View.VISIBLE && pause.visibility == View.GONE)
        play.performClick()
        assertTrue(play.visibility == View.GONE && pause.visibility == View.VISIBLE)
        val detail = open(VideoPlayerActivity::class.java)
        detail.findViewById<View>(R.id.iv1).performClick()
        // The clip must load from the raw resource wjapp through an android.resource URI under
        // this package.
        assertEquals("android.resource://com.dravizo.pos/${R.raw.wjapp}", shadowOf(detail.findViewById<VideoView>(R.id.video1)).videoURIString)
    }

    @Test
    fun receRowsAreHeadingsOrIcons() {
        val main = open(MainActivity::class.java)
        val list = RecyclerView(main).apply { layoutManager = LinearLayoutManager(main) }
        // An entry with an empty second argument must bind as a heading, and one with 1 as an icon
        // row.
        val adapter = ReceAdapter(listOf(rece("热门机具", ""), rece("闪电宝", "1")))
        // Both holders are made with view type 0, so only the bound position tells the two kinds
        // apart.
        val heading = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, 0) }
        val icon = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, 1) }
        assertEquals(View.GONE, heading.getView<ImageView>(R.id.iv).visibility)
        assertEquals(View.GONE, icon.getView<View>(R.id.title).visibility)
        assertFalse(heading.getView<View>(R.id.cardView).hasOnClickListeners())
        // Only the icon row's card gets a click listener.
        assertTrue(icon.getView<View>(R.id.cardView).hasOnClickListeners())
        assertEquals(R.drawable.shandianbao_1, shadowOf(icon.getView<ImageView>(R.id.iv).drawable).createdFromResId)
    }
}
