/*
 * Finishes an image pick in GraphicsFragment: it dismisses the loader and, while an activity is
 * attached, returns RESULT_OK with the picked and original paths and closes that activity.
 */
package app.ui.home

import android.app.Activity
import android.content.Intent
import com.alvinex.creator.maker.dalvolia.app.ui.fragment.GraphicsFragment
import kotlin.jvm.internal.Ref

class ImagePickResultRunnable(
    private val fragment: GraphicsFragment,
    private val path: String?,
    private val originalPath: Ref.ObjectRef<String?>
) : Runnable {
    override fun run() {
        fragment.loader.dismiss()
        // Once the fragment is detached, activity is null and no result is set.
        if (fragment.activity != null) {
            // The picked path is sent under both the path and the URL-or-file keys, with request
            // code 1414.
            fragment.activity!!.setResult(Activity.RESULT_OK, Intent()
                .putExtra("key_image_path", path)
                .putExtra("key_image_original_path", originalPath.element)
                .putExtra("key_image_original_url_or_file_path", path).putExtra("REQ_CODE", 1414))
            fragment.activity!!.finish()
        }
    }
}
