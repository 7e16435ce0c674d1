/*
 * Covers three settings screens, each test starting the AppDriver servers first. The first test
 * flips the list/grid toggle and reads the list_type preference back. The second clicks the
 * privacy link in the secondary text, then opens the started WebViewActivity to see the URL it
 * loads. The third sends feedback and inspects the email intent built from the feedback_mail
 * preference and the typed text.
 */
package com.alvinex.creator.maker.dalvolia.app.ui.settings

import com.alvinex.creator.maker.dalvolia.app.AppDriver
import android.content.Intent
import android.text.Spanned
import com.alvinex.creator.maker.dalvolia.app.ui.FeedBackActivity
import com.alvinex.creator.maker.dalvolia.app.ui.ScreensTestSupport
import com.alvinex.creator.maker.dalvolia.app.ui.SettingActivity
import com.alvinex.creator.maker.dalvolia.app.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PrefsHelper
import spanunits.LinkClickSpan

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() {
        AppDriver.startServers()
    }

    @Test
    fun theListGridToggleChangesTheHomeLayoutSetting() {
        // Starting from false, a single toggle tap should leave true.
        PrefsHelper.put("list_type", false)
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        ScreensTestSupport.allowTap()
        settings.binding.viewQuoteView.performClick()
        assertEquals(true, PrefsHelper.get("list_type", false))
    }

    @Test
    fun privacyPolicyOpensTheStoredPage() {
        PrefsHelper.put("policy_url", "https://localhost/policy.html")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The secondary text is a Spanned with one LinkClickSpan per link. The span is found at
        // the first character of "Privacy Policy".
        val text = settings.binding.txtSecondary.text as Spanned
        val privacy = text.toString().indexOf("Privacy Policy")
        // single() fails unless exactly one LinkClickSpan covers that character. onClick is called
        // directly, as a tap on the link would trigger it.
        text.getSpans(privacy, privacy + 1, LinkClickSpan::class.java).single().onClick(settings.binding.txtSecondary)

        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // The started intent is fed to a real WebViewActivity. Robolectric's WebView shadow
        // records the URL it was asked to load.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("https://localhost/policy.html", shadowOf(page.binding.webView).lastLoadedUrl)
    }

    @Test
    fun feedbackSendMakesAnEmailWithTheText() {
        PrefsHelper.put("feedback_mail", "feedback@example.com")
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        // The text is 19 characters long, so delete(18, 19) below removes only the final "!".
        feedback.binding.edtFeedback.setText("The export is slow!")
        // Deleting a letter leaves text, so Send stays on.
        feedback.binding.edtFeedback.text!!.delete(18, 19)
        assertTrue(feedback.binding.sendButton.isEnabled)
        feedback.binding.sendButton.performClick()

        val mail = shadowOf(feedback).nextStartedActivity
        // EXTRA_EMAIL must hold exactly the stored address as its single recipient.
        assertEquals(listOf("feedback@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // startsWith lets the body carry more after the typed text, which now ends at "slow".
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("The export is slow"))
    }
}
