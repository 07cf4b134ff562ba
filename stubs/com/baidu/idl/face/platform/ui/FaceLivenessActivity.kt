// Stand-in for the Baidu face SDK's liveness screen (com.baidu.idl.face.platform.ui): with no camera
// it lists the actions that the config asks for and hands a result to onLivenessCompletion.
package com.baidu.idl.face.platform.ui

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.baidu.idl.face.platform.FaceSDKManager

open class FaceLivenessActivity : Activity() {
    protected lateinit var mTipsView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = FaceSDKManager.getInstance().faceConfig
        val actions = if (config.isLivenessRandom) config.livenessTypeList.shuffled() else config.livenessTypeList
        mTipsView = TextView(this).apply { setPadding(32, 32, 32, 32) }
        mTipsView.text = "请依次完成：" + actions.joinToString("，") { it.desc } +
            "\n角度上限 ${config.headYawValue}°，最小人脸 ${config.minFaceSize}px（替身：无摄像头）"
        setContentView(mTipsView)
        onLivenessCompletion(true, "活体检测完成：" + actions.joinToString("，") { it.desc })
    }

    open fun onLivenessCompletion(success: Boolean, message: String) {}
}
