package com.dravizo.pos.transformer

import android.support.v4.view.ViewPager
import android.view.View

/**
 * The centred page at full size; the side pages smaller and fainter.
 */
class GalleryTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val offset = Math.min(Math.abs(position), 1f)
        page.scaleX = 1f - 0.15f * offset
        page.scaleY = 1f - 0.15f * offset
        page.alpha = 1f - 0.5f * offset
    }
}
