/*
 * Opens the main screen, waits for its banner content, then prints each visible text and saves a
 * 1080×1920 PNG of the whole window.
 */
package com.dravizo.pos

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import com.dravizo.pos.view.activity.MainActivity
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (mvn test -Dtest=Start): starts the app as a device would, with the
 * backend stand-in, prints the texts on screen and saves target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start : AppTest() {
    @Test
    fun start() {
        val main = open(MainActivity::class.java)
        waitUntil { main.findViewById<ViewFlipper>(R.id.mviewFlipper).childCount > 0 }
        // Runs the delayed main-looper work that falls due within 1.3 s before the capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        val root = main.window.decorView
        printTexts(root)
        // Measures and lays out the window at exactly the bitmap's size, so the drawing fills the
        // bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream throws.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start.png")
    }

    /**
     * Walks the tree depth first; a view that is not shown is skipped with all its children, and
     * any TextView subclass with text, buttons included, is printed.
     */
    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
