// Stand-in for ViewPagerIndicator (com.lwj.widget.viewpagerindicator): one dot per page, the
// current one filled, following the pager.
package com.lwj.widget.viewpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View

class ViewPagerIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var count = 0
        private set
    private var current = 0

    fun setViewPager(pager: ViewPager, count: Int) {
        this.count = count
        current = pager.currentItem
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                current = position
                invalidate()
            }
        })
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val r = height / 3f
        val left = width / 2f - (count - 1) * 1.5f * r
        for (i in 0 until count) {
            paint.color = if (i == current) Color.parseColor("#1E88E5") else Color.parseColor("#BDBDBD")
            canvas.drawCircle(left + i * 3 * r, height / 2f, r, paint)
        }
    }
}
