/*
 * Hook that adjusts a notification builder using an enabled flag and string values.
 */
package notification;

import android.app.Notification;

import java.util.List;

public interface NotificationCustomizer { void apply(boolean enabled, Notification.Builder builder, List<String> values); }
