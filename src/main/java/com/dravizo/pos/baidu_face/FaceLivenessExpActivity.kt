package com.dravizo.pos.baidu_face

import android.widget.Toast
import com.baidu.idl.face.platform.ui.FaceLivenessActivity

/**
 * The face check: the SDK's liveness screen, with its result shown.
 */
class FaceLivenessExpActivity : FaceLivenessActivity() {
    override fun onLivenessCompletion(success: Boolean, message: String) {
        mTipsView.append("\n" + message)
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
