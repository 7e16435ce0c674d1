package app.dalvolia.ads

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.alvinex.creator.maker.dalvolia.app.R
import prefs.PrefsHelper
import java.io.File

/**
 * Sharing of saved quotes and of the app itself, and the way to the app's store page.
 */
object AppRater {
    val rater: AppRater get() = this

    private const val FACEBOOK = "com.facebook.katana"
    private const val INSTAGRAM = "com.instagram.android"
    private const val WHATSAPP = "com.whatsapp"

    /** The share sheet for a saved image. */
    fun shareImage(activity: Activity, path: String) {
        activity.startActivity(Intent.createChooser(imageIntent(activity, path), null))
    }

    fun shareImage(activity: Activity, path: String, root: View) = shareImage(activity, path)

    fun shareFile(activity: Activity, path: String, root: View) = shareImage(activity, path)

    fun shareToFacebook(activity: Activity, path: String, root: View) = shareToApp(activity, path, FACEBOOK)

    fun shareToInstagram(activity: Activity, path: String, root: View) = shareToApp(activity, path, INSTAGRAM)

    fun shareToWhatsApp(activity: Activity, path: String, root: View) = shareToApp(activity, path, WHATSAPP)

    /**
     * The share text and link from the launch settings, with the cached share image when there
     * is one.
     */
    fun shareApp(activity: Activity, imageUri: Uri?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(
            Intent.EXTRA_TEXT,
            PrefsHelper.get("share_app_text", "") + "\n" + PrefsHelper.get("share_app_link", "")
        )
        if (imageUri != null) {
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.type = "text/plain"
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /** Asks for a rating; "Rate now" opens the store page. */
    fun showRateDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.str_rate_title, activity.getString(R.string.app_name_live)))
            .setMessage(R.string.str_rate_desc)
            .setPositiveButton(R.string.str_rate_now) { _, _ -> openStorePage(activity) }
            .setNegativeButton(R.string.str_later, null)
            .show()
    }

    fun showRatePrompt(activity: Activity) = showRateDialog(activity)

    /** This app's page in the Play Store app, else in the browser. */
    fun openStorePage(activity: Activity) {
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
            )
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                )
            )
        }
    }

    private fun imageIntent(activity: Activity, path: String): Intent {
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", File(path))
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/png"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return intent
    }

    // The image goes straight to the given app, or to the share sheet when that app is absent.
    private fun shareToApp(activity: Activity, path: String, packageName: String) {
        val intent = imageIntent(activity, path).setPackage(packageName)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            shareImage(activity, path)
        }
    }

    /** The rate prompt under the name the settings screen's Java listener uses. */
    object Companion {
        @JvmStatic
        fun showRatePrompt(activity: Activity) = AppRater.showRatePrompt(activity)
    }
}
