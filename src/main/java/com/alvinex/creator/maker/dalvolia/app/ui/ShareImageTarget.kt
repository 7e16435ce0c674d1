/*
 * A Glide target that takes the loaded bitmap and passes it to KtxHandler.getUri. It does so on an
 * IO coroutine in the activity's lifecycle scope, so the work runs off the main thread and is
 * cancelled with that lifecycle.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareImageTarget(private val activity: MainActivity) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            KtxHandler.getUri(resource, activity)
        }
    }

    // nothing to release
    override fun onLoadCleared(placeholder: Drawable?) {}
}
