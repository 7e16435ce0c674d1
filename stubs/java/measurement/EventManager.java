// Stand-in for Firebase measurement's AppMeasurementSdk event registration (not served here), under the name the code uses; see README.
package measurement;

import android.os.Bundle;

public interface EventManager {
    void registerListener(Listener listener);

    interface Listener {
        void onEvent(String origin, String name, Bundle params, long timestampInMillis);
    }
}
