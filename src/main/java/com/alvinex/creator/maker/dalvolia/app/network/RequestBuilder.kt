package com.alvinex.creator.maker.dalvolia.app.network

import net.jalvovia.s_2
import net.jalvovia.x_2

import org.json.JSONArray
import org.json.JSONObject

import q9.e_2

/**
 * Builds request parameters and filter conditions for API calls.
 */
object RequestBuilder {

    // Converts a list of JSON objects to a JSONArray
    fun toJsonArray(items: List<JSONObject>): JSONArray {
        val array = JSONArray()
        for (item in items) {
            array.put(item)
        }
        return array
    }

    // Base parameter builder with standard fields
    fun buildParams(): s_2.a_2 {
        val builder = s_2.a_2()
        builder.a("token", show())
        // The current time in milliseconds, as a decimal string, so each call sends a new value.
        builder.a("t", System.currentTimeMillis().toString())
        val deviceToken: String = e_2.a("android_device_token", "")
        builder.a("unique_token", deviceToken)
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
    fun build(): x_2 {
        val params = buildParams()
        params.d(s_2.f)

        return params.c()
    }

    /**
     * This is implemented natively, so its library must be loaded before buildParams runs.
     */
    external fun show(): String
}
