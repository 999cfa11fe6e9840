package permission;

/** The push settings page's entry that leads to the notification permission (a point a hot patch may take over). */
public final class NotificationPermissionEntry {
    private NotificationPermissionEntry() {
    }
}
