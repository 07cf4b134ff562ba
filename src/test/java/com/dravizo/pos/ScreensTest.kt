/*
 * Robolectric tests that drive each screen through its views and check what it shows, what it
 * saves and which activity it starts next. Each test opens an activity, types into its edit fields
 * with fill, presses submit, and wraps anything that arrives later in waitUntil before asserting.
 * Screens read the user from SPUtils, which the login test shows holds the phone, user id and auth
 * flag, so tests that need a user call logIn first. The tests expect fixed data such as row
 * counts, ids, prices and labels, so changing that data breaks them.
 */
package com.dravizo.pos

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import com.dravizo.pos.util.Common
import com.dravizo.pos.util.SPUtils
import com.dravizo.pos.view.activity.Bank.*
import com.dravizo.pos.view.activity.*
import com.dravizo.pos.view.activity.application_window.*
import com.dravizo.pos.view.activity.bank.*
import com.dravizo.pos.view.activity.feedback.*
import com.dravizo.pos.view.activity.login.*
import com.dravizo.pos.view.activity.order.*
import com.dravizo.pos.view.activity.pos_type.*
import com.meiqia.meiqiasdk.activity.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class ScreensTest : AppTest() {
    /**
     * Values go in order into edit1, edit2 and edit3; a fourth value throws
     * IndexOutOfBoundsException, and fields past the last value keep their text, so fill of two
     * values leaves edit3 as it was.
     */
    private fun Activity.fill(vararg values: String) =
        values.forEachIndexed { i, v -> findViewById<EditText>(listOf(R.id.edit1, R.id.edit2, R.id.edit3)[i]).setText(v) }

    /**
     * Clicks the view with id submit; the result is performClick's Boolean.
     */
    private fun Activity.submit() = findViewById<View>(R.id.submit).performClick()

    @Test
    fun posTypesOpenTheOrderOfATypeOrNothingForAnEmptyOne() {
        val types = open(POSTypeActivity::class.java)
        // The type list loads later, so this waits for all five rows; row 0 is a heading, not a
        // type.
        waitUntil { types.rows().size == 5 }
        assertEquals("热门机具", types.rows()[0].title())
        types.rows()[4].performClick()
        // Clicking the empty type at row 4 opens a dialog; once that dialog closes, no activity
        // may have been started.
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertNull(next(types))
        types.rows()[2].performClick()
        // let yields null until an intent exists, so comparing with true keeps the wait going; the
        // intent must carry posId 2003 and a price of 299.0.
        waitUntil { next(types)?.let { it.getStringExtra("posId") == "2003" && it.getDoubleExtra("price", 0.0) == 299.0 } == true }
    }

    @Test
    fun posOrderIsRefusedEmptyThenStoredUnpaidAndListedForItsUserOnly() {
        logIn("13912345678", "10001")
        val order = open(POSSubmitActivity::class.java, Intent().putExtra("title", "汇开店plus 标准版").putExtra("posId", "2001").putExtra("price", 99.0))
        // The title and the deposit price are joined by a line break.
        assertEquals("汇开店plus 标准版\n押金：¥99.0", order.text(R.id.text))
        order.fill("张三", "13912345678")
        order.submit()
        // Only two fields are filled, so the refusal tip must appear during the click itself, with
        // no wait.
        assertEquals("请填写完整信息", tip())
        order.fill("张三", "13912345678", "上海市浦东新区")
        order.submit()
        // Success arrives later, so this one waits.
        waitUntil { tip() == "提交成功，订单待支付" }
        val orders = open(MyOrderActivity::class.java)
        waitUntil { orders.rows().size == 1 }
        // The row shows the total and the unpaid status.
        assertEquals("汇开店plus 标准版\n合计：¥99.0  待支付", orders.rows()[0].title())
        logIn("13000000000", "10003")
        val other = open(MyOrderActivity::class.java)
        // After another user logs in, the same screen must show the empty-list text, so orders are
        // listed per user.
        waitUntil { other.text(R.id.text) == "暂无订单" }
    }

    @Test
    fun logInStoresTheUserOrShowsTheRefusal() {
        val login = open(LoginActivity::class.java)
        login.fill("13912345678", "wrong")
        login.submit()
        // A wrong password must show the refusal tip and start nothing.
        waitUntil { tip() == "手机号或密码错误" }
        login.fill("13912345678", "123456")
        login.submit()
        waitUntil { nextClass(login) == MainActivity::class.java.name }
        assertEquals("13912345678", SPUtils.getInstance().getString(Common.COMMON_USER_PHONE))
        assertEquals("10001", SPUtils.getInstance().getString(Common.COMMON_USERID))
        assertTrue(SPUtils.getInstance().getBoolean(Common.COMMON_ISAUTH))
        // A good login saves phone, user id and auth flag, opens MainActivity and finishes the
        // login screen.
        assertTrue(login.isFinishing)
    }

    @Test
    fun mineTabFollowsThePhoneAndOpensItsScreens() {
        logIn("13000000000")
        val main = open(MainActivity::class.java)
        assertEquals("13000000000", main.text(R.id.tv_phone))
        assertEquals("已实名", main.text(R.id.tv_ysm))
        assertEquals("产品系列", main.text(R.id.tv_22))
        // Each view id is paired with the activity that its click must start; nextClass is checked
        // after every click, so each click has to start its own activity.
        val targets = listOf(R.id.iv_22 to ApplicationWindowActivity::class.java, R.id.tv_22 to ApplicationWindowActivity::class.java,
            R.id.iv_11 to ProxyApplicationActivity::class.java, R.id.view_warning to MyOrderActivity::class.java,
            R.id.view_warning2 to FeedBackActivity::class.java, R.id.view_warning3 to CustomerServiceActivity::class.java,
            R.id.view_warning4 to AboutActivity::class.java)
        for ((id, target) in targets) {
            main.findViewById<View>(id).performClick()
            assertEquals(target.name, nextClass(main))
        }
        logIn("13912345678")
        val other = open(MainActivity::class.java)
        // With another phone logged in, the same slot changes its label and its icon opens
        // ApplyCardActivity instead.
        assertEquals("网申窗口", other.text(R.id.tv_22))
        other.findViewById<View>(R.id.iv_22).performClick()
        assertEquals(ApplyCardActivity::class.java.name, nextClass(other))
    }

    @Test
    fun shareSendsTheAppLinkThroughTheShareSheet() {
        val main = open(MainActivity::class.java)
        // The icon and the text beside it must both start a chooser whose wrapped text/plain
        // intent carries COMMON_QRURL; the !! makes the test fail if no intent was started.
        for (id in listOf(R.id.iv_33, R.id.tv_33)) {
            main.findViewById<View>(id).performClick()
            val chooser = next(main)!!
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("text/plain", send.type)
            assertEquals(Common.COMMON_QRURL, send.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun logOutClearsTheUserAndSurvivesTheLastBannerTick() {
        logIn("13912345678")
        // Built through a controller so this activity can later be paused, stopped and destroyed.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Lets 1.2 s of looper time pass so the banner has ticked before logout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        controller.get().findViewById<View>(R.id.view_warning6).performClick()
        assertEquals(LoginActivity::class.java.name, nextClass(controller.get()))
        assertTrue(controller.get().isFinishing)
        // The activity is destroyed while its banner may still be scheduled.
        controller.pause().stop().destroy()
        // A real sleep, because Robolectric's looper clock does not follow wall time; it gives
        // work on other threads time to post to the main looper, and idle then runs it against the
        // destroyed activity, so the test fails if that work crashes.
        Thread.sleep(3100)
        shadowOf(Looper.getMainLooper()).idle()
        // Logout must leave the saved phone empty, and a new main screen must show no phone and
        // the unverified status.
        assertEquals("", SPUtils.getInstance().getString(Common.COMMON_USER_PHONE))
        val again = open(MainActivity::class.java)
        assertEquals("", again.text(R.id.tv_phone))
        assertEquals("未实名", again.text(R.id.tv_ysm))
    }

    @Test
    fun feedbackIsRefusedEmptyThenSentAndCloses() {
        val feedback = open(FeedBackActivity::class.java)
        feedback.submit()
        // An empty form is refused during the click.
        assertEquals("请填写完整信息", tip())
        feedback.fill("希望支持更多机型")
        feedback.submit()
        waitUntil { tip() == "提交成功" }
        // Runs 1.5 s of delayed main-looper work, after which the screen must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun agentApplicationNeedsNameAndPhone() {
        val apply = open(ProxyApplicationActivity::class.java)
        apply.fill("李四")
        apply.submit()
        // A name alone is refused; the name and a phone together are accepted after a wait.
        assertEquals("请填写完整信息", tip())
        apply.fill("李四", "13700000000")
        apply.submit()
        waitUntil { tip() == "申请已提交" }
    }

    @Test
    fun cardApplicationOpensTheBankLinkForTheUser() {
        logIn("13912345678", "10001")
        val banks = open(ApplyCardActivity::class.java)
        waitUntil { banks.rows().size == 2 }
        banks.rows()[0].performClick()
        var intent: Intent? = null
        // also stores the intent in the same check that ends the wait, so the assertions read that
        // intent.
        waitUntil { next(banks)?.also { intent = it } != null }
        assertEquals(PhoneDownloadActivity::class.java.name, intent!!.component!!.className)
        assertEquals("招商银行信用卡", intent!!.getStringExtra("title"))
        // The order number must be CC, then 301, then the user id 10001 from logIn, then digits;
        // check_value must be 32 lowercase hex digits, the length of an MD5 hex digest.
        assertTrue(intent!!.getStringExtra("url")!!.matches(Regex("https://bank.example/cmb/apply\\?order_no=CC30110001\\d+&check_value=[0-9a-f]{32}")))
    }

    @Test
    fun downloadPageShowsItsTitleAndLoadsItsUrl() {
        val page = open(PhoneDownloadActivity::class.java, Intent().putExtra("title", "闪电宝APP下载").putExtra("url", "https://example.org/d.html"))
        assertEquals("闪电宝APP下载", page.text(R.id.title_centre))
        // Robolectric's WebView shadow records the last URL loaded, which must be the url extra.
        assertEquals("https://example.org/d.html", shadowOf(page.findViewById<WebView>(R.id.web)).lastLoadedUrl)
    }

    @Test
    fun productSeriesShowsIconsAndNames() {
        for (cls in listOf(ApplicationWindowActivity::class.java, PhoneHuaWeiActivity::class.java)) {
            val rows = open(cls).rows()
            assertEquals(listOf("闪电宝", "汇开店plus", "金小宝", "汇开店"), rows.map { it.title() })
            // createdFromResId is the resource that Robolectric's shadow says the drawable came
            // from; both screens must show the same four names and the same first icon.
            assertEquals(R.drawable.shandianbao_1, shadowOf(rows[0].findViewById<ImageView>(R.id.iv).drawable).createdFromResId)
        }
    }

    @Test
    fun customerServiceOpensChatAndMessageForm() {
        val service = open(CustomerServiceActivity::class.java)
        service.rows()[0].performClick()
        assertEquals(MQConversationActivity::class.java.name, nextClass(service))
        service.rows()[1].performClick()
        // Row 0 must open the chat screen and row 1 the message form.
        assertEquals(MQMessageFormActivity::class.java.name, nextClass(service))
    }

    @Test
    fun newsAndGuidesList() {
        val news = open(NewsActivity::class.java).rows()
        // The news rows are asserted with no wait, so they must be there once the screen opens,
        // while the guides load later.
        assertEquals(3, news.size)
        assertEquals(View.VISIBLE, news[0].findViewById<View>(R.id.iv).visibility)
        val guides = open(OperGuideActivity::class.java)
        waitUntil { guides.rows().size == 2 }
        assertTrue(guides.rows()[0].title().startsWith("如何激活POS机"))
    }

    @Test
    fun plainPagesHaveTitleAndText() {
        for (cls in listOf(PoliteActivity::class.java, SEOTextActivity::class.java, BankSeviceActivity::class.java, AboutActivity::class.java)) {
            val page = open(cls)
            // Each page needs a non-empty title and body; the About body must also hold the
            // version line followed by the download address built from COMMON_QRURL.
            assertFalse(page.text(R.id.title_centre).isEmpty() || page.text(R.id.text).isEmpty())
        }
        assertTrue(open(AboutActivity::class.java).text(R.id.text).contains("版本 1.0\n下载地址：" + Common.COMMON_QRURL))
    }
}
