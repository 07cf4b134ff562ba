// Stand-in for the Meiqia chat SDK (com.meiqia.meiqiasdk), a hosted chat service that cannot be had
// here: its two screens only say what they are.
package com.meiqia.meiqiasdk.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

open class MQConversationActivity : Activity() {
    open val label = "在线客服会话（美洽 SDK 替身，未连接客服服务）"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = label
        setContentView(TextView(this).apply { text = label; setPadding(32, 32, 32, 32) })
    }
}

class MQMessageFormActivity : MQConversationActivity() {
    override val label = "留言表单（美洽 SDK 替身，未连接客服服务）"
}
