/*
 * Saves the font category of the referenced font as the default once its download succeeds.
 */
package app.callbacks2

import app.download.DownloadCallback
import prefs.PrefsHelper
import com.alvinex.creator.maker.dalvolia.app.network.pojo.CategoryWithFontRes
import kotlin.jvm.internal.Ref

class FontSelectCallback(val fontRef: Ref.ObjectRef<CategoryWithFontRes.Data.Font>) : DownloadCallback{
    override fun onStart() {
        
    }

    override fun onError(error: String) {
        
    }

    override fun onSuccess(path: String) {
        // The font is read from the reference only at success time, so this uses whatever font the
        // reference holds then. It throws if the reference is empty.
        PrefsHelper.put("default_font_cat_id", fontRef.element!!.fontcategory_id)
    }
}
