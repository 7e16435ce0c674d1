package utils

import android.content.Context
import app.utils.DalvoliaUtils
import billing.NetworkUtils
import org.json.JSONArray
import org.json.JSONObject
import prefs.PrefsHelper
import java.util.Locale

/**
 * The user details can be sent once the device has its token and a connection.
 */
fun canSyncUserDetails(context: Context): Boolean =
    NetworkUtils.isNetworkAvailable(context) && PrefsHelper.get("android_device_token", "").isNotEmpty()

/**
 * The device language's name in English, e.g. "English".
 */
fun getLanguageName(): String = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH)

/**
 * The device language's code, e.g. "en" or "zh-TW".
 */
fun getLanguageCode(): String = DalvoliaUtils.INSTANCE.languageCode

/**
 * The stored purchase as the server's subscriptions list: empty when nothing was bought.
 */
fun getSubscriptionsJson(): JSONArray {
    val subscriptions = JSONArray()
    val productId = PrefsHelper.get("purchased_product_type", "")
    if (productId.isNotEmpty()) {
        val subscription = JSONObject()
        subscription.put("product_id", productId)
        subscription.put("order_id", PrefsHelper.get("PURCHASED_ORDER_ID", ""))
        subscription.put("purchase_time", PrefsHelper.get("purchased_end_date", 0L))
        subscription.put("auto_renew", PrefsHelper.get("PURCHASED_AUTO_RENEW", false))
        subscriptions.put(subscription)
    }
    return subscriptions
}
