// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform), which needs a camera and a licence
// that cannot be had here: the shared config that the app writes, read by the liveness screen.
package com.baidu.idl.face.platform

enum class LivenessTypeEnum(val desc: String) {
    Eye("眨眨眼"), Mouth("张张嘴"), HeadLeft("向左缓慢转头"), HeadRight("向右缓慢转头"), HeadUp("缓慢抬头"), HeadDown("缓慢低头")
}

class FaceConfig {
    var livenessTypeList: List<LivenessTypeEnum> = listOf(LivenessTypeEnum.Eye)
    var isLivenessRandom = false
    var headYawValue = 0
    var headPitchValue = 0
    var headRollValue = 0
    var minFaceSize = 0
    var notFaceValue = 0f
    var blurnessValue = 0f
    var brightnessValue = 0f
    var occlusionValue = 0f
    var isCheckFaceQuality = false
    var cropFaceValue = 0
    var faceDecodeNumberOfThreads = 1
}

class FaceSDKManager private constructor() {
    var faceConfig = FaceConfig()

    companion object {
        private val instance = FaceSDKManager()
        fun getInstance() = instance
    }
}
