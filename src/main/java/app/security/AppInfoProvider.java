/*
 * Exposes the app version, current user id, device id and KPN as strings.
 */
package app.security;

public interface AppInfoProvider {
    String getAppVer();

    String getCurrentUserId();

    String getDeviceId();

    String getKPN();
}
