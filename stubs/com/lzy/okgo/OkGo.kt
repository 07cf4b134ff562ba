// Stand-in for OkGo (com.lzy.okgo), which no registry serves: the calls this app makes, as real
// HTTP through OkHttp, with the callbacks run on the main thread.
package com.lzy.okgo

import android.os.Handler
import android.os.Looper
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import java.io.IOException

object OkGo {
    /**
     * One fixed default client, where OkGo lets the app set its own through init.
     */
    internal val client = OkHttpClient()

    fun <T> get(url: String) = Request<T>(url, false)
    fun <T> post(url: String) = Request<T>(url, true)
}

/** One request: GET puts the params in the query, POST in a form body. */
class Request<T>(private val url: String, private val post: Boolean) {
    private val params = linkedMapOf<String, String>()
    private var tag: Any? = null

    fun tag(tag: Any) = apply { this.tag = tag }
    fun params(key: String, value: Any?) = apply { params[key] = value.toString() }

    fun execute(callback: AbsCallback<T>) {
        val builder = okhttp3.Request.Builder().tag(tag)
        if (post) {
            val form = FormBody.Builder()
            params.forEach { (k, v) -> form.add(k, v) }
            builder.url(url).post(form.build())
        } else {
            val httpUrl = HttpUrl.get(url).newBuilder()
            params.forEach { (k, v) -> httpUrl.addQueryParameter(k, v) }
            builder.url(httpUrl.build())
        }
        val main = Handler(Looper.getMainLooper())
        // Only onSuccess or onError reaches the callback here; OkGo also calls onStart before
        // sending and onFinish afterwards.
        OkGo.client.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.onError(Response(null, e)) }
            }

            override fun onResponse(call: Call, response: okhttp3.Response) {
                val result = try {
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code()}")
                    Response(callback.convertResponse(response), null)
                } catch (e: Exception) {
                    Response<T>(null, e)
                } finally {
                    response.close()
                }
                main.post { if (result.isSuccessful) callback.onSuccess(result) else callback.onError(result) }
            }
        })
    }
}
