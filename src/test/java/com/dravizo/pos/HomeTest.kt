/*
 * Drives MainActivity's home tab against BackendServer. Each test clicks a view of main and checks
 * what follows: a tip, a toast, a dialog or the next started intent. Permission flows are finished
 * by answer. Network or delayed work is let through with waitUntil or idleFor before each check.
 */
package com.dravizo.pos

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.support.v4.view.ViewPager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import com.dravizo.pos.baidu_face.FaceLivenessExpActivity
import com.dravizo.pos.view.activity.Bank.*
import com.dravizo.pos.view.activity.*
import com.dravizo.pos.view.activity.application_window.*
import com.dravizo.pos.view.activity.bank.*
import com.dravizo.pos.view.activity.feedback.*
import com.dravizo.pos.view.activity.login.*
import com.dravizo.pos.view.activity.order.*
import com.dravizo.pos.view.activity.pos_type.*
import com.dravizo.pos.view.activity.video.*
import com.dravizo.pos.view.fragment.HomeFragment
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator
import com.meiqia.meiqiasdk.activity.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class HomeTest : AppTest() {
    /**
     * Built on first access, so a logIn or server.stop placed before that point takes effect
     * before the home tab loads.
     */
    private val main by lazy { open(MainActivity::class.java) }
    /**
     * fragments[0] is home because MainActivity adds it before mine.
     */
    private val home get() = main.supportFragmentManager.fragments[0] as HomeFragment

    private fun grant(vararg perms: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*perms)

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Answers the last permission request as the system would, for the screen that asked. */
    private fun answer(result: Int) {
        val request = shadowOf(main).lastRequestedPermission
        // On grant, the shadow application also holds the permissions, so later checks see them. A
        // denial grants nothing.
        if (result == PackageManager.PERMISSION_GRANTED) grant(*request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }

    @Test
    fun noticesFillTheFlipperAndOpenTheNoticeList() {
        val flipper = main.findViewById<ViewFlipper>(R.id.mviewFlipper)
        // The notices come back on OkHttp's thread, so the test polls until all three are in the
        // flipper.
        waitUntil { flipper.childCount == 3 }
        assertTrue(flipper.isFlipping)
        val first = flipper.getChildAt(0)
        assertEquals("汇开店PLUS新品上架，欢迎选购", first.title())
        // The second line must be a masked phone number: 1, then two digits, four stars and four
        // digits.
        assertTrue(first.findViewById<TextView>(R.id.title1).text.matches(Regex("恭喜用户\\(1\\d\\d\\*{4}\\d{4}\\)注册成功")))
        flipper.performClick()
        // The click posts the notices and records the start intent. Opening NoticeActivity with
        // that intent lets the sticky list fill its rows.
        val notices = open(NoticeActivity::class.java, next(main))
        assertEquals(listOf("系统公告", "活动通知", "服务提醒"), notices.rows().map { it.title().lines()[0] })
    }

    @Test
    fun noticeErrorShowsTheException() {
        server.stop()
        main
        waitUntil { tip().contains("127.0.0.1") }
    }

    @Test
    fun moreOpensTheLastEntryOfItsType() {
        main.findViewById<View>(R.id.iv_more).performClick()
        var intent: Intent? = null
        // also keeps the intent, since next removes it from the started queue.
        waitUntil { next(main)?.also { intent = it } != null }
        assertEquals(POSSubmitActivity::class.java.name, intent!!.component!!.className)
        assertEquals("汇开店plus 电签版", intent!!.getStringExtra("title"))
        assertEquals("2002", intent!!.getStringExtra("posId"))
        assertEquals(199.0, intent!!.getDoubleExtra("price", 0.0), 0.0)
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun bannerFollowsSwipesAdvancesAndOpensTheShopOnTap() {
        val pager = main.findViewById<ViewPager>(R.id.mViewPager)
        // Advances the main looper clock by 1200 ms so that work posted within that time has run.
        idleFor(1200)
        assertEquals(5, pager.adapter!!.count)
        assertEquals(5, main.findViewById<ViewPagerIndicator>(R.id.indicator_line).count)
        pager.setCurrentItem(3, false)
        // Starting from page 3, the pager must move on to page 4, the last of five.
        waitUntil { pager.currentItem == 4 }
        grant(Manifest.permission.CAMERA)
        // A down and an up at one point with no movement counts as a tap, not a swipe.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertEquals(POSTypeActivity::class.java.name, nextClass(main))
    }

    @Test
    fun cameraGrantContinuesTheEntryThatAsked() {
        logIn("13800000000")
        assertEquals("产品系列", main.text(R.id.tv_shengka))
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_view3).visibility)
        main.findViewById<View>(R.id.ll_pos).performClick()
        // ll_pos asks for the camera first. Granting it continues that same entry to
        // PhoneHuaWeiActivity.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).lastRequestedPermission.requestedPermissions[0])
        answer(PackageManager.PERMISSION_GRANTED)
        assertEquals(PhoneHuaWeiActivity::class.java.name, nextClass(main))
        // Exactly one screen starts, and the last permission request is still the camera one.
        assertNull(next(main))
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).lastRequestedPermission.requestedPermissions[0])
    }

    @Test
    fun cameraDenialNeverAskAgainOffersSettings() {
        main.findViewById<View>(R.id.ll_pos2).performClick()
        // When the request is denied and nothing is granted, the screen offers a settings dialog
        // and no toast.
        answer(PackageManager.PERMISSION_DENIED)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("设置", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text)
        assertNull(ShadowToast.getTextOfLatestToast())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleFor(0)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(main)!!.action)
    }

    @Test
    fun faceCheckUsesTheConfigOfTheHomeTab() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        main.findViewById<View>(R.id.ll_pos2).performClick()
        // With storage granted, the click starts nothing at once. The face screen follows after
        // 900 ms of looper time.
        assertNull(next(main))
        idleFor(900)
        val face = open(FaceLivenessExpActivity::class.java, next(main))
        val shown = ShadowToast.getTextOfLatestToast()
        // The toast must name all three actions of the liveness list that the home tab configured.
        for (action in listOf("眨眨眼", "张张嘴", "向左缓慢转头")) assertTrue(shown, shown.contains(action))
        // The face screen's text must show the angle limit and minimum face size from the same
        // config.
        assertTrue((shadowOf(face).contentView as TextView).text.contains("角度上限 10°，最小人脸 200px"))
    }

    @Test
    fun chatAsksForStorageThenOpens() {
        main.findViewById<View>(R.id.iv_service).performClick()
        // Without storage permission, the first click only asks for it.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).lastRequestedPermission.requestedPermissions[0])
        assertNull(next(main))
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // After the grant, the same click opens the chat.
        main.findViewById<View>(R.id.iv_service).performClick()
        assertEquals(MQConversationActivity::class.java.name, nextClass(main))
        // Called directly with null for its argument, it must still open the message form.
        home.leaveMessageForm(null)
        assertEquals(MQMessageFormActivity::class.java.name, nextClass(main))
    }

    @Test
    fun shortcutsOpenTheirScreens() {
        assertEquals("在线申卡", main.text(R.id.tv_shengka))
        val targets = mapOf(R.id.iv_email to SEOTextActivity::class.java, R.id.iv_float_btn to CustomerServiceActivity::class.java,
            R.id.iv_oder to MyOrderActivity::class.java, R.id.iv_zhinan to OperGuideActivity::class.java,
            R.id.iv_jiaonang to PoliteActivity::class.java, R.id.ll_polite to PoliteActivity::class.java,
            R.id.ll_proxy to ProxyApplicationActivity::class.java, R.id.ll_proxy3 to BankSeviceActivity::class.java,
            R.id.iv_shengka to ApplyCardActivity::class.java, R.id.ll_polite2 to NewsActivity::class.java,
            R.id.ll_proxy2 to VideoPlayerListActivity::class.java, R.id.ll_pos3 to PhoneDownloadActivity::class.java)
        // next consumes each intent, so every check sees only what the current click started.
        for ((id, target) in targets) {
            main.findViewById<View>(id).performClick()
            assertEquals(target.name, nextClass(main))
        }
        main.findViewById<View>(R.id.ll_polite3).performClick()
        assertEquals("闪电宝APP下载", next(main)!!.getStringExtra("title"))
    }
}
