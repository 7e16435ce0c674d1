package billing

import android.content.Context
import android.net.ConnectivityManager

/**
 * Connectivity checks. Callers reach them as NetworkUtils.x(context) from Kotlin and as
 * NetworkUtils.INSTANCE.x / NetworkUtils.Companion.x from Java; all answer the same question.
 */
class NetworkUtils private constructor() {

    /** A check object, for callers that hold the check as a value. */
    class Checker {
        fun check(context: Context?): Boolean = isNetworkAvailable(context)
    }

    companion object {
        @JvmField
        val INSTANCE: Companion = this

        @JvmStatic
        val instance: Companion
            get() = this

        @JvmField
        val checker = Checker()

        /** True when the device has a connected network. */
        @JvmStatic
        fun isNetworkAvailable(context: Context?): Boolean {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
            @Suppress("DEPRECATION")
            return manager.activeNetworkInfo?.isConnected == true
        }

        @JvmStatic
        fun isConnected(context: Context?): Boolean = isNetworkAvailable(context)

        @JvmStatic
        fun isOnline(context: Context?): Boolean = isNetworkAvailable(context)

        @JvmStatic
        fun isInternetAvailable(context: Context?): Boolean = isNetworkAvailable(context)
    }
}
