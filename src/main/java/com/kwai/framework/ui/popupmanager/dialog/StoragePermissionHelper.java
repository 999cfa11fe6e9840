/*
 * Helpers for runtime permissions and for the confirmation dialog shown before a storage
 * permission request. requestPermission returns at once for a granted permission and otherwise
 * builds an Observable from SinglePermissionDialogConsumer. showPermissionDialog either signals
 * the emitter at once or shows the dialog, whose buttons and dismissal report to that emitter.
 */
package com.kwai.framework.ui.popupmanager.dialog;

import android.Manifest;
import android.app.Activity;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.util.PermissionRequester;

import app.dialog2.DialogConfirmEmitter;
import app.dialog2.DialogNegativeEmitter;
import app.dialog2.PopupCompleteListener;
import app.dialog2.ActivityTargetMapper;
import app.dialog2.SinglePermissionDialogConsumer;

import com.kwai.library.widget.popup.dialog.DialogAnimationConfig;
import com.kwai.library.widget.popup.dialog.DialogStyleConfig;

import io.reactivex.Observable;

import io.reactivex.Emitter;

import permission.request.PermissionResult;

import com.kwai.library.widget.popup.dialog.KSDialog;

import schedulers.AppSchedulers;

public class StoragePermissionHelper {

  /**
   * True only if every listed permission is granted, stopping at the first missing one; with no
   * permissions given it returns true.
   */
  public static boolean hasPermissions(Activity activity, String... permissions) {
    for (String permission : permissions) {
      if (!PermissionRequester.hasPermission(activity, permission)) {
        return false;
      }
    }
    return true;
  }

  /**
   * An already granted permission emits one granted result at once, with no dialog. Otherwise the
   * dialog flow is subscribed on the main thread (it shows a dialog) and mapped through ActivityTargetMapper.
   */
  public static Observable<PermissionResult> requestPermission(Activity activity, String permission) {
    if (StoragePermissionHelper.hasPermissions(activity, permission)) {
      return Observable.just(new PermissionResult(permission, true));
    }
    return Observable.create(new SinglePermissionDialogConsumer(activity, permission))
        .subscribeOn(AppSchedulers.MAIN)
        .flatMap(new ActivityTargetMapper(activity, permission));
  }

  /**
   * Each outcome goes to the emitter: reject through DialogNegativeEmitter, continue through
   * DialogConfirmEmitter with forceHandle, and dismissal through PopupCompleteListener. The dialog
   * is cancelable, so it can be closed without either button.
   */
  public static void showDialog(Activity activity, Emitter emitter, int titleResId, int tipResId, boolean forceHandle) {
    KSDialog.Builder dialogBuilder = new KSDialog.Builder(activity);
    dialogBuilder.setPopupType(105);
    dialogBuilder.setTitle(titleResId);
    dialogBuilder.setMessage(tipResId);
    dialogBuilder.setNegativeText(R.string.permission_button_reject);
    dialogBuilder.setPositiveText(R.string.permission_button_continue);
    dialogBuilder.addConfig(new DialogStyleConfig());
    dialogBuilder.addConfig(new DialogAnimationConfig());
    dialogBuilder.setOnNegative(new DialogNegativeEmitter(emitter));
    dialogBuilder.setOnPositive(new DialogConfirmEmitter(forceHandle, emitter));
    dialogBuilder.setCancelable(true);
    dialogBuilder.setViewCreator(new PopupInterface.LayoutCreator(R.layout.permission_action_button_layout));
    dialogBuilder.setOnDismissListener(new PopupCompleteListener(emitter)).show();
  }

  public static void showPermissionDialog(Activity activity, Emitter emitter, int titleResId, int tipResId,
      String[] permissions, boolean forceHandle) {
    boolean hasStoragePermission = false;
    for (String permission : permissions) {
      if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) ||
          Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
        hasStoragePermission = true;
        break;
      }
    }
    // With no read or write external storage permission in the array, no dialog is shown: the
    // emitter gets 0 and completes. For example, CAMERA alone emits 0, while CAMERA with
    // READ_EXTERNAL_STORAGE shows the dialog. An empty array also emits 0.
    if (!hasStoragePermission) {
      emitter.onNext(0);
      emitter.onComplete();
      return;
    }
    StoragePermissionHelper.showDialog(activity, emitter, titleResId, tipResId, forceHandle);
  }
}
