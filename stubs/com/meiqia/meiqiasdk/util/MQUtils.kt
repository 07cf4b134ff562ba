// Stand-in for the Meiqia chat SDK (com.meiqia.meiqiasdk): the intent to its conversation screen
// and its toast helper.
package com.meiqia.meiqiasdk.util

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.meiqia.meiqiasdk.activity.MQConversationActivity

class MQIntentBuilder(private val context: Context) {
    fun build() = Intent(context, MQConversationActivity::class.java)
}

object MQUtils {
    fun show(context: Context, resId: Int) = Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}
