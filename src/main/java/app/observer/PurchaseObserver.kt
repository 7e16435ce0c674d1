package app.observer

import android.content.Intent
import androidx.lifecycle.Observer
import com.alvinex.creator.maker.dalvolia.app.ui.MainActivity
import com.alvinex.creator.maker.dalvolia.app.ui.SplashActivity
import state.UiState

/**
 * Ends the splash once the launch settings have been fetched or have failed.
 */
class PurchaseObserver(private val activity: SplashActivity) : Observer<UiState<Boolean>> {
    override fun onChanged(value: UiState<Boolean>) {
        if (value is UiState.Loading || activity.isFinishing) return
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
