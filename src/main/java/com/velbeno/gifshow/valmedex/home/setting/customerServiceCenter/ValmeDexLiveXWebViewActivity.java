/*
 * Shows a web page in a Yoda web-view activity and lets it reach the app through a JavaScript
 * bridge and media permission requests. When a web-view fragment attaches, the activity adds a
 * page-finished listener and a WebViewSetupCallback. That callback, on web-view creation, installs
 * JsBridge and a PermissionWebChromeClient. The chrome client turns a page's audio or video
 * capture request into Android permission names and passes them with a wrapper around the request
 * to its handler. Results for request code 1002 come back to onRequestPermissionsResult. It calls
 * and then clears permissionCallback, and shows a dialog when any permission was refused.
 */
package com.velbeno.gifshow.valmedex.home.setting.customerServiceCenter;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kuaishou.webkit.PermissionRequest;
import com.kuaishou.webkit.WebChromeClient;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

import app.valmedex.customerservice.PermissionGrantHandler;
import app.valmedex.customerservice.AppSettingsClickListener;
import app.valmedex.customerservice.PermissionDenyHandler;
import app.valmedex.customerservice.WebViewPageFinishedListener;

import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import statusbar.StatusBarUtils;

import app.exception.NavigationBarUtil;
import app.helper.ResUtils;

