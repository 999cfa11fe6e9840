/*
 * Reacts to each permission event from the stream that RecordCameraComponent.onBindModel
 * subscribes it to, and decides whether the camera starts, a dialog appears or the activity
 * closes. A DialogClose event finishes the activity, and an "allAccept" event starts the camera at
 * once. Every other Permission event appends its grant flag to a list that the component creates
 * for each binding and shares with this callback. The outcome is decided only when that list holds
 * one entry per requested permission, from the collected flags and the rationale state of the
 * requested permissions.
 */
package com.velbeno.gifshow.valmedex.assets.identity.recordvideo;

import androidx.fragment.app.FragmentActivity;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.library.widget.popup.dialog.DialogStyles;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.util.PermissionRequester;

import dialogs.DialogCancelWithCallback;
import app.exception.DialogConfirmWithCallback;
import resource.ResourceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import app.insets.PermissionUtil;

import io.reactivex.functions.Consumer;

import recordstep.ActivityFinisher;

import text.StringUtils;

public final class PermissionCallback<T> implements Consumer {
    public final FragmentActivity activity;
    public final RecordCameraComponent component;
    /**
     * Filled by accept with one flag per permission event; its size is compared with
     * component.permissions.length, so it must start empty.
     */
    public final ArrayList<Boolean> grantedResults;

    public PermissionCallback(FragmentActivity fragmentActivity, RecordCameraComponent recordCameraComponent, ArrayList<Boolean> arrayList) {
        this.activity = fragmentActivity;
        this.component = recordCameraComponent;
        this.grantedResults = arrayList;
    }

    @Override
    public void accept(Object obj) {
        PermissionUtil.PermissionEvent permissionEvent = (PermissionUtil.PermissionEvent) obj;
        if (!PatchProxy.applyVoidOneRefs(permissionEvent, this, PermissionCallback.class, "1")) {
            if (Objects.equals(permissionEvent, PermissionUtil.PermissionEvent.DialogClose.INSTANCE)) {
                this.activity.finish();
            } else if (permissionEvent instanceof PermissionUtil.PermissionEvent.Permission) {
                PermissionUtil.PermissionEvent.Permission permission = (PermissionUtil.PermissionEvent.Permission) permissionEvent;
                // The component emits this name when every permission is already held; it skips
                // the counting below, so no flag is recorded.
                if (Objects.equals(permission.getPermission(), "allAccept")) {
                    this.component.startCamera();
                    return;
                }
                this.grantedResults.add(Boolean.valueOf(permission.isGranted));
                // The outcome is evaluated only on the event that makes the count exactly equal.
                // With the three permissions of API 28 and below, the third event decides; any
                // later events grow the list past that length and are never evaluated.
                if (this.grantedResults.size() == this.component.permissions.length) {
                    ArrayList<Boolean> arrayList = this.grantedResults;
                    boolean z = true;
                    // The list cannot be empty here because its size matches a non-empty
                    // permission array; an empty list would count as all granted.
                    if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
                        Iterator<Boolean> it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            if (!it2.next().booleanValue()) {
                                z = false;
                                break;
                            }
                        }
                    }
                    if (z) {
                        this.component.startCamera();
                    } else if (!anyDeniedShowsRationale()) {
                        // Permission permanently denied: offer to open the settings
                        FragmentActivity dialogActivity = this.activity;
                        String string2 = ResourceUtils.getString(R.string.camera_not_allow_explained);
                        FragmentActivity finishTarget = this.activity;
                        ActivityFinisher activityFinisher = new ActivityFinisher(finishTarget);
                        // A blank message means no dialog is shown and the activity is left open,
                        // not finished.
                        if (!StringUtils.isEmpty(string2)) {
                            KSDialog.Builder builder = new KSDialog.Builder(dialogActivity);
                            builder.setContent(string2);
                            builder.setPositiveText(R.string.go_to_settings);
                            builder.setNegativeText(R.string.cancel);
                            // The positive handler gets both the activity and the finisher, the
                            // negative one only the finisher, so what follows either button
                            // depends on those handlers.
                            builder.onPositive(new DialogConfirmWithCallback(dialogActivity, activityFinisher));
                            builder.onNegative(new DialogCancelWithCallback(activityFinisher));
                            builder.setCancelable(true);
                            DialogStyles.applyDefault(builder).show(PopupInterface.EMPTY_LISTENER);
                        }
                    } else {
                        // Reached when a permission was denied and at least one requested
                        // permission still reports that a rationale should be shown.
                        this.activity.finish();
                    }
                }
            } else {
                // Any event type other than DialogClose or Permission is treated as impossible and
                // throws.
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Checks every requested permission, not only the denied ones, and returns true at the first
     * one that asks for a rationale; it returns false when none does.
     */
    private boolean anyDeniedShowsRationale() {
        for (String name : this.component.permissions) {
            if (PermissionRequester.shouldShowRationale(this.activity, name)) {
                return true;
            }
        }
        return false;
    }
}
