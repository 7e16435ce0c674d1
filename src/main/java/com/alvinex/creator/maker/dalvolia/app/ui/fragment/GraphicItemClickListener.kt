/*
 * Turns a tap on a graphic item into either the purchase screen or opening the item. Paid items
 * (free == 0) go to purchase unless the user is pro or the fragment's category id is -1, and a
 * null item skips that check.
 */
package com.alvinex.creator.maker.dalvolia.app.ui.fragment

import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import com.alvinex.creator.maker.dalvolia.app.network.pojo.GraphicResource
import com.alvinex.creator.maker.dalvolia.app.ui.PurchaseActivity
import billing.GlobalState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listener.ClickListenerAdapter
import prefs.PrefsHelper

class GraphicItemClickListener(@JvmField val fragment: GraphicsFragment) : ClickListenerAdapter() {
    override fun onItemClick(item: GraphicResource.Data?) {
        if ((SystemClock.elapsedRealtime() - GlobalState.elapsedTime) < 350) return
        // The shared time is only updated when a tap passes, so taps at 0, 100 and 400 ms let
        // through the first and third.
        GlobalState.elapsedTime = SystemClock.elapsedRealtime()

        // Check Purchase Status
        if (item?.free == 0 && !PrefsHelper["is_pro_user", false] && fragment.category?.id != -1) {
            fragment.activity?.let { it.startActivity(Intent(it, PurchaseActivity::class.java)) }
            return
        }

        // Opening runs on an IO coroutine tied to the fragment's lifecycle.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            fragment.openItem(item)
        }
    }
}