@SourceDebugExtension("SMAP\nValmeDexLiveXWebViewActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexLiveXWebViewActivity.kt\ncom/velbeno/gifshow/valmedex/home/setting/customerServiceCenter/ValmeDexLiveXWebViewActivity\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 4 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,345:1\n3829#2:346\n4344#2,2:347\n12413#2,2:354\n774#3:349\n865#3,2:350\n37#4,2:352\n*S KotlinDebug\n*F\n+ 1 ValmeDexLiveXWebViewActivity.kt\ncom/velbeno/gifshow/valmedex/home/setting/customerServiceCenter/ValmeDexLiveXWebViewActivity\n*L\n276#1:346\n276#1:347,2\n311#1:354,2\n286#1:349\n286#1:350,2\n296#1:352,2\n*E\n")
public final class ValmeDexLiveXWebViewActivity
extends KwaiYodaWebViewActivity {
    @NotNull
    public static final ValmeDexLiveXWebViewActivity.Companion Companion = new ValmeDexLiveXWebViewActivity.Companion(null);
    /**
     * Consumed by onRequestPermissionsResult for code 1002: invoked with the overall grant result,
     * then set to null. Null means nothing is waiting.
     */
    @Nullable
    public Function1<? super Boolean, Unit> permissionCallback;
    public boolean scriptInjected;

    @Override
    public void onAttachFragment(@NotNull Fragment fragment) {
        if (PatchProxy.applyVoidOneRefs(fragment, this, ValmeDexLiveXWebViewActivity.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The base class handles every fragment first; only KwaiYodaWebViewFragment instances get
        // the extra listeners.
        super.onAttachFragment(fragment);
        if (fragment instanceof KwaiYodaWebViewFragment) {
            KwaiYodaWebViewFragment webViewFragment = (KwaiYodaWebViewFragment) fragment;
            // Slot "2" lets PatchProxy replace the listener wiring.
            if (!PatchProxy.applyVoidOneRefs(webViewFragment, this, ValmeDexLiveXWebViewActivity.class, "2")) {
                webViewFragment.addPageListener(new WebViewPageFinishedListener(this));
                // This is a field assignment, so it replaces any web-view-created listener the
                // fragment already held.
                webViewFragment.webViewCreatedListener = new WebViewSetupCallback(this);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, ValmeDexLiveXWebViewActivity.class, "8")) {
            return;
        }
        super.onCreate(bundle);
        NavigationBarUtil.setNavigationBarColor(this.getWindow(), this.getResources().getColor(2131099750));
        // -16777216 is the ARGB int 0xFF000000, opaque black.
        StatusBarUtils.setStatusBar(this, -16777216, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        if (PatchProxy.applyVoidIntObjectObject(ValmeDexLiveXWebViewActivity.class, "5", this, requestCode, permissions, grantResults)) {
            return;
        }
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes get only the base-class handling, and permissionCallback stays
        // untouched.
        if (requestCode != 1002) {
            return;
        }
        // granted only if every requested permission was granted
        boolean allGranted = true;
        for (int result : grantResults) {
            // 0 is PackageManager.PERMISSION_GRANTED. An empty grantResults leaves allGranted
            // true.
            if (result != 0) {
                allGranted = false;
                break;
            }
        }
        // The stored callback is read, invoked and cleared in that order, so it never runs twice
        // for one result.
        Function1<? super Boolean, Unit> callback = this.permissionCallback;
        if (callback != null) {
            callback.invoke(allGranted);
        }
        this.permissionCallback = null;
        // The dialog appears only on refusal. Slot "6" lets PatchProxy replace it.
        if (!allGranted && !PatchProxy.applyVoid(this, ValmeDexLiveXWebViewActivity.class, "6")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(ResUtils.getString(2131838481));
            builder.setMessage(ResUtils.getString(2131838482));
            builder.setPositiveButton(ResUtils.getString(2131824427), new AppSettingsClickListener(this));
            // A null listener just dismisses the dialog when cancel is pressed.
            builder.setNegativeButton(ResUtils.getString(com.kwai.kling.R.string.cancel), null);
            builder.show();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public final class JsBridge {

        @JavascriptInterface
        public final void back(@NotNull String param) {
            if (PatchProxy.applyVoidOneRefs(param, this, JsBridge.class, "1")) {
                return;
            }
            // The parameter is only null-checked; back and close both just finish the activity.
            Intrinsics.checkNotNullParameter(param, "param");
            ValmeDexLiveXWebViewActivity.this.finish();
        }

        @JavascriptInterface
        public final void close(@NotNull String param) {
            if (PatchProxy.applyVoidOneRefs(param, this, JsBridge.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(param, "param");
            ValmeDexLiveXWebViewActivity.this.finish();
        }

        @JavascriptInterface
        public final void log(@NotNull String message) {
            if (PatchProxy.applyVoidOneRefs(message, this, JsBridge.class, "3")) {
                return;
            }
            // After the null check, the message is not used.
            Intrinsics.checkNotNullParameter(message, "message");
        }

        @JavascriptInterface
        @NotNull
        public final String getDataFromApp() {
            // Returns the same fixed JSON text on every call, built from no app state.
            return "{\n    \"visitorId\": \"unique-visitor-id\",\n    \"account\": {\n        \"accountId\": \"1234567890\",\n        \"name\": \"Sample User\",\n        \"email\": \"sample.user@mail.example\"\n    }\n}";
        }
    }

    /**
     * Static so it holds only the activity and handler it is given, not an implicit outer
     * instance.
     */
    public static final class PermissionWebChromeClient
    extends WebChromeClient {

        @NotNull
        public final FragmentActivity activity;
        /**
         * Receives Android permission names plus a Boolean callback that the request wrapper
         * provides.
         */
        @NotNull
        public final Function2<String[], Function1<? super Boolean, Unit>, Unit> permissionHandler;

        public PermissionWebChromeClient(@NotNull FragmentActivity activity, @NotNull Function2<? super String[], ? super Function1<? super Boolean, Unit>, Unit> permissionCallback) {
            super();
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(permissionCallback, "permissionCallback");
            this.activity = activity;
            // Unchecked cast that narrows the declared wildcard type to the field's type.
            this.permissionHandler = (Function2<String[], Function1<? super Boolean, Unit>, Unit>) (Function2) permissionCallback;
        }

        @Override
        public void onPermissionRequest(@NotNull PermissionRequest request) {
            if (PatchProxy.applyVoidOneRefs(request, this, PermissionWebChromeClient.class, "1")) {
                return;
            }
            Intrinsics.checkNotNullParameter(request, "request");
            // The request is handled on the activity's UI thread.
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    PermissionWebChromeClient client = PermissionWebChromeClient.this;
                    PermissionRequest permissionRequest = request;
                    Objects.requireNonNull(client);
                    if (!PatchProxy.applyVoidOneRefs(permissionRequest, client, PermissionWebChromeClient.class, "2")) {
                        String[] resources = permissionRequest.getResources();
                        // Throws if the request reports null resources.
                        Intrinsics.checkNotNull(resources);
                        // Audio is checked first. For resources [AUDIO_CAPTURE, VIDEO_CAPTURE]
                        // this branch runs and asks for only RECORD_AUDIO and
                        // MODIFY_AUDIO_SETTINGS.
                        if (ArraysKt.contains(resources, "android.webkit.resource.AUDIO_CAPTURE")) {
                            if (!PatchProxy.applyVoidOneRefs(permissionRequest, client, PermissionWebChromeClient.class, "3")) {
                                String[] permissions = {"android.permission.RECORD_AUDIO",
                                        "android.permission.MODIFY_AUDIO_SETTINGS"};
                                // The request is wrapped in PermissionGrantHandler, which receives
                                // the Boolean outcome.
                                client.permissionHandler.invoke(permissions, new PermissionGrantHandler(permissionRequest));
                            }
                        } else if (ArraysKt.contains(resources, "android.webkit.resource.VIDEO_CAPTURE")) {
                            if (!PatchProxy.applyVoidOneRefs(permissionRequest, client, PermissionWebChromeClient.class, "4")) {
                                String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                                        "android.permission.MODIFY_AUDIO_SETTINGS"};
                                // Video-only requests ask for camera plus the two audio
                                // permissions, with the request wrapped in PermissionDenyHandler.
                                client.permissionHandler.invoke(permissions, new PermissionDenyHandler(permissionRequest));
                            }
                        } else {
                            // Any other resource is refused at once without asking the user.
                            permissionRequest.deny();
                        }
                    }
                }
            });
        }

        @Override
        public void onPermissionRequestCanceled(@NotNull PermissionRequest permissionRequest) {
            if (PatchProxy.applyVoidOneRefs(permissionRequest, this, PermissionWebChromeClient.class, "5")) {
                return;
            }
            // Only null-checks the request and defers to the base class.
            Intrinsics.checkNotNullParameter(permissionRequest, "request");
            super.onPermissionRequestCanceled(permissionRequest);
        }
    }

}
