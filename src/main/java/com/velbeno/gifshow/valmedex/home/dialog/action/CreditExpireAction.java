/*
 * Shows a dialog about a granted credit, gated on the stored commerce-reach value. It fetches
 * account points off the main thread and, back on the main thread, picks the first point flagged
 * for a grant dialog. A stored last-show time limits the dialog to once per grant validity window.
 * Localized title and body come from the config texts: index 0 for normal grants, index 1 for
 * trial ones. When it decides not to show, it calls the listener's onSkip; a shown dialog calls
 * onStart, and later onDismiss through CreditExpireDismissListener.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;

import app.valmedex.ValmeDexApiFactory;
import app.exception.AppContext;
import network.ResponseMapper;
import kotlin.collections.CollectionsKt;
import storage.KeyValueStore;
import io.reactivex.android.schedulers.AndroidSchedulers;
import clock.ServerClock;
import com.kwai.library.widget.popup.dialog.KSDialog;
import io.reactivex.functions.Consumer;
import valmedex.model.ValmeDexAccountPointInfo;
import valmedex.model.ValmeDexAccountPoint;
import valmedex.model.ValmeDexAccountPointData;
import home.HomeTracker;
import app.valmedex.dialog2.VipAwardPopup;
import unnamed.DialogConfig;
import unnamed.DialogText;
import schedulers.AppSchedulers;
import device.DeviceUtils;
import app.util9.DayUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class CreditExpireAction extends DialogAction {

    @NotNull
    public static final Companion Companion = new Companion(null);

    public CreditExpireAction(@NotNull DialogConfig item) {
        super(item);
        Intrinsics.checkNotNullParameter(item, "item");
    }

    /**
     * The gated-out case calls onSkip synchronously, while the network outcomes reach the listener
     * later, on the main thread, through the subscriber.
     */
    @Override
    public void execute() {
        if (PatchProxy.applyVoid(this, CreditExpireAction.class, "1")) {
            return;
        }

        // Only commerce-reach states 2 and 5 may see this dialog
        HomeTracker tracker = HomeTracker.INSTANCE;
        Object payUserResult = PatchProxy.apply(tracker, HomeTracker.class, "6");
        boolean isPayUser;
        if (payUserResult != PatchProxyResult.class) {
            isPayUser = (Boolean) payUserResult;
        } else {
            // A missing key reads as 0, which is neither 2 nor 5, so a user with no stored value
            // is skipped.
            int commerceReach = KeyValueStore.instance.getInt("valmedex_key_commerce_reach", 0);
            isPayUser = commerceReach == 2 || commerceReach == 5;
        }
        if (!isPayUser) {
            DialogActionListener listener = getListener();
            if (listener != null) {
                listener.onSkip();
            }
            return;
        }

        final String language = DeviceUtils.getLanguage();
        List<DialogText> texts = getItem().getText();
        // getOrNull yields null instead of throwing when the config has fewer texts; for example,
        // a single entry leaves vipText null, so trial grants then get empty strings.
        final DialogText normalText = texts != null ? CollectionsKt.getOrNull(texts, 0) : null;
        List<DialogText> vipTexts = getItem().getText();
        final DialogText vipText = vipTexts != null ? CollectionsKt.getOrNull(vipTexts, 1) : null;
        // The request runs on the IO scheduler and passes through ResponseMapper; observeOn then
        // moves both handlers onto the Android main thread so they may build views.
        ValmeDexApiFactory.getService().getPoint()
                .subscribeOn(AppSchedulers.io())
                .map(new ResponseMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ValmeDexAccountPointInfo>() {
                    @Override
                    public final void accept(ValmeDexAccountPointInfo response) {
                        if (PatchProxy.applyVoidOneRefs(response, this, this.getClass(), "1")) {
                            return;
                        }

                        ValmeDexAccountPointData data = response.getData();
                        ValmeDexAccountPoint bonusPoint = null;
                        List<ValmeDexAccountPoint> points = data != null ? data.getPoints() : null;
                        if (points != null) {
                            // Only the first point with showGrantDialog set is used and later
                            // flagged points are ignored; a null data object or point list falls
                            // through to onSkip.
                            for (ValmeDexAccountPoint element : points) {
                                if (element.getShowGrantDialog()) {
                                    bonusPoint = element;
                                    break;
                                }
                            }
                        }
                        if (bonusPoint != null) {
                            Object shouldShowResult = PatchProxy.applyOneRefs(bonusPoint, CreditExpireAction.this, CreditExpireAction.class, "2");
                            boolean shouldShow;
                            if (shouldShowResult != PatchProxyResult.class) {
                                shouldShow = (Boolean) shouldShowResult;
                            } else {
                                // Show only for an untouched grant that was not already shown within its validity period
                                shouldShow = bonusPoint.getBalance() == bonusPoint.getAmount();
                                // With balance 500 and amount 500 the grant counts as untouched. A
                                // stored time of 0 means never shown, so the window check is
                                // skipped and the dialog shows. A stored time between start and
                                // end time, inclusive, blocks it.
                                long lastShowTime = KeyValueStore.instance.getLong("valmedex_key_credit_expire_show", 0L);
                                if (lastShowTime != 0L) {
                                    shouldShow = shouldShow
                                            && !(bonusPoint.getStartTime() <= lastShowTime && lastShowTime <= bonusPoint.getEndTime());
                                }
                            }
                            if (shouldShow) {
                                // The show time is written before any view work, so this grant is
                                // not offered again while the stored time stays inside its window.
                                KeyValueStore.instance.putLong("valmedex_key_credit_expire_show", ServerClock.now());
                                long startTime = bonusPoint.getStartTime();
                                Object formatted = PatchProxy.applyLongObject(DayUtils.class, "2", DayUtils.instance, startTime, "yyyy.MM.dd");
                                String dateString;
                                if (formatted != PatchProxyResult.class) {
                                    dateString = (String) formatted;
                                } else {
                                    // SimpleDateFormat uses the device default locale and time
                                    // zone, so the printed day for the same start time can differ
                                    // between devices.
                                    dateString = new SimpleDateFormat("yyyy.MM.dd").format(new Date(startTime));
                                }
                                // A trial grant takes the second config text and a normal grant
                                // the first; a missing text, map or language key gives an empty
                                // title or content, never null.
                                boolean isVip2 = bonusPoint.getTrial();
                                String title;
                                String content;
                                if (!isVip2) {
                                    Map<String, String> titles = normalText != null ? normalText.getTitle() : null;
                                    String title2 = titles != null ? titles.get(language) : null;
                                    title = title2 != null ? title2 : "";
                                    Map<String, String> contents = normalText != null ? normalText.getContent() : null;
                                    String value2 = contents != null ? contents.get(language) : null;
                                    content = value2 != null ? value2 : "";
                                } else {
                                    Map<String, String> titles = vipText != null ? vipText.getTitle() : null;
                                    String title3 = titles != null ? titles.get(language) : null;
                                    title = title3 != null ? title3 : "";
                                    Map<String, String> contents = vipText != null ? vipText.getContent() : null;
                                    String value3 = contents != null ? contents.get(language) : null;
                                    content = value3 != null ? value3 : "";
                                }

                                CreditExpireAction action = CreditExpireAction.this;
                                // Integer division drops the remainder: an amount of 1250 gives
                                // 12.
                                long amount = bonusPoint.getAmount() / 100;
                                if (PatchProxy.isSupport(CreditExpireAction.class) && PatchProxy.applyVoidFourRefs(amount, dateString, title, content, action, CreditExpireAction.class, "3")) {
                                    return;
                                }

                                Activity activity = ActivityContext.getInstance().getCurrentActivity();
                                // The dialog needs a current activity to be built, so without one
                                // the method returns here.
                                if (activity == null) {
                                    return;
                                }

                                DialogActionListener listener = action.getListener();
                                if (listener != null) {
                                    // onStart is called before the dialog is built and shown; the
                                    // matching onDismiss comes from CreditExpireDismissListener
                                    // when the dialog closes.
                                    listener.onStart();
                                }

                                KSDialog.Builder builder = new KSDialog.Builder(activity);
                                builder.setDialogOption(KwaiDialogOption.DEFAULT);
                                // Cancelable lets the user close it without a button, and any
                                // close goes through the dismiss listener set next.
                                builder.setCancelable(true);
                                builder.setOnDismissListener(new CreditExpireDismissListener(action));
                                builder.setBackground(new ColorDrawable(AppContext.getColor(2131104960)));
                                VipAwardPopup binder = new VipAwardPopup(amount, title, content, dateString, activity, action, 2131558753);
                                builder.setViewBinder(binder);
                                builder.show();
                                return;
                            }
                        }

                        // Reached when no flagged point exists or the show check rejects the
                        // grant.
                        DialogActionListener listener = CreditExpireAction.this.getListener();
                        if (listener != null) {
                            listener.onSkip();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        if (PatchProxy.applyVoidOneRefs(it, this, this.getClass(), "1")) {
                            return;
                        }

                        // A failed request or mapping is treated as nothing to show and reported
                        // through onSkip.
                        DialogActionListener listener = CreditExpireAction.this.getListener();
                        if (listener != null) {
                            listener.onSkip();
                        }

                    }
                });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
