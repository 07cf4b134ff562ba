// Stand-in for the Kongzue dialogs v3 (com.kongzue.dialog.v3): one wait dialog at a time, and tips
// that show their text and close themselves.
package com.kongzue.dialog.v3

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.widget.TextView

private fun textDialog(activity: AppCompatActivity, text: String?): Dialog {
    val dialog = Dialog(activity)
    dialog.setContentView(TextView(activity).apply { id = android.R.id.message; this.text = text; setPadding(48, 48, 48, 48) })
    dialog.show()
    return dialog
}

object WaitDialog {
    private var dialog: Dialog? = null

    fun show(activity: AppCompatActivity, text: String) {
        dismiss()
        dialog = textDialog(activity, text)
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}

object TipDialog {
    enum class TYPE { SUCCESS, WARNING, ERROR }

    fun show(activity: AppCompatActivity, text: String?, type: TYPE) {
        val dialog = textDialog(activity, text)
        Handler(Looper.getMainLooper()).postDelayed({ dialog.dismiss() }, if (type == TYPE.SUCCESS) 1500L else 2500L)
    }
}
