// Stand-in for OkGo's callback (com.lzy.okgo): convertResponse runs on OkHttp's thread, the others on the main thread.
package com.lzy.okgo.callback

import com.lzy.okgo.model.Response

abstract class AbsCallback<T> {
    abstract fun convertResponse(response: okhttp3.Response): T
    abstract fun onSuccess(response: Response<T>?)
    open fun onError(response: Response<T>?) {}
}
