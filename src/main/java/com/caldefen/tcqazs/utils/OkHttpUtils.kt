/*
 * Sends JSON POST requests through one shared OkHttpClient and reports each outcome to a callback
 * on the main thread. The lazy singleton means every caller reuses the same client and handler.
 * Replies arrive on an OkHttp worker thread and are posted to the main looper before any callback
 * runs.
 */
package com.caldefen.tcqazs.utils

import android.os.Handler
import android.os.Looper
import okhttp3.*
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException

class OkHttpUtils private constructor() {
    private val client = OkHttpClient()
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        val instance by lazy { OkHttpUtils() }
    }

    interface HttpCallBack {
        fun onSuccess(data: JSONObject)
        fun onError(msg: String?)
    }

    // The reply, as JSON, reaches onSuccess on the main thread; a failure reaches onError.
    fun postJson(url: String, json: String, callBack: HttpCallBack) {
        val request = Request.Builder().url(url).post(json.toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { callBack.onError(e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // The HTTP status is not checked; a null body or non-JSON text throws here and
                    // ends in onError instead.
                    val data = JSONObject(response.body!!.string())
                    handler.post { callBack.onSuccess(data) }
                } catch (e: Exception) {
                    // Reuses the failure path, so parse errors also reach onError on the main
                    // thread.
                    onFailure(call, IOException(e.message))
                }
            }
        })
    }
}
