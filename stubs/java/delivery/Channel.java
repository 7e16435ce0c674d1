// Stand-in for the Firebase analytics connector listener (onMessageTriggered), under the name the code uses; see README.
package delivery;

import android.os.Bundle;

import connector.EventConnector;

public interface Channel extends EventConnector.Sender {
    void send(int id, Bundle extras);
}
