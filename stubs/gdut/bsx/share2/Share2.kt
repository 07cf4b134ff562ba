// Stand-in for Share2 (gdut.bsx.share2): text shared through the system share sheet.
package gdut.bsx.share2

import android.app.Activity
import android.content.Intent

class Share2 private constructor(private val activity: Activity?, private val type: String, private val text: String, private val title: String) {
    fun shareBySystem() {
        // There is no parameter check, so a null activity throws, where Share2 shares nothing.
        val send = Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_TEXT, text)
        activity!!.startActivity(Intent.createChooser(send, title))
    }

    class Builder(private val activity: Activity?) {
        private var type = "text/plain"
        private var text = ""
        private var title = ""

        fun setContentType(type: String) = apply { this.type = type }
        fun setTextContent(text: String) = apply { this.text = text }
        fun setTitle(title: String) = apply { this.title = title }
        fun build() = Share2(activity, type, text, title)
    }
}
