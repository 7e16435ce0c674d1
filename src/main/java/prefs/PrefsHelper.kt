package prefs

import com.orhanobut.hawk.Hawk

/**
 * The app's preference store: a thin wrapper over Hawk (initialised by QuotesApplication).
 * Callers in Kotlin and Java read it as `PrefsHelper.get(key, default)` or `PrefsHelper[key, default]`.
 * A null value removes the key.
 */
object PrefsHelper {
    @JvmStatic
    operator fun <T> get(key: String, defaultValue: T): T = Hawk.get(key, defaultValue)

    @JvmStatic
    fun put(key: String, value: Any?): Boolean =
        if (value == null) Hawk.delete(key) else Hawk.put(key, value)

    /** Boxed for the Java callers that call booleanValue(); non-null for Kotlin callers. */
    @JvmStatic
    fun <T : Boolean?> getBoolean(key: String, defaultValue: T): T = Hawk.get(key, defaultValue)

    @JvmStatic
    fun <T : String?> getString(key: String, defaultValue: T): T = Hawk.get(key, defaultValue)

    @JvmStatic
    fun putString(key: String, value: String?): Boolean = put(key, value)
}
