package com.velbeno.gifshow.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.ReplaySubject;
import permission.request.PermissionResult;

/**
 * Checks and asks for runtime permissions. A request emits one PermissionResult per permission,
 * in order, and completes: at once for a permission already held, else when the user has answered
 * the system dialog. The dialog is asked for by a headless fragment added to the activity, so the
 * activity must be a FragmentActivity; any other activity gets the current state only.
 */
public final class PermissionRequester {

    private static final String FRAGMENT_TAG = "PermissionRequester";

    private PermissionRequester() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the system would explain the permission, i.e. the user has not denied it for good. */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** Opens the system page of the app's settings, where the user can grant denied permissions. */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static Observable<PermissionResult> requestPermission(Activity activity, String permission) {
        return requestPermissions(activity, new String[] {permission});
    }

    public static Observable<PermissionResult> requestPermissions(Activity activity, String[] permissions) {
        return Observable.defer(() -> {
            List<Observable<PermissionResult>> results = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            RequestFragment fragment = null;
            for (String permission : permissions) {
                if (hasPermission(activity, permission)) {
                    results.add(Observable.just(new PermissionResult(permission, true)));
                } else if (activity instanceof FragmentActivity) {
                    if (fragment == null) {
                        fragment = RequestFragment.of((FragmentActivity) activity);
                    }
                    results.add(fragment.subjectOf(permission));
                    missing.add(permission);
                } else {
                    results.add(Observable.just(new PermissionResult(permission, false)));
                }
            }
            if (fragment != null) {
                fragment.ask(missing.toArray(new String[0]));
            }
            return Observable.concat(results);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    /** Asks the system for permissions on behalf of its activity and hands on the answers. */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;

        private final Map<String, ReplaySubject<PermissionResult>> pending = new HashMap<>();

        static RequestFragment of(FragmentActivity activity) {
            FragmentManager manager = activity.getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
            }
            return fragment;
        }

        Observable<PermissionResult> subjectOf(String permission) {
            ReplaySubject<PermissionResult> subject = pending.get(permission);
            if (subject == null) {
                subject = ReplaySubject.create();
                pending.put(permission, subject);
            }
            return subject;
        }

        @SuppressWarnings("deprecation")
        void ask(String[] permissions) {
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (permissions.length == 0) {
                for (String permission : new ArrayList<>(pending.keySet())) {
                    ReplaySubject<PermissionResult> subject = pending.remove(permission);
                    subject.onNext(new PermissionResult(permission, false));
                    subject.onComplete();
                }
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                ReplaySubject<PermissionResult> subject = pending.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                PermissionResult result = new PermissionResult(permissions[i],
                        i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
                result.rationaleShown = shouldShowRequestPermissionRationale(permissions[i]);
                subject.onNext(result);
                subject.onComplete();
            }
        }
    }
}
