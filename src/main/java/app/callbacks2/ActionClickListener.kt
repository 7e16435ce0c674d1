/*
 * Handles three button actions, chosen by the mode given at construction, each in its own kind of
 * screen. Mode 1 builds a feedback email with attached images and device details, mode 0 clears
 * the text case in the editor, and every other mode shares the selected saved image. Each branch
 * casts the activity to the screen type that branch needs. A mode that does not match its activity
 * fails at the cast when the view is clicked.
 */
package app.callbacks2

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import app.dalvolia.ads.AppRater
import prefs.PrefsHelper
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.BaseActivity
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ImageFileModel
import com.alvinex.creator.maker.dalvolia.app.newtextview.TextCaseType
import com.alvinex.creator.maker.dalvolia.app.ui.EditAreaActivity
import com.alvinex.creator.maker.dalvolia.app.ui.FeedBackActivity
import com.alvinex.creator.maker.dalvolia.app.ui.MyQuotesDetailActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The mode must match the activity's real type: 1 needs a FeedBackActivity, 0 an EditAreaActivity,
 * and any other value a MyQuotesDetailActivity.
 */
class ActionClickListener(val activity: BaseActivity, val mode:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            1-> {
                // A ClassCastException is thrown here if a mode 1 listener is attached to a
                // different screen.
                val act = activity as FeedBackActivity
                // Only the image slots that are set are attached, so an empty list means the mail
                // goes out with no attachments.
                val uris = ArrayList<Uri>()
                act.imageUri1?.let { uris.add(it) }
                act.imageUri2?.let { uris.add(it) }
                act.imageUri3?.let { uris.add(it) }
                val feedback = act.binding.edtFeedback.text.toString()
                // The recipient comes from preferences, with a built-in address used when none has
                // been stored.
                val mail = PrefsHelper.get("feedback_mail", "support@feedback.example") as String
                val selectionType = act.selectionType
                // SEND_MULTIPLE is used so that the STREAM extra can carry a list of URIs rather
                // than a single one.
                val intent = Intent("android.intent.action.SEND_MULTIPLE")
                intent.type = "text/plain"
                // The intent is bound to one fixed package. If that app is not installed,
                // startActivity throws ActivityNotFoundException, and the catch block below
                // handles it.
                intent.setPackage("com.google.android.gm")
                intent.putExtra("android.intent.extra.EMAIL", arrayOf(mail))
                // The subject is the app name followed by the selection type in parentheses, for
                // example "Name(Bug)".
                intent.putExtra(
                    "android.intent.extra.SUBJECT",
                    act.getString(R.string.app_name_live) + "(" + selectionType + ")"
                )
                // The screen size in pixels is read from the default display for the report.
                val windowManager = act.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val metrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(metrics)
                val widthPixels = metrics.widthPixels
                val heightPixels = metrics.heightPixels
                // MemoryInfo is filled in place by getMemoryInfo. availMem is in bytes.
                val memoryInfo = ActivityManager.MemoryInfo()
                (act.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
                val freeMemoryMb = memoryInfo.availMem / 1048576L
                // The 12-hour time has an AM/PM marker, for example "03:07:09 PM", formatted for
                // the device locale.
                val time = SimpleDateFormat("hh:mm:ss a", Locale.getDefault()).format(Date())
                // The user's text comes first, and the fixed report block is appended after a
                // marker line. The report gives Free Memory as raw bytes from availMem.
                val deviceInfo = feedback + "\n\n" + "======Do not delete this======\n" +
                    "App name: " + act.getString(R.string.app_name_live) + '\n' +
                    "Package ID: com.alvinex.creator.maker.dalvolia.app\n" +
                    "App Version: 1.2.3\n" +
                    "Brand: " + Build.BRAND + '\n' +
                    "Manufacturer: " + Build.MANUFACTURER + '\n' +
                    "Model: " + Build.MODEL + '\n' +
                    "Android Version: " + Build.VERSION.RELEASE + '\n' +
                    "SDK: " + Build.VERSION.SDK_INT + '\n' +
                    "Free Memory: " + memoryInfo.availMem + '\n' +
                    "Screen Resolution: " + widthPixels + "*" + heightPixels + "\n"
                // The User ID line is the stored device token, read with a fallback when no token
                // has been saved.
                val body = deviceInfo + "Time: " + time + "\n" + "User ID: " +
                    (PrefsHelper.get("android_device_token", "") as String) + '\n'
                intent.putExtra("android.intent.extra.TEXT", body)
                // The STREAM extra is added only when at least one image was picked.
                if (uris.size > 0) {
                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris)
                }
                // The receiving app may read the attached content URIs.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The direct launch is tried first. The chooser path is reached only when no
                // activity in the bound package can take the intent.
                try {
                    act.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Fall back to a chooser offering the installed mail apps that handle send intents
                    val packageManager = act.packageManager
                    val sendIntent = Intent("android.intent.action.SEND")
                    sendIntent.type = "text/plain"
                    // Every activity that can take a plain-text SEND is listed, and each result is
                    // then checked by package name.
                    val resolveInfos = packageManager.queryIntentActivities(sendIntent, 0)
                    val labeledIntents = ArrayList<LabeledIntent>()
                    val chooser = Intent.createChooser(intent, act.getString(R.string.email_title))
                    for (i in 0 until resolveInfos.size step 1) {
                        val info = resolveInfos[i]
                        val packageName = info.activityInfo.packageName
                        if (packageName.contains("android.email")) {
                            intent.setPackage(packageName)
                        } else if (packageName.contains("android.gm")) {
                            // For a matching package, an explicit intent is rebuilt with the same
                            // recipient, subject, body, attachments and read grant. This lets it
                            // be offered as its own labeled entry.
                            val gmailIntent = Intent()
                            gmailIntent.component = ComponentName(packageName, info.activityInfo.name)
                            gmailIntent.action = "android.intent.action.SEND_MULTIPLE"
                            gmailIntent.type = "text/plain"
                            gmailIntent.putExtra("android.intent.extra.EMAIL", arrayOf(mail))
                            gmailIntent.putExtra(
                                "android.intent.extra.SUBJECT",
                                act.getString(R.string.app_name_live) + "(" + selectionType + ")"
                            )
                            gmailIntent.putExtra("android.intent.extra.TEXT", body)
                            if (uris.size > 0) {
                                gmailIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris)
                            }
                            gmailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            gmailIntent.component = ComponentName(packageName, info.activityInfo.name)
                            // The entry uses the app's own label and icon from the resolve result,
                            // so it looks like a normal chooser target.
                            labeledIntents.add(
                                LabeledIntent(gmailIntent, packageName, info.loadLabel(packageManager), info.icon)
                            )
                        }
                    }
                    // INITIAL_INTENTS makes the chooser show the labeled entries in addition to
                    // its own targets. The array is empty when no package matched.
                    chooser.putExtra("android.intent.extra.INITIAL_INTENTS", labeledIntents.toTypedArray())
                    act.startActivity(chooser)
                }
            }
            // Resets the text case of the text being edited in the editor.
            0-> {
                val act = activity as EditAreaActivity
                act.setTextCase(TextCaseType.NONE)
            }
            else-> {
                // Shares the file of the item at the current selected position. This assumes that
                // item is an ImageFileModel.
                val act = activity as MyQuotesDetailActivity
                // The cast throws if the selected item is a different type, and the lookup throws
                // if selectedPosition is out of range.
                val path = (act.items[act.selectedPosition] as ImageFileModel).file.absolutePath
                AppRater.shareImage(act, path, act.binding.root)
            }
        }
    }
}
