package com.alvinex.creator.maker.dalvolia.app.network

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

import com.orhanobut.hawk.Hawk

/**
 * Builds request parameters and filter conditions for API calls.
 */
object RequestBuilder {

    // show() lives in libapptoken (stubs/native), built by the project's build.
    init {
        System.loadLibrary("apptoken")
    }

    // Converts a list of JSON objects to a JSONArray
    fun buildWhere(items: List<JSONObject>): JSONArray {
        val array = JSONArray()
        for (item in items) {
            array.put(item)
        }
        return array
    }

    // Base parameter builder with standard fields
    fun buildParams(): MultipartBody.Builder {
        val builder = MultipartBody.Builder()
        builder.addFormDataPart("token", show())
        // The current time in milliseconds, as a decimal string, so each call sends a new value.
        builder.addFormDataPart("t", System.currentTimeMillis().toString())
        val deviceToken: String = Hawk.get("android_device_token", "")
        builder.addFormDataPart("unique_token", deviceToken)
        return builder
    }

    // Builds a single equality condition
    fun buildCondition(key: String?, value: String): JSONObject {
        val condition = JSONObject()
        condition.put("key", key)
        // Only equality is supported. buildCondition("id", "5") gives
        // {"key":"id","condition":"=","value":"5"}. With a null key, org.json's put drops the
        // "key" field.
        condition.put("condition", "=")
        condition.put("value", value)
        return condition
    }

    // Builds a form body from the base parameters
    fun build(): RequestBody {
        val params = buildParams()
        params.setType(MultipartBody.FORM)

        return params.build()
    }

    /**
     * This is implemented natively; the init block above loads its library.
     */
    external fun show(): String
}
