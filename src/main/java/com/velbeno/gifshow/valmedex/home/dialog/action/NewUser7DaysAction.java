/*
 * Shows a single-image promotional dialog for new users that leads to the VIP recharge page. The
 * constructor picks three localized image URLs from the dialog config. execute checks that there
 * is no invite code and that more than a day has passed since the stored show time. It then builds
 * a DialogCallback that records the show time and, on confirm, opens the recharge page, and hands
 * the activity and callback to a coroutine block. show7DaysVipDialog re-checks its inputs, fetches
 * the image and only then builds the dialog, reporting start, skip, dismiss and confirm to the
 * listener.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import kotlin.collections.CollectionsKt;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.common.ValmeDexInviteManager;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;
import com.velbeno.image.callercontext.CallerContext;
import com.velbeno.image.fresco.wrapper.ImageCallback;
import com.velbeno.image.fresco.wrapper.ImagePipelineHelper;
import com.velbeno.utility.KLogger;

import device.DeviceUtils;

import com.kwai.library.widget.popup.dialog.KSDialog;

import java.util.List;
import java.util.Map;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.LoginHelper;

import org.jetbrains.annotations.NotNull;

import storage.KeyValueStore;

import app.exception.AppContext;

import home.HomeTracker.HomeTrackerHelper;

import util.DimensionUtils;
import util.ViewFinder;

import unnamed.DialogConfig;
import unnamed.DialogImage;

import kotlinx.coroutines.GlobalScope;

public final class NewUser7DaysAction extends DialogAction {
  /**
   * Log tag for every KLogger call in this class, including the ones in its inner callbacks.
   */
  @NotNull public final String tag;
  /**
   * Key-value store key holding a millisecond timestamp that isPopupDue reads; a missing entry
   * reads as 0.
   */
  @NotNull public final String showKey;
  @NotNull public final String contractTypeKey;
  @NotNull public final String standardTypeKey;
  @NotNull public final String contract70offTypeKey;
  /**
   * Localized URLs for config image entries 0, 1 and 2; each is "" rather than null when the entry
   * or its language is missing.
   */
  @NotNull public String firstImageUrl;
  @NotNull public String secondImageUrl;
  @NotNull public String thirdImageUrl;

  /**
   * The instance built in execute records the show time in both methods and opens the recharge
   * page only on confirm.
   */
  public static interface DialogCallback {
    public abstract void onCancel();

    public abstract void onConfirm();
  }

  // true once more than a day has passed since the time stored under showKey
  public final boolean isPopupDue() {
    // When PatchProxy returns anything other than the PatchProxyResult class marker, that Boolean
    // replaces the check below; the same pattern recurs throughout this class.
    Object apply = PatchProxy.apply(this, NewUser7DaysAction.class, "9");
    if (apply != PatchProxyResult.class) {
      return ((Boolean) apply).booleanValue();
    }
    // The window is 24*60*60*1000 = 86,400,000 ms. A stored time of 0 makes the difference the
    // whole epoch time, so a key never written counts as due. The comparison is strict, so exactly
    // one day is not yet due.
    if (System.currentTimeMillis() - KeyValueStore.INSTANCE.getLong(this.showKey, 0L) > 24 * 60 * 60 * 1000) {
      return true;
    }
    return false;
  }

  @Override
  public void execute() {
    if (PatchProxy.applyVoid(this, NewUser7DaysAction.class, "2")) {
      return;
    }
    KLogger.f(this.tag, "---\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b");
    Object apply = PatchProxy.apply(this, NewUser7DaysAction.class, "6");
    // This passes when there is no invite code and a day has elapsed. show7DaysVipDialog checks
    // the invite code again at show time.
    if (apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue()
        : ValmeDexInviteManager.instance.getInviteCode().length() == 0 && isPopupDue()) {
      KLogger.f(this.tag, "7天弹窗-->满足条件");
      // The activity is captured once here and reused by the confirm callback, even if another
      // activity is current when the user confirms.
      final Activity currentActivity = ActivityContext.getInstance().getCurrentActivity();
      DialogCallback dialogCallback = new DialogCallback() {
        @Override
        public void onCancel() {
          if (PatchProxy.applyVoid(this, getClass(), "2")) {
            return;
          }
          KLogger.f(NewUser7DaysAction.this.tag, "7天弹窗-->取消");
          HomeTrackerHelper.INSTANCE.saveLastShowTime(System.currentTimeMillis());
        }

        @Override
        public void onConfirm() {
          if (PatchProxy.applyVoid(this, getClass(), "1")) {
            return;
          }
          KLogger.f(NewUser7DaysAction.this.tag, "7天弹窗-->确认");
          ValmeDexPageJumper jumper = ValmeDexPageJumper.INSTANCE;
          Activity activity = currentActivity;
          // In a Kotlin $default bridge, mask 2 marks the second parameter as defaulted, so the
          // null passed for it is ignored and only the activity is supplied.
          ValmeDexPageJumper.openVipRechargeDefault$default(jumper, activity, null, 2, null);
          HomeTrackerHelper.INSTANCE.saveLastShowTime(System.currentTimeMillis());
        }
      };
      // The coroutine receives this action, the captured activity and the callback; when the check
      // reports handled, nothing is launched and no listener call is made here.
      if (!PatchProxy.applyVoidTwoRefs(currentActivity, dialogCallback, this, NewUser7DaysAction.class, "3")) {
        // the dialog is shown from a coroutine
        kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NewUser7DaysDialogBlock(this, currentActivity, dialogCallback, null));
      }
    } else {
      KLogger.f(this.tag, "7天弹窗-->不满足条件");
      // When the popup is not due, the listener is told to skip; with no listener, nothing further
      // happens.
      DialogAction.DialogActionListener listener = getListener();
      if (listener != null) {
        listener.onSkip();
      }
    }
  }

  public NewUser7DaysAction(@NotNull DialogConfig item) {
    super(item);
    this.tag = "KLingNewUser7DaysAction";
    this.showKey = "VALMEDEX_7_DAY_FREE_INAPP_PUSH_SHOW";
    this.contractTypeKey = "valmedex_7day_membership_type_contract";
    this.standardTypeKey = "valmedex_7day_membership_type_standard";
    this.contract70offTypeKey = "valmedex_7day_membership_type_contract_70off";
    this.firstImageUrl = "";
    this.secondImageUrl = "";
    this.thirdImageUrl = "";
    // The defaults above are assigned before this check, so a patched constructor leaves all three
    // URLs as "".
    if (PatchProxy.applyVoid(this, NewUser7DaysAction.class, "1")) {
      return;
    }
    // Each image entry's body maps language codes to URLs, as the dialog texts do. The URL for
    // this device's language is taken from entries 0, 1 and 2 in turn.
    String deviceKey = DeviceUtils.getLanguage();
    DialogImage image;
    Map<String, String> body;
    List<DialogImage> imageUrl = getItem().getImageUrl();
    String firstUrl = null;
    // getOrNull returns null for an index past the end, so a one-entry list sets firstImageUrl and
    // leaves the other two as "".
    if (imageUrl != null && (image = CollectionsKt.getOrNull(imageUrl, 0)) != null && (body = image.getBody()) != null) {
      // A language missing from the body map gives null, which the next step turns into "".
      firstUrl = body.get(deviceKey);
    }
    if (firstUrl == null) {
      firstUrl = "";
    }
    this.firstImageUrl = firstUrl;
    List<DialogImage> imageUrl2 = getItem().getImageUrl();
    String secondUrl = null;
    if (imageUrl2 != null && (image = CollectionsKt.getOrNull(imageUrl2, 1)) != null && (body = image.getBody()) != null) {
      secondUrl = body.get(deviceKey);
    }
    if (secondUrl == null) {
      secondUrl = "";
    }
    this.secondImageUrl = secondUrl;
    List<DialogImage> imageUrl3 = getItem().getImageUrl();
    String thirdUrl = null;
    if (imageUrl3 != null && (image = CollectionsKt.getOrNull(imageUrl3, 2)) != null && (body = image.getBody()) != null) {
      thirdUrl = body.get(deviceKey);
    }
    this.thirdImageUrl = thirdUrl != null ? thirdUrl : "";
  }

  /**
   * str is the image URL to show; an empty URL or any invite code turns the call into a skip
   * instead of a dialog.
   */
  public final void show7DaysVipDialog(final Activity activity, final DialogCallback dialogCallback, final String str) {
    if (PatchProxy.applyVoidThreeRefs(activity, dialogCallback, str, this, NewUser7DaysAction.class, "4")) {
      return;
    }
    boolean hasInviteCode = ValmeDexInviteManager.instance.getInviteCode().length() > 0;
    // For example, an invite code of length 3 or a URL of "" both take this branch, and the
    // listener gets only onSkip.
    if (hasInviteCode || str.length() == 0) {
      KLogger.f(this.tag, "7天弹窗-->show7DaysVipDialog 执行下一个 提前结束");
      DialogAction.DialogActionListener listener = getListener();
      if (listener != null) {
        listener.onSkip();
        return;
      }
      return;
    }
    // onStart fires before the image fetch begins, while the dialog itself appears only after the
    // download completes.
    if (!PatchProxy.applyVoid(this, NewUser7DaysAction.class, "7")) {
      DialogAction.DialogActionListener listener2 = getListener();
      if (listener2 != null) {
        listener2.onStart();
      }
    }
    final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(str)).build();
    ImageCallback imageCallback = new ImageCallback() {
      @Override
      public void onCompleted(final Drawable drawable) {
        KwaiDialogOption kwaiDialogOption;
        if (PatchProxy.applyVoidOneRefs(drawable, this, getClass(), "1")) {
          return;
        }
        ImageCallback.super.onCompleted(drawable);
        // A null drawable shows no dialog and sends no further listener call.
        if (drawable != null) {
          KLogger.f(NewUser7DaysAction.this.tag, "7天弹窗-->修改为已显示");
          KSDialog.Builder dialogBuilder = new KSDialog.Builder(activity);
          kwaiDialogOption = KwaiDialogOption.DEFAULT;
          dialogBuilder.setDialogOption(kwaiDialogOption);
          dialogBuilder.setCancelable(true);
          // A cancel reports onCancel to the callback, which records the time, and then onDismiss
          // to the listener.
          dialogBuilder.setOnCancelListener(new PopupInterface.OnCancelListener() {
            @Override
            public final void onCancel(Popup popup, int i) {
              if (PatchProxy.applyVoidObjectInt(getClass(), "1", this, popup, i)) {
                return;
              }
              dialogCallback.onCancel();
              DialogAction.DialogActionListener listener = NewUser7DaysAction.this.getListener();
              if (listener != null) {
                listener.onDismiss();
              }
            }
          });
          dialogBuilder.setBackground(new ColorDrawable(AppContext.getColor(R.color.valmedex_dialog_outside)));
          // The view handed to onViewCreated comes from this layout, which must contain the main
          // image and close views looked up below.
          dialogBuilder.setOnViewStateCallback(new PopupInterface.LayoutCallback(R.layout.valmedex_dialog_rebuild_general_reward) {
            @Override
            public void onViewCreated(final Popup popup, View view) {
              if (PatchProxy.applyVoidTwoRefs(popup, view, this, getClass(), "1")) {
                return;
              }
              // The show time is recorded as soon as the view exists, before the user chooses, and
              // again by whichever callback runs later.
              HomeTrackerHelper.INSTANCE.saveLastShowTime(System.currentTimeMillis());
              View bindWidget = ViewFinder.bindWidget(view, R.id.valmedex_reward_main_image);
              KwaiImageView kwaiImageView = (KwaiImageView) bindWidget;
              View bindWidget2 = ViewFinder.bindWidget(view, R.id.valmedex_reward_close);
              // The close view is hidden, so the dialog ends through an image tap or a cancel.
              bindWidget2.setVisibility(View.GONE);
              ViewGroup.LayoutParams layoutParams = kwaiImageView.getLayoutParams();
              // The width is 74% of the screen, truncated: on a 1080 px screen, 1080*0.74 = 799.2
              // becomes 799.
              layoutParams.width = (int) (DimensionUtils.getScreenWidth(activity) * 0.74f);
              layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
              // The height follows from the image's own ratio. A 600x900 drawable gives about
              // 0.667, so at 799 px wide it is about 1198 px tall. The float cast keeps the
              // fraction that int division would drop.
              kwaiImageView.setAspectRatio((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight());
              kwaiImageView.setImageDrawable(drawable);
              kwaiImageView.setLayoutParams(layoutParams);
              final NewUser7DaysAction.DialogCallback dialogCallback2 = dialogCallback;
              final NewUser7DaysAction newUser7DaysAction = NewUser7DaysAction.this;
              final Activity activity2 = activity;
              kwaiImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                  if (PatchProxy.applyVoidOneRefs(view2, this, getClass(), "1")) {
                    return;
                  }
                  // The popup closes first, whether or not a login is needed.
                  popup.dismiss();
                  LoginHelper instance = LoginHelper.INSTANCE;
                  // A logged-out user goes through requireLogin, and onConfirm, which opens the
                  // recharge page, runs only from its Runnable; a logged-in user confirms at once.
                  if (!instance.isLogined()) {
                    final NewUser7DaysAction.DialogCallback dialogCallback3 = dialogCallback2;
                    instance.requireLogin(activity2, new Runnable() {
                      @Override
                      public final void run() {
                        if (PatchProxy.applyVoid(this, getClass(), "1")) {
                          return;
                        }
                        dialogCallback3.onConfirm();
                      }
                    });
                  } else {
                    dialogCallback2.onConfirm();
                  }
                  // The listener's onConfirm fires immediately in both branches, without waiting
                  // for the login to finish.
                  DialogAction.DialogActionListener listener = newUser7DaysAction.getListener();
                  if (listener != null) {
                    listener.onConfirm();
                  }
                }
              });
            }
          });
          dialogBuilder.show();
        }
      }
    };
    // The CallerContext tags this fetch with the ":kl-features:home" biz string; the result
    // arrives in imageCallback.
    CallerContext.Builder newBuilder = CallerContext.newBuilder();
    newBuilder.setBiz(":kl-features:home");
    ImagePipelineHelper.fetchImage(request, imageCallback, newBuilder.build());
  }
}
