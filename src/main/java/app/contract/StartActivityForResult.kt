package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * Contract that returns the given [Intent] unchanged and wraps the result in [ActivityResult].
 */
class StartActivityForResult :
    ActivityResultContract<Intent, ActivityResult>() {

    /**
     * The caller builds the full intent, so it is launched as given and the context is not used.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    /**
     * The data intent may be null and is passed on unchanged.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode,intent)
    }
}
