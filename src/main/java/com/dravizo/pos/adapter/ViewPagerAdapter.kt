/*
 * Serves a ViewPager one ImageView per drawable id in images. Each page's view is also its key
 * object, so isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.dravizo.pos.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/**
 * One ImageView page per drawable id.
 */
class ViewPagerAdapter(private val context: Context?, private val images: List<Int>) : PagerAdapter() {
    override fun getCount() = images.size

    override fun isViewFromObject(view: View, any: Any) = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        // FIT_XY stretches each drawable to the page bounds without keeping its aspect ratio.
        image.scaleType = ImageView.ScaleType.FIT_XY
        image.setImageResource(images[position])
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
