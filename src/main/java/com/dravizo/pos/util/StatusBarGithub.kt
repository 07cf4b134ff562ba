package com.dravizo.pos.util

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View

object StatusBarGithub {
    /** Gives the status bar the colour of the title bar below it. */
    @JvmStatic
    fun setGradientColor(activity: Activity, titleView: View) {
        val background = titleView.background
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && background is ColorDrawable) activity.window.statusBarColor = background.color
    }
}
