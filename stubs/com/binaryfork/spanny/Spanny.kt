// Stand-in for Spanny (com.binaryfork.spanny): text appended with a span over it.
package com.binaryfork.spanny

import android.text.SpannableStringBuilder
import android.text.Spanned

class Spanny : SpannableStringBuilder() {
    fun append(text: CharSequence, span: Any): Spanny {
        val start = length
        append(text)
        setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
