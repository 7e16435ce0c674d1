package app.callbacks2;

import com.alvinex.creator.maker.dalvolia.app.ui.NotificationContent;

public interface NotificationCallback {
    void handle(NotificationContent notificationContent);
}
