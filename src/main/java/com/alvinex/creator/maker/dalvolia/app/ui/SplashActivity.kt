/*
 * Runs the launch screen: applies the splash theme for the device's Android version, checks Google
 * Play services and then either starts a billing check or leaves. With Play services ready and a
 * network, it builds a BillingClient stored on QuotesApplication and connects it through
 * IsUserProBillingListener, which receives SplashPurchaseListener and an empty purchase list.
 * Offline it goes straight to MainActivity, and when Play services are not ready it finishes.
 */
package com.alvinex.creator.maker.dalvolia.app.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.callbacks2.HiltAppCompatActivity
import app.callbacks2.SplashPurchaseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.alvinex.creator.maker.dalvolia.app.R
import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication
import com.alvinex.creator.maker.dalvolia.app.modules.IsUserProBillingListener
import com.alvinex.creator.maker.dalvolia.app.viewmodel.SplashViewModel
import billing.NetworkUtils
import app.splash.SplashScreenHelper
import splash.SplashScreenHelperApi31

class SplashActivity : HiltAppCompatActivity() {

    lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android 12 (API 31) and newer use SplashScreenHelperApi31, older versions use
        // SplashScreenHelper.
        val splashScreenHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreenHelperApi31(this)
        } else {
            SplashScreenHelper(this)
        }
        // Applied before super.onCreate so the splash theme is in place before the window is set
        // up.
        splashScreenHelper.applySplashTheme()
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setContentView(R.layout.activity_splash)
        viewModel=ViewModelProvider(this)[SplashViewModel::class.java]

        splashScreenHelper.deferSplash()

            Log.d(
                "SplashActivity",
                "onCreate: " + "System.currentTimeMillis() " + System.currentTimeMillis()
            )

        var shouldMoveOn = false

        val googleApi = GoogleApiAvailability.getInstance()
        val resultCod: Int = googleApi.isGooglePlayServicesAvailable(this)
        // Codes not listed fall into the empty else branch, so shouldMoveOn stays false and the
        // activity finishes without a dialog.
        when (resultCod) {
            ConnectionResult.SUCCESS -> shouldMoveOn = true
            ConnectionResult.SERVICE_MISSING,
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
            ConnectionResult.SERVICE_DISABLED,
            ConnectionResult.SERVICE_INVALID -> {
                // The error dialog is shown, and finish() then runs right away in the branch
                // below.
                googleApi.getErrorDialog(this, resultCod, 0)!!.show()
                shouldMoveOn = false
            }
            else -> {
            }
        }
        if (shouldMoveOn) {
            if (NetworkUtils.isConnected(this)) {
                val purchaseListener = SplashPurchaseListener(this)
                val purchases = ArrayList<Purchase>()
                // The client's own purchase listener does nothing; the connection result reaches
                // IsUserProBillingListener instead, and the client is kept on QuotesApplication so
                // other code can reach it after this activity.
                QuotesApplication.billingClient = BillingClient.newBuilder(this)
                    .setListener { _, _ -> }
                    .enablePendingPurchases()
                    .build()
                QuotesApplication.billingClient.startConnection(
                    IsUserProBillingListener(
                        purchaseListener,
                        purchases
                    ))

            } else {
                // Without a network the billing check is skipped entirely and MainActivity opens
                // at once.
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        } else {
            finish()
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0


    }
}
