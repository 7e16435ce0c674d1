/*
 * Contract for launcher-specific badge writers: each returns a list of package strings and applies
 * an integer count to a component, signalling failure with ShortcutBadgeException.
 */
package badge;

import android.content.ComponentName;
import android.content.Context;

import com.onesignal.shortcutbadger.ShortcutBadgeException;

import java.util.List;

public interface LauncherBadger {

    List<String> getBadgedPackages();

    void applyBadgeCount(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;

}
