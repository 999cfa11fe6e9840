/*
 * Exposes string getters, among them user agent, app version and access token.
 */
package app.info2;

public interface AppInfo {
    String getUid();
    String getKpn();
    String getKpf();

    String getUserAgent();

    String getDeviceId2();

    String getAppVersion();
    String getAccessToken();
}
