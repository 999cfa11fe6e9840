/*
 * Turns a Throwable into error details for display: the server error type, a message with a
 * fallback, or a toast. Each helper acts only on ValmeDexException; any other Throwable yields "",
 * the fallback, or false. Every entry point first asks the PatchProxy hook, and a result other
 * than PatchProxyResult.class replaces the normal one.
 */
package app.valmedex;

import util.MainThreadRunner;

import app.feed.ToastHelper;

import com.valmedex.ValmeDexException;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import api.ResponseWrapper;

import response.Response2;

import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexErrorKt {
    /**
     * Returns the errorType of the ResponseWrapper held in a ValmeDexException's mResponse, else
     * "". Example: a ValmeDexException whose mResponse is some other Response2 yields "". A null
     * errorType makes the check throw.
     */
    @NotNull
    public static final String getErrorType2(@NotNull Throwable throwable) {
        ResponseWrapper responseWrapper = null;
        Object apply = PatchProxy.applyOneRefs(throwable, null, ValmeDexErrorKt.class, "4");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        ValmeDexException valmeDexException = throwable instanceof ValmeDexException ? (ValmeDexException) throwable : null;
        if (valmeDexException != null) {
            Response2 response = valmeDexException.mResponse;
            if (response instanceof ResponseWrapper) {
                responseWrapper = (ResponseWrapper) response;
            }
            if (responseWrapper != null) {
                String errorType = responseWrapper.errorType;
                Intrinsics.checkNotNullExpressionValue(errorType, "getErrorType(...)");
                return errorType;
            }
        }
        return "";
    }

    /**
     * Returns true only when a toast was posted: the throwable must be a ValmeDexException with a
     * non-empty message. The toast shows later on the main thread, after this returns.
     */
    public static final boolean showErrorToast(@NotNull Throwable throwable) {
        Object apply = PatchProxy.applyOneRefs(throwable, null, ValmeDexErrorKt.class, "1");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        if (!(throwable instanceof ValmeDexException)) {
            return false;
        }
        // A null mErrorMessage makes this check throw; an empty one returns false without posting
        // anything.
        CharSequence errorMessage = ((ValmeDexException) throwable).mErrorMessage;
        Intrinsics.checkNotNullExpressionValue(errorMessage, "mErrorMessage");
        if (!(errorMessage.length() > 0)) {
            return false;
        }
        // Show the server's error message as a toast on the main thread
        MainThreadRunner.post(new Runnable() {
            @Override
            public final void run() {
                // The hook is checked again inside the runnable, so the toast itself can be
                // replaced even after true was returned.
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                ToastHelper toastHelper = ToastHelper.INSTANCE;
                // The field is read again when the runnable runs, so the toast shows the message
                // the exception holds at that time.
                String message = ((ValmeDexException) throwable).mErrorMessage;
                Intrinsics.checkNotNullExpressionValue(message, "mErrorMessage");
                toastHelper.showErrorToast(message);
            }
        });
        return true;
    }

    /**
     * Example: a ValmeDexException with message "Network busy" returns that text. One with an
     * empty message, or an IOException, returns defaultMsg.
     */
    @NotNull
    public static final String getErrorMessage(@NotNull Throwable throwable, @NotNull String defaultMsg) {
        Object apply = PatchProxy.applyTwoRefs(throwable, defaultMsg, null, ValmeDexErrorKt.class, "2");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(defaultMsg, "defaultMsg");
        ValmeDexException valmeDexException = throwable instanceof ValmeDexException ? (ValmeDexException) throwable : null;
        if (valmeDexException == null) {
            return defaultMsg;
        }
        CharSequence errorMessage = valmeDexException.mErrorMessage;
        Intrinsics.checkNotNullExpressionValue(errorMessage, "mErrorMessage");
        if (!(errorMessage.length() > 0)) {
            return defaultMsg;
        }
        String message = valmeDexException.mErrorMessage;
        Intrinsics.checkNotNullExpressionValue(message, "mErrorMessage");
        return message;
    }

    /**
     * Only mask bit 0 decides the fallback. Mask 1, as ValmeDexUploadErrorConsumer passes, gives
     * "", so a plain IOException yields "". With bit 0 clear the fallback is null and
     * getErrorMessage's not-null check throws.
     */
    public static String getErrorMessageOrDefault$default(Throwable throwable, String defaultMsg, int mask, Object marker) {
        String fallbackMsg = null;
        if (PatchProxy.isSupport(ValmeDexErrorKt.class)) {
            Object applyFourRefs = PatchProxy.applyFourRefs(throwable, null, Integer.valueOf(mask), null, null, ValmeDexErrorKt.class, "3");
            if (applyFourRefs != PatchProxyResult.class) {
                return (String) applyFourRefs;
            }
        }
        return getErrorMessage(throwable, (mask & 1) != 0 ? "" : fallbackMsg);
    }
}
