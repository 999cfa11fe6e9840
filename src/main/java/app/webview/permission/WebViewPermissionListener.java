/*
 * Handles the results of a runtime permission request made for a WebView and routes them into the
 * shared permissionState. A location result answers a pending h callback once, while audio, camera
 * and protected-media results add matching webkit resource names to g, passed to f in one grant
 * call. Afterwards any entries left in k go to d, and the return value reports whether k was
 * empty.
 */
package app.webview.permission;

import android.content.pm.PackageManager;

import com.reactnativecommunity.webview.RNCWebViewManager;

public final class WebViewPermissionListener implements com.facebook.react.modules.core.PermissionListener {
    public final RNCWebViewManager.e_2 permissionState;

    // Returns true once no permissions remain pending.
    @Override
    public final boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean pendingLeft = true;
        this.permissionState.j = false;
        boolean mediaHandled = false;
        // grantResults is read at the same index, so it must be at least as long as permissions.
        for (int index = 0; index < permissions.length; index++) {
            String permission = permissions[index];
            RNCWebViewManager.e_2 state = this.permissionState;
            // Every value other than PERMISSION_GRANTED counts as denied.
            boolean granted = grantResults[index] == PackageManager.PERMISSION_GRANTED;
            // Both h and i must be set; they are cleared after the call so the answer is given
            // only once.
            if (permission.equals("android.permission.ACCESS_FINE_LOCATION") && state.h != null && state.i != null) {
                if (granted) {
                    state.h.invoke(state.i, true, false);
                } else {
                    state.h.invoke(state.i, false, false);
                }
                state.h = null;
                state.i = null;
            }
            if (permission.equals("android.permission.RECORD_AUDIO")) {
                if (granted && state.g != null) {
                    state.g.add("android.webkit.resource.AUDIO_CAPTURE");
                }
                // Marked as handled even when denied, so f still receives grant below with
                // whatever g holds.
                mediaHandled = true;
            }
            if (permission.equals("android.permission.CAMERA")) {
                if (granted && state.g != null) {
                    state.g.add("android.webkit.resource.VIDEO_CAPTURE");
                }
                mediaHandled = true;
            }
            if (permission.equals("android.webkit.resource.PROTECTED_MEDIA_ID")) {
                if (granted && state.g != null) {
                    state.g.add("android.webkit.resource.PROTECTED_MEDIA_ID");
                }
                mediaHandled = true;
            }
        }
        // Example: RECORD_AUDIO granted and CAMERA denied leave only AUDIO_CAPTURE in g, so grant
        // gets a one-element array; with every media permission denied it gets an empty one.
        // Clearing f and g stops a second grant.
        if (mediaHandled && this.permissionState.f != null && this.permissionState.g != null) {
            this.permissionState.f.grant((String[]) this.permissionState.g.toArray(new String[0]));
            this.permissionState.f = null;
            this.permissionState.g = null;
        }
        // A non-empty k is passed to d and the method returns false; an empty k returns true.
        if (!this.permissionState.k.isEmpty()) {
            this.permissionState.d(this.permissionState.k);
        } else {
            pendingLeft = false;
        }
        return !pendingLeft;
    }

    public WebViewPermissionListener(RNCWebViewManager.e_2 permissionState) {
        this.permissionState = permissionState;
    }
}
