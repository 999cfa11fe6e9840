/*
 * Bridges a web page's permission request to Android runtime permissions for the hosting activity.
 * From the requested permissions it keeps only RECORD_AUDIO and MODIFY_AUDIO_SETTINGS. If none of
 * those were requested, or all of them are already held, the callback gets true at once. Otherwise
 * the callback is stored in the activity's permissionCallback field, and the missing permissions
 * are requested under request code 1002. On that path this method never calls the callback itself;
 * the answer comes through the stored field.
 */
package app.valmedex.customerservice;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.setting.customerServiceCenter.ValmeDexLiveXWebViewActivity;
import com.velbeno.gifshow.valmedex.home.setting.customerServiceCenter.WebViewConfigurer;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestInvoker implements Function2<String[], Function1<? super Boolean, ? extends Unit>, Unit> {
    public final ValmeDexLiveXWebViewActivity activity;

    public PermissionRequestInvoker(ValmeDexLiveXWebViewActivity valmeDexLiveXWebViewActivity) {
        this.activity = valmeDexLiveXWebViewActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(String[] strArr, Function1<? super Boolean, ? extends Unit> function1) {
        ValmeDexLiveXWebViewActivity activity = this.activity;
        Object result = PatchProxy.applyThreeRefsWithListener(activity, strArr, function1, null, WebViewConfigurer.class, "2");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            // A null permissions array or a null callback throws here, before any permission
            // check.
            Intrinsics.checkNotNullParameter(strArr, "permissions");
            Intrinsics.checkNotNullParameter(function1, "callback");
            Objects.requireNonNull(activity);
            if (!PatchProxy.applyVoidTwoRefs(strArr, function1, activity, ValmeDexLiveXWebViewActivity.class, "4")) {
                // Only audio permissions are checked at runtime; anything else is granted directly
                ArrayList<String> audioPermissions = new ArrayList<>();
                // Example: ["android.permission.CAMERA", "android.permission.RECORD_AUDIO"] keeps
                // only RECORD_AUDIO. ["android.permission.CAMERA"] alone keeps nothing and is
                // answered true without any check. Duplicates are kept, so a permission listed
                // twice is checked and requested twice.
                for (String permission : strArr) {
                    if (Intrinsics.areEqual(permission, "android.permission.RECORD_AUDIO")
                            || Intrinsics.areEqual(permission, "android.permission.MODIFY_AUDIO_SETTINGS")) {
                        audioPermissions.add(permission);
                    }
                }
                if (audioPermissions.isEmpty()) {
                    function1.invoke(Boolean.TRUE);
                } else {
                    ArrayList<String> missingPermissions = new ArrayList<>();
                    for (String permission : audioPermissions) {
                        // A permission counts as missing whenever it is anything other than
                        // PERMISSION_GRANTED.
                        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                            missingPermissions.add(permission);
                        }
                    }
                    if (missingPermissions.isEmpty()) {
                        function1.invoke(Boolean.TRUE);
                    } else {
                        // A later request replaces any callback still stored from an earlier one.
                        activity.permissionCallback = (Function1<? super Boolean, Unit>) function1;
                        // Only the permissions that are not yet held are requested.
                        ActivityCompat.requestPermissions(activity, missingPermissions.toArray(new String[0]), 1002);
                    }
                }
            }
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(WebViewConfigurer.class, "2");
        }
        return unit;
    }
}
