// Stand-in for the Firebase analytics connector (not served here), under the name the code uses; see README.
package connector;

public interface EventConnector {
    /** The connector's listener (AnalyticsConnectorListener); Channel is the kind that receives messages. */
    interface Sender {
    }
}
