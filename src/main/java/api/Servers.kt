package api

/**
 * The base URLs of the app's servers. The system property app.servers (a root URL such as
 * "https://localhost:8443/") points each one at the local replacements in stubs/:
 * "https://api.unsplash.com/" becomes "<app.servers>api.unsplash.com/". Unset, the code's URL
 * stays.
 */
object Servers {
    const val SETTING = "app.servers"

    @JvmStatic
    fun baseUrl(url: String): String {
        val root = System.getProperty(SETTING) ?: return url
        return root + url.substringAfter("://")
    }
}
