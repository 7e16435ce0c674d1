// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), under the name the code uses; see README.
package events;

public interface EventSource {
    interface Listener {
        void onEvent();
    }
}
