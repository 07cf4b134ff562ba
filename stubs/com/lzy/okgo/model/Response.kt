// Stand-in for OkGo's response (com.lzy.okgo): the converted body, or the exception that stopped it.
package com.lzy.okgo.model

class Response<T>(private val body: T?, private val error: Throwable?) {
    val isSuccessful get() = error == null
    val exception: Throwable get() = error!!

    @Suppress("UNCHECKED_CAST")
    fun body(): T = body as T
}
