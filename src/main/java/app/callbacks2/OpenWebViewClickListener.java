/*
 * ClickCallback that opens WebViewActivity from SettingActivity. It puts a "type" extra of 1 and a
 * "url" extra on the intent, then starts the activity.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;

import app.dialogs.ClickCallback;
import kotlin.jvm.internal.Intrinsics;
import com.alvinex.creator.maker.dalvolia.app.ui.SettingActivity;
import com.alvinex.creator.maker.dalvolia.app.ui.WebViewActivity;

public final class OpenWebViewClickListener implements ClickCallback {
    public final SettingActivity activity;

    public OpenWebViewClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick() {
        Activity settingActivity = this.activity;
        int requestId = SettingActivity.DEFAULT_REQUEST_ID;
        // Throws if the captured activity is null, before any intent is built.
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        Intent intent = new Intent(settingActivity, (Class<?>) WebViewActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("url", "");
        // Started with startActivity, so no result comes back to SettingActivity.
        settingActivity.startActivity(intent);
    }
}
