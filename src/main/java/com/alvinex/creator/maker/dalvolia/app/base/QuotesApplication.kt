package com.alvinex.creator.maker.dalvolia.app.base

import android.content.Context
import android.widget.Toast
import app.di.BaseApplication
import app.utils.DalvoliaUtils
import com.android.billingclient.api.BillingClient
import com.onesignal.OneSignal
import com.orhanobut.hawk.Hawk
import prefs.PrefsHelper
import java.io.File
import java.util.UUID

/**
 * The application: Hilt's injection runs in BaseApplication.onCreate; this sets up the
 * preference store, the storage folders and the install's unique token.
 */
class QuotesApplication : BaseApplication() {

    override fun onCreate() {
        instance = this
        appContext = applicationContext
        Hawk.init(this).build()
        super.onCreate()
        val base = filesDir.path + File.separator + "Dalvolia" + File.separator
        fontPath = base + "Font" + File.separator
        resourcesPath = base + "Resources" + File.separator
        File(fontPath).mkdirs()
        File(resourcesPath).mkdirs()
        OneSignal.initWithContext(this)
        OneSignal.setNotificationOpenedHandler(DalvoliaUtils.INSTANCE)
        if (PrefsHelper.get("android_device_token", "").isEmpty()) {
            PrefsHelper.put("android_device_token", UUID.randomUUID().toString())
        }
    }

    /** The push service's id for this install ("" until the push service has registered it). */
    fun getOneSignalPlayerId(): String = OneSignal.getDeviceState()?.userId ?: ""

    companion object {
        @JvmField
        var instance: QuotesApplication? = null

        @JvmField
        var appContext: Context? = null

        /** The billing client that the splash connects; later screens query it. */
        lateinit var billingClient: BillingClient

        var toast: Toast? = null

        /** files/Dalvolia/Font/ (with the trailing separator) */
        @JvmField
        var fontPath: String = ""

        /** files/Dalvolia/Resources/ (with the trailing separator) */
        @JvmField
        var resourcesPath: String = ""
    }
}
