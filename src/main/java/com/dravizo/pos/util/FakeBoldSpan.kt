package com.dravizo.pos.util

import android.text.TextPaint
import android.text.style.CharacterStyle

/** Bold drawn by the paint, for fonts without a bold face. */
class FakeBoldSpan : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
        tp.isFakeBoldText = true
    }
}
