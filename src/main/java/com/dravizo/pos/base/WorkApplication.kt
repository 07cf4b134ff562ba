package com.dravizo.pos.base

import android.app.Application
import android.content.Intent
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.tencent.tinker.entry.DefaultApplicationLike

/**
 * The application's own code, loaded by TKApplication through Tinker once it has looked for a patch.
 */
class WorkApplication(
    application: Application, tinkerFlags: Int, tinkerLoadVerifyFlag: Boolean,
    applicationStartElapsedTime: Long, applicationStartMillisTime: Long, tinkerResultIntent: Intent?
) : DefaultApplicationLike(
    application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent
) {
    override fun onCreate() {
        super.onCreate()
        mInstance = application
    }

    companion object {
        lateinit var mInstance: Application
        // 活体动作，由 HomeFragment.setFaceConfig 写入人脸配置
        var livenessList = mutableListOf(LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth, LivenessTypeEnum.HeadLeft)
        var isLivenessRandom = true
    }
}
