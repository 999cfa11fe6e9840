/*
 * Base bottom-sheet login popup. The four-argument constructor stores the host context, the
 * visibility listener, the page parameters and the result listener, then builds twelve
 * BehaviorSubjects and subscribes a consumer bound to this popup to nine of them. Subclasses
 * supply a layout id and a hook for the inflated view: createView stores the Popup, and
 * createContentView inflates the layout, passes it to onContentViewCreated, then calls the
 * listener's onShow. Several closing paths report result code 0 through dispatchResult: dismiss,
 * back press, and onDismiss with status 1. Most methods first ask PatchProxy, and return its value
 * or return early when it reports the call as handled.
 */
package app.login.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetViewCallback;

import app.callback5.ActivityResultListener;
import accountmodel.LoginResponse;
import app.login4.VisibilityListener;
import loginmodel.LoginPageParams;
import kcmp.tag.TagQuery;
import kotlin.jvm.internal.Intrinsics;
import inflater.ViewInflater;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractLoginPopup extends BottomSheetViewCallback implements PopupInterface.OnVisibilityListener, TagQuery {
    /**
     * Host context; it stays null when only the no-argument constructor has run.
     */
    @Nullable
    public Context context;
    /**
     * Told onShow from createContentView and onDismiss from onPopupDismiss; both calls are skipped
     * while it is null.
     */
    @Nullable
    public VisibilityListener callback;
    /**
     * Receives every code passed to dispatchResult; while it is null, results are dropped.
     */
    @Nullable
    public ActivityResultListener resultCallback;

    /**
     * The no-argument constructor fills this with a new LoginPageParams unless PatchProxy handles
     * that call, and the four-argument constructor then overwrites it with the caller's value.
     */
    @NotNull
    public LoginPageParams loginParams;
    /**
     * Assigned in createView; both onBackPressed and dismissPopupIfShowing act only while it is
     * non-null and showing.
     */
    @Nullable
    public Popup popup;

    /**
     * The four-argument constructor creates every subject here as a BehaviorSubject, so a later
     * subscriber first gets the latest value. LoginPopupOtherLoginBtnClickAccessor and
     * LoginPopupPhoneLoginBtnClickAccessor read and overwrite two of these fields directly.
     */
    public io.reactivex.subjects.Subject<Boolean> loginStateSubject;
    public io.reactivex.subjects.Subject<Boolean> dismissSubject;
    public io.reactivex.subjects.Subject<Boolean> showSubject;
    public io.reactivex.subjects.Subject<Boolean> closeLoginBtnClickSubject;
    public io.reactivex.subjects.Subject<LoginResponse> loginSuccessSubject;
    public io.reactivex.subjects.Subject<Boolean> loginFailSubject;
    public io.reactivex.subjects.Subject<Boolean> otherLoginBtnClickCallbackSubject;
    public io.reactivex.subjects.Subject<Boolean> oneKeyLoginBtnClickSubject;
    public io.reactivex.subjects.Subject<Boolean> otherLoginBtnClickSubject;
    /**
     * This subject carries an Integer rather than a Boolean, and its values go to a
     * RefreshOnIntConsumer.
     */
    public io.reactivex.subjects.Subject<Integer> thirdLoginBtnClickSubject;
    public io.reactivex.subjects.Subject<Boolean> phoneLoginBtnClickSubject;
    public io.reactivex.subjects.Subject<Boolean> mailLoginBtnClickSubject;

    /**
     * Runs first from the four-argument constructor; if PatchProxy reports the call handled,
     * loginParams is left unset.
     */
    public AbstractLoginPopup() {
        if (PatchProxy.applyVoid(this, AbstractLoginPopup.class, "1")) {
            return;
        }
        loginParams = new LoginPageParams();
    }

    public AbstractLoginPopup(@NotNull Context context, @NotNull VisibilityListener callback, @NotNull LoginPageParams loginParams, @NotNull ActivityResultListener cb) {
        this();
        // Each check throws a NullPointerException naming the parameter before any field is
        // assigned, so a failed call leaves context, callback and resultCallback null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(loginParams, "loginParams");
        Intrinsics.checkNotNullParameter(cb, "cb");
        this.context = context;
        this.callback = callback;
        this.loginParams = loginParams;
        this.resultCallback = cb;
        // Creates the event subjects and wires each of them to its handler.
        if (!PatchProxy.applyVoid(this, AbstractLoginPopup.class, "27")) {
            io.reactivex.subjects.BehaviorSubject<Boolean> newLoginState = io.reactivex.subjects.BehaviorSubject.create();
            // A subject is stored only when PatchProxy does not handle the call for its key;
            // otherwise the field stays null, and the matching null check below can throw.
            if (!PatchProxy.applyVoidOneRefs(newLoginState, this, AbstractLoginPopup.class, "4")) {
                loginStateSubject = newLoginState;
            }
            io.reactivex.subjects.BehaviorSubject<Boolean> newDismiss = io.reactivex.subjects.BehaviorSubject.create();
            if (!PatchProxy.applyVoidOneRefs(newDismiss, this, AbstractLoginPopup.class, "6")) {
                dismissSubject = newDismiss;
            }
            io.reactivex.subjects.BehaviorSubject<Boolean> newShow = io.reactivex.subjects.BehaviorSubject.create();
            if (!PatchProxy.applyVoidOneRefs(newShow, this, AbstractLoginPopup.class, "8")) {
                showSubject = newShow;
            }
            io.reactivex.subjects.BehaviorSubject<Boolean> newCloseLoginBtnClick = io.reactivex.subjects.BehaviorSubject.create();
            if (!PatchProxy.applyVoidOneRefs(newCloseLoginBtnClick, this, AbstractLoginPopup.class, "10")) {
                closeLoginBtnClickSubject = newCloseLoginBtnClick;
            }
            io.reactivex.subjects.BehaviorSubject<LoginResponse> newLoginSuccess = io.reactivex.subjects.BehaviorSubject.create();
            if (!PatchProxy.applyVoidOneRefs(newLoginSuccess, this, AbstractLoginPopup.class, "12")) {
                loginSuccessSubject = newLoginSuccess;
            }
            io.reactivex.subjects.BehaviorSubject<Boolean> newLoginFail = io.reactivex.subjects.BehaviorSubject.create();
            if (!PatchProxy.applyVoidOneRefs(newLoginFail, this, AbstractLoginPopup.class, "14")) {
                loginFailSubject = newLoginFail;
            }
            io.reactivex.subjects.BehaviorSubject<Boolean> newOtherLoginBtnClickCallback = io.reactivex.subjects.BehaviorSubject.create();
            if (!PatchProxy.applyVoidOneRefs(newOtherLoginBtnClickCallback, this, AbstractLoginPopup.class, "16")) {
                otherLoginBtnClickCallbackSubject = newOtherLoginBtnClickCallback;
            }
            io.reactivex.subjects.BehaviorSubject<Boolean> newOneKeyLoginBtnClick = io.reactivex.subjects.BehaviorSubject.create();
            if (!PatchProxy.applyVoidOneRefs(newOneKeyLoginBtnClick, this, AbstractLoginPopup.class, "18")) {
                oneKeyLoginBtnClickSubject = newOneKeyLoginBtnClick;
            }
            io.reactivex.subjects.BehaviorSubject<Boolean> newOtherLoginBtnClick = io.reactivex.subjects.BehaviorSubject.create();
            if (!PatchProxy.applyVoidOneRefs(newOtherLoginBtnClick, this, AbstractLoginPopup.class, "20")) {
                otherLoginBtnClickSubject = newOtherLoginBtnClick;
            }
            io.reactivex.subjects.BehaviorSubject<Integer> newThirdLoginBtnClick = io.reactivex.subjects.BehaviorSubject.create();
            if (!PatchProxy.applyVoidOneRefs(newThirdLoginBtnClick, this, AbstractLoginPopup.class, "22")) {
                thirdLoginBtnClickSubject = newThirdLoginBtnClick;
            }
            io.reactivex.subjects.BehaviorSubject<Boolean> newPhoneLoginBtnClick = io.reactivex.subjects.BehaviorSubject.create();
            if (!PatchProxy.applyVoidOneRefs(newPhoneLoginBtnClick, this, AbstractLoginPopup.class, "24")) {
                phoneLoginBtnClickSubject = newPhoneLoginBtnClick;
            }
            io.reactivex.subjects.BehaviorSubject<Boolean> newMailLoginBtnClick = io.reactivex.subjects.BehaviorSubject.create();
            if (!PatchProxy.applyVoidOneRefs(newMailLoginBtnClick, this, AbstractLoginPopup.class, "26")) {
                mailLoginBtnClickSubject = newMailLoginBtnClick;
            }

            // A value from PatchProxy for this key is subscribed instead of the field; otherwise
            // the field set above is used. The blocks for success, fail, the other-login callback,
            // third, phone and mail repeat this pattern.
            Object patchedClose = PatchProxy.apply(this, AbstractLoginPopup.class, "9");
            io.reactivex.subjects.Subject<Boolean> closeSubject;
            if (patchedClose != PatchProxyResult.class) {
                closeSubject = (io.reactivex.subjects.Subject) patchedClose;
            } else {
                closeSubject = closeLoginBtnClickSubject;
                if (closeSubject == null) {
                    // This call always throws, so closeSubject is non-null whenever subscribe
                    // runs.
                    Intrinsics.throwUninitializedPropertyAccessException("mCloseLoginBtnClickSubject");
                }
            }
            // A freshly created BehaviorSubject holds no value yet, so the consumer receives only
            // emissions made after this point.
            closeSubject.subscribe(new CloseLoginConsumer(this));

            Object patchedSuccess = PatchProxy.apply(this, AbstractLoginPopup.class, "11");
            io.reactivex.subjects.Subject<LoginResponse> successSubject;
            if (patchedSuccess != PatchProxyResult.class) {
                successSubject = (io.reactivex.subjects.Subject) patchedSuccess;
            } else {
                successSubject = loginSuccessSubject;
                if (successSubject == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLoginSuccessSubject");
                }
            }
            // Unlike the Boolean subjects, this one delivers the LoginResponse object itself to
            // its consumer.
            successSubject.subscribe(new LoginSuccessConsumer(this));

            Object patchedFail = PatchProxy.apply(this, AbstractLoginPopup.class, "13");
            io.reactivex.subjects.Subject<Boolean> failSubject;
            if (patchedFail != PatchProxyResult.class) {
                failSubject = (io.reactivex.subjects.Subject) patchedFail;
            } else {
                failSubject = loginFailSubject;
                if (failSubject == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mLoginFailSubject");
                }
            }
            failSubject.subscribe(new LoginFailConsumer(this));

            // These two go through the public getters, which apply the same PatchProxy override
            // and the same null check.
            getOneKeyLoginBtnClickSubject().subscribe(new OneKeyLoginConsumer(this));
            getOtherLoginBtnClickSubject().subscribe(new OtherLoginConsumer(this));

            Object patchedOtherCallback = PatchProxy.apply(this, AbstractLoginPopup.class, "15");
            io.reactivex.subjects.Subject<Boolean> otherCallbackSubject;
            if (patchedOtherCallback != PatchProxyResult.class) {
                otherCallbackSubject = (io.reactivex.subjects.Subject) patchedOtherCallback;
            } else {
                otherCallbackSubject = otherLoginBtnClickCallbackSubject;
                if (otherCallbackSubject == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mOtherLoginBtnClickCallbackSubject");
                }
            }
            // otherLoginBtnClickCallbackSubject is a separate object from
            // otherLoginBtnClickSubject, so a value emitted on one never reaches the other's
            // consumer.
            otherCallbackSubject.subscribe(new DismissOnBoolConsumer(this));

            Object patchedThird = PatchProxy.apply(this, AbstractLoginPopup.class, "21");
            io.reactivex.subjects.Subject<Integer> thirdSubject;
            if (patchedThird != PatchProxyResult.class) {
                thirdSubject = (io.reactivex.subjects.Subject) patchedThird;
            } else {
                thirdSubject = thirdLoginBtnClickSubject;
                if (thirdSubject == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mThirdLoginBtnClickSubject");
                }
            }
            thirdSubject.subscribe(new RefreshOnIntConsumer(this));

            Object patchedPhone = PatchProxy.apply(this, AbstractLoginPopup.class, "23");
            io.reactivex.subjects.Subject<Boolean> phoneSubject;
            if (patchedPhone != PatchProxyResult.class) {
                phoneSubject = (io.reactivex.subjects.Subject) patchedPhone;
            } else {
                phoneSubject = phoneLoginBtnClickSubject;
                if (phoneSubject == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mPhoneLoginBtnClickSubject");
                }
            }
            phoneSubject.subscribe(new ReloadOnBoolConsumer(this));

            Object patchedMail = PatchProxy.apply(this, AbstractLoginPopup.class, "25");
            // Here mailSubject starts as null and the throw sits in its own branch; because the
            // throw never returns, subscribe runs only with a non-null subject.
            io.reactivex.subjects.Subject<Boolean> mailSubject = null;
            if (patchedMail != PatchProxyResult.class) {
                mailSubject = (io.reactivex.subjects.Subject) patchedMail;
            } else if (mailLoginBtnClickSubject != null) {
                mailSubject = mailLoginBtnClickSubject;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mMailLoginBtnClickSubject");
            }
            mailSubject.subscribe(new RefreshOnBoolConsumer(this));
        }
    }

    /**
     * Reports result 0 before the superclass dismisses the sheet; when PatchProxy handles the
     * call, neither step runs.
     */
    @Override
    public void dismiss() {
        if (PatchProxy.applyVoid(this, AbstractLoginPopup.class, "38")) return;
        dispatchResult(0);
        super.dismiss();
    }

    /**
     * Acts only when a popup is attached, it is showing and the sheet is cancelable. Result 0 is
     * reported before popup.dismiss() is called.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.applyVoid(this, AbstractLoginPopup.class, "39")) return;
        if (popup != null && popup.isShowing()) {
            if (cancelable) {
                dispatchResult(0);
                if (popup != null) {
                    popup.dismiss();
                }
            }
        }
    }

    /**
     * Returns the PatchProxy value when one is supplied, and the field otherwise; a null field
     * throws UninitializedPropertyAccessException, so the trailing return null is never reached.
     */
    @NotNull
    public final io.reactivex.subjects.Subject<Boolean> getOneKeyLoginBtnClickSubject() {
        Object apply = PatchProxy.apply(this, AbstractLoginPopup.class, "17");
        if (apply != PatchProxyResult.class) {
            return (io.reactivex.subjects.Subject) apply;
        }
        io.reactivex.subjects.Subject<Boolean> subject = oneKeyLoginBtnClickSubject;
        if (subject != null) {
            return subject;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mOneKeyLoginBtnClickSubject");
        return null;
    }

    /**
     * Same override and null-check behaviour as getOneKeyLoginBtnClickSubject, but for
     * otherLoginBtnClickSubject.
     */
    @NotNull
    public final io.reactivex.subjects.Subject<Boolean> getOtherLoginBtnClickSubject() {
        Object apply = PatchProxy.apply(this, AbstractLoginPopup.class, "19");
        if (apply != PatchProxyResult.class) {
            return (io.reactivex.subjects.Subject) apply;
        }
        io.reactivex.subjects.Subject<Boolean> subject = otherLoginBtnClickSubject;
        if (subject != null) {
            return subject;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mOtherLoginBtnClickSubject");
        return null;
    }

    /**
     * Forwards resultCode to onActivityResult with request code 0 and null data, and does nothing
     * while no listener is set. dismiss, onBackPressed and onDismiss with status 1 all call it
     * with 0.
     */
    public final void dispatchResult(int resultCode) {
        if (PatchProxy.applyVoidInt(AbstractLoginPopup.class, "40", this, resultCode)) return;
        if (resultCallback != null) {
            resultCallback.onActivityResult(0, resultCode, null);
        }
    }

    /**
     * Calls popup.dismiss() only when a popup is attached and it is showing. Before createView() has
     * run, popup is null and this does nothing.
     */
    public final void dismissPopupIfShowing() {
        if (PatchProxy.applyVoid(this, AbstractLoginPopup.class, "41")) return;
        if (popup != null && popup.isShowing()) {
            if (popup != null) {
                popup.dismiss();
            }
        }
    }

    // --- TagQuery ---

    @Override
    public Object getObjectByTag(String tag) {
        // Only the tag "provider" gets an answer, and each call builds a new LoginPopupProvider;
        // any other tag gives null. A null tag throws NullPointerException at tag.equals.
        Object apply = PatchProxy.applyOneRefs(tag, this, AbstractLoginPopup.class, "45");
        if (apply != PatchProxyResult.class) {
            return apply;
        } else if (tag.equals("provider")) {
            return new LoginPopupProvider();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Always returns a one-entry map keyed by AbstractLoginPopup.class. For example,
        // "provider" maps that key to a new LoginPopupProvider, while "x" maps it to null, so the
        // key is present either way.
        Object apply = PatchProxy.applyOneRefs(tag, this, AbstractLoginPopup.class, "46");
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        } else {
            HashMap<Class, Object> map = new HashMap<>();
            if (tag.equals("provider")) {
                map.put(AbstractLoginPopup.class, new LoginPopupProvider());
            } else {
                map.put(AbstractLoginPopup.class, null);
            }
            return map;
        }
    }

    // --- PopupInterface.OnVisibilityListener overrides ---

    @Override
    public void onPopupDismiss(Popup popup) {
        // Only notifies the visibility listener; unlike onDismiss, it sends no result code.
        if (PatchProxy.applyVoidOneRefs(popup, this, AbstractLoginPopup.class, "37")) return;
        Intrinsics.checkNotNullParameter(popup, "popup");
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public void onShow(Popup popup) {
        // Only delegates to the interface's default onShow; the visibility listener's onShow comes
        // from createContentView instead.
        if (PatchProxy.applyVoidOneRefs(popup, this, AbstractLoginPopup.class, "44")) return;
        Intrinsics.checkNotNullParameter(popup, "popup");
        PopupInterface.OnVisibilityListener.super.onShow(popup);
    }

    @Override
    public void onDismiss(Popup popup, int status) {
        // Runs the interface's default handling first, then reports result 0 only for status 1;
        // any other status sends nothing.
        if (PatchProxy.applyVoidObjectInt(AbstractLoginPopup.class, "43", this, popup, status)) return;
        Intrinsics.checkNotNullParameter(popup, "popup");
        PopupInterface.OnVisibilityListener.super.onDismiss(popup, status);
        if (status == 1) {
            dispatchResult(0);
        }
    }

    @Override
    public View createView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // popup, inflater and container must be non-null, while savedInstanceState may be null.
        Object apply = PatchProxy.applyFourRefs(popup, inflater, container, savedInstanceState, this, AbstractLoginPopup.class, "28");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        } else {
            Intrinsics.checkNotNullParameter(popup, "popup");
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(container, "container");
            // Stored before the superclass builds the view, so onBackPressed and dismissPopupIfShowing can
            // reach this popup. Until then, both do nothing.
            this.popup = popup;
            View view = super.createView(popup, inflater, container, savedInstanceState);
            // Throws NullPointerException if the superclass returns no view, so callers never
            // receive null.
            Intrinsics.checkNotNullExpressionValue(view, "onCreateView(...)");
            return view;
        }
    }

    @Override
    public View createContentView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the subclass layout from getLayoutResId(), lets the subclass set it up, and only
        // then tells the visibility listener onShow, so that listener runs after
        // onContentViewCreated.
        Object apply = PatchProxy.applyFourRefs(popup, inflater, container, savedInstanceState, this, AbstractLoginPopup.class, "29");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        } else {
            Intrinsics.checkNotNullParameter(popup, "popup");
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(container, "container");
            View view = ViewInflater.inflate(inflater, getLayoutResId(), container, false);
            // Throws if inflation yields null, so onContentViewCreated always receives a real
            // view.
            Intrinsics.checkNotNull(view);
            onContentViewCreated(view);
            if (callback != null) {
                callback.onShow();
            }
            return view;
        }
    }

    // --- abstract hooks for subclasses ---

    public abstract int getLayoutResId();
    /**
     * Receives each freshly inflated layout from createContentView(), before the visibility listener's onShow.
     */
    public abstract void onContentViewCreated(@NotNull View view);

    /**
     * Returns the caller's parameters after the four-argument constructor, and the default
     * LoginPageParams otherwise.
     */
    @NotNull
    public final LoginPageParams getLoginParams() {
        return loginParams;
    }
}
