/*
 * Declares the activity-level component type: one abstract class that combines the app's screen
 * callback interfaces with Hilt's activity entry points, so a single implementation serves every
 * listed screen and the view-model factory lookup.
 */
package app.di;

import app.callbacks2.ContentTagListener;
import app.callbacks2.EditAreaListener;
import app.callbacks2.GraphicCallback;
import app.callbacks2.NotificationCallback;
import app.callbacks2.Preparable;
import app.callbacks2.PreviewCallback;
import app.callbacks2.PurchaseCallback;
import app.callbacks2.Refreshable;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponent implements ContentTagListener, EditAreaListener, Refreshable, NotificationCallback, GraphicCallback, PreviewCallback, PurchaseCallback, Preparable, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent, dagger.hilt.android.components.ActivityComponent {

}
