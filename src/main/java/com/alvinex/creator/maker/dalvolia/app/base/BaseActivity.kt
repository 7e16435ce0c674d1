/*
 * Pairs each registration with the lifecycle. onStart registers the screen with the default
 * EventBus when it has a public @Subscribe method, then installs a default-network callback that
 * posts NETWORK_EVENT with true or false. onStop removes only that callback, and onDestroy removes
 * the bus registration. The remaining methods are helpers that subclasses call: two snackbar
 * builders with one colour scheme, a bar elevation driven by the list's scroll position, fragment
 * transactions named by class, and the parameter map for a user update.
 */
package com.alvinex.creator.maker.dalvolia.app.base

import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.network.RequestBuilder
import com.alvinex.creator.maker.dalvolia.app.network.pojo.EventModel
import com.alvinex.creator.maker.dalvolia.app.utils.EventType
import com.google.android.material.snackbar.Snackbar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import prefs.PrefsHelper

/**
 * The base of the app's screens: fragment switching, snackbars, the app bar's elevation on
 * scroll, the user-update parameters, EventBus registration for screens that subscribe, and a
 * NETWORK_EVENT when the connection comes or goes.
 */
open class BaseActivity : AppCompatActivity() {

    /** What a user update reports. */
    enum class UPDATE_USE_TYPE { LAST_OPEN_AT }

    /**
     * Set only after the system accepted the callback, so onStop removes only a registered one; it
     * is null between onStop and the next onStart.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private val subscribes: Boolean
        get() = javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }

    override fun onStart() {
        super.onStart()
        // The isRegistered check stops a second onStart (the screen coming back to the front) from
        // registering twice, since the registration lasts until onDestroy.
        if (subscribes && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Without a ConnectivityManager this start gets no network events, but the EventBus
        // registration above stays.
        val manager = getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                EventBus.getDefault().post(EventModel(EventType.NETWORK_EVENT, null, true))
            }

            override fun onLost(network: Network) {
                EventBus.getDefault().post(EventModel(EventType.NETWORK_EVENT, null, false))
            }
        }
        // A failed registration is swallowed and leaves networkCallback null, so onStop has
        // nothing to remove.
        runCatching { manager.registerDefaultNetworkCallback(callback) }
            .onSuccess { networkCallback = callback }
    }

    override fun onStop() {
        networkCallback?.let { callback ->
            (getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager)
                ?.let { runCatching { it.unregisterNetworkCallback(callback) } }
        }
        // Cleared even if unregistering failed, so the next onStart begins with a fresh callback.
        networkCallback = null
        super.onStop()
    }

    // Kept until the screen is destroyed, so a screen behind another one still hears its events
    // (a purchase made on the screen above, for one).
    override fun onDestroy() {
        if (subscribes && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /** The parameters of a user update of the given type. */
    fun getMapParams(type: UPDATE_USE_TYPE): HashMap<String, String> {
        // token comes from RequestBuilder.show(). unique_token is the UUID that QuotesApplication
        // stores on first launch, or an empty string if none is stored.
        val params = hashMapOf(
            "token" to RequestBuilder.show(),
            "unique_token" to PrefsHelper.get("android_device_token", "")
        )
        when (type) {
            // last_open_at is in Unix seconds, so 1650000000500 ms becomes "1650000000".
            UPDATE_USE_TYPE.LAST_OPEN_AT ->
                params["last_open_at"] = (System.currentTimeMillis() / 1000).toString()
        }
        return params
    }

    /**
     * The snackbar stays until it is dismissed or its action is tapped, and the caller still has
     * to call show() on the result.
     */
    fun getNoInternetSnackBar(
        view: View,
        message: String,
        action: String,
        listener: View.OnClickListener
    ): Snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
        .setAction(action, listener)
        .setBackgroundTint(ContextCompat.getColor(this, R.color.black_q))
        .setActionTextColor(ContextCompat.getColor(this, R.color.color_snackbar_yellow))
        .setTextColor(ContextCompat.getColor(this, R.color.white_q))

    fun getSnackBar(view: View, message: String): Snackbar =
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            .setBackgroundTint(ContextCompat.getColor(this, R.color.black_q))
            .setTextColor(ContextCompat.getColor(this, R.color.white_q))

    /** Raises the bar above the list once the list is scrolled away from its top. */
    fun updateElevation(recyclerView: RecyclerView, bar: View) {
        // 4 dp in pixels, so a density of 2.75 gives 11 px.
        val elevation = resources.displayMetrics.density * 4
        // canScrollVertically(-1) is true while the list can still scroll up, that is, while it is
        // away from its top; call this from the list's scroll listener so the bar follows it.
        bar.elevation = if (recyclerView.canScrollVertically(-1)) elevation else 0f
    }

    fun replaceFragmentMain(
        fragment: Fragment,
        containerId: Int,
        addToBackStack: Boolean,
        arguments: Bundle? = null
    ) {
        // Null arguments leave the fragment's existing arguments in place.
        if (arguments != null) fragment.arguments = arguments
        val transaction = supportFragmentManager.beginTransaction().replace(containerId, fragment)
        // The back-stack entry is named by the fragment's simple class name, which popBackStack
        // can use to return to it.
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)
        // commit() runs the transaction later, not at once, and it throws if the activity's state
        // has already been saved.
        transaction.commit()
    }

    /**
     * Unlike replaceFragmentMain, add() places the fragment over what the container already holds
     * and removes nothing.
     */
    fun addFragmentMain(fragment: Fragment, containerId: Int, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().add(containerId, fragment)
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commit()
    }
}
