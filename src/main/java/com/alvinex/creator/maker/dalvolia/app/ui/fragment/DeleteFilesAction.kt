/*
 * Dialog callback that, once confirmed, deletes the given files on an IO coroutine in the
 * fragment's lifecycle scope and then reloads the list on the main thread. On Android R and above,
 * deleteImageFiles returns before the user answers the system prompt.
 */
package com.alvinex.creator.maker.dalvolia.app.ui.fragment

import androidx.lifecycle.lifecycleScope
import billing.DialogHelper
import com.alvinex.creator.maker.dalvolia.app.network.pojo.ImageFileModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteFilesAction(
    private val fragment: MyQuotesFragment,
    private val files: List<ImageFileModel>
) : DialogHelper.DialogCallback() {
    override fun onConfirm() {
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            fragment.deleteImageFiles(files)
            launch(Dispatchers.Main) {
                fragment.loadImages()
            }
        }
    }
}
