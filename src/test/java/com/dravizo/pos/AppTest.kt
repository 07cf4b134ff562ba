package com.dravizo.pos

import android.app.Activity
import android.content.Intent
import android.os.Looper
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

    fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    fun tip(): String = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text.toString()

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()
}
