package com.dravizo.pos.callback

import com.google.gson.Gson
import com.lzy.okgo.callback.AbsCallback
import java.lang.reflect.ParameterizedType

/**
 * Reads the body as JSON into T, the type argument that the subclass gives.
 */
abstract class JsonCallback<T> : AbsCallback<T>() {
    override fun convertResponse(response: okhttp3.Response): T {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return Gson().fromJson(response.body()!!.charStream(), type)
    }
}
