package account;

import com.velbeno.gifshow.activity.GifshowActivity;

/**
 * The sign-in plugin's (service id 1632950606) part for a scanned sign-in code: after the server
 * has taken the scan of another device's sign-in code, it asks this user to confirm that sign-in.
 * The source is "2" for a code picked from the album, "1" for one the camera scanned.
 */
public interface AccountLoginHelper {
    void confirmLogin(GifshowActivity activity, String qrLoginToken, String loginText, int result, String source);
}
