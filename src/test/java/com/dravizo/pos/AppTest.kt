package com.dravizo.pos

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.dravizo.pos.util.Common
import com.dravizo.pos.util.SPUtils
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URI

/** The app as Robolectric runs it, with the backend stand-in on Common's address. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer(URI(Common.getPublicCloudAddress()).port).start()
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until check holds, while OkHttp answers on its own thread. */
    fun waitUntil(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    fun logIn(phone: String, userId: String = "10001", isauth: Boolean = true) {
        SPUtils.getInstance().put(Common.COMMON_USER_PHONE, phone)
        SPUtils.getInstance().put(Common.COMMON_USERID, userId)
        SPUtils.getInstance().put(Common.COMMON_ISAUTH, isauth)
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** The next screen that the activity started, past the system's permission dialogs. */
    fun next(activity: Activity): Intent? {
        var intent = shadowOf(activity).nextStartedActivity
        while (intent?.action == "android.content.pm.action.REQUEST_PERMISSIONS") intent = shadowOf(activity).nextStartedActivity
        return intent
    }

    fun nextClass(activity: Activity) = next(activity)?.component?.className

    fun tip(): String = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text.toString()

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** The rows of the screen's list, laid out on a tall screen so that all are there. */
    fun Activity.rows(): List<View> {
        val list = findViewById<RecyclerView>(R.id.list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun View.title(): String = findViewById<TextView>(R.id.title).text.toString()
}
