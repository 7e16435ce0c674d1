// Stand-in for an internal class of the Google Mobile Ads SDK (not served here; no ads are served: no fill), under the name the code uses; see README.
package adsclient;

import java.util.Map;

import org.json.JSONObject;

public final class ClientServices {
    public static final ClientServices instance = new ClientServices();

    public final JsonHelper jsonHelper = new JsonHelper();

    private ClientServices() {
    }

    public static final class JsonHelper {
        public JSONObject toJson(Map<String, ?> map) {
            return new JSONObject(map);
        }
    }
}
