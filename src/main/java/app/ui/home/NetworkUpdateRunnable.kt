/*
 * Reacts to a network event for HomeFragment: when an update is needed, it posts
 * FragmentUiRunnable with code 1 and hides MainActivity's snackbar, otherwise it shows that
 * snackbar.
 */
package app.ui.home

import android.util.Log
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity
import runnables.FragmentUiRunnable

class NetworkUpdateRunnable(
    private val model: EventModel,
    private val fragment: HomeFragment
) : Runnable {
    override fun run() {
        if (model.needUpdate) {
            Log.d("DUPLICATE", "updateData ")
            fragment.requireActivity().runOnUiThread(FragmentUiRunnable(fragment, 1))
            (fragment.requireActivity() as MainActivity).snackbar.dismiss()
        } else {
            (fragment.requireActivity() as MainActivity).snackbar.show()
        }
    }
}
