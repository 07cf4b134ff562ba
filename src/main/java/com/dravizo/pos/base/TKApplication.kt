/*
 * Sets up the Tinker loader with all patch types enabled, handing application logic to
 * WorkApplication.
 */
package com.dravizo.pos.base

import com.tencent.tinker.loader.app.TinkerApplication
import com.tencent.tinker.loader.shareutil.ShareConstants

class TKApplication:TinkerApplication(ShareConstants.TINKER_ENABLE_ALL,"com.dravizo.pos.base.WorkApplication","com.tencent.tinker.loader.TinkerLoader",false)
