/*
 * Callback contract for a purchase flow, which ends in onSuccess, onCancel or onError;
 * onError$default lets callers leave out the trailing error details.
 */
package app.billing;

import app.work.violation.PurchaseLogInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PurchaseListener {
    // Calls onError, filling in the default value of every argument whose bit is set in mask.
    static void onError$default(PurchaseListener listener, int errorCode, String googleCode, PurchaseLogInfo kwaiError, String message, String productId, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onError");
        }
        // Mask bits match the argument positions after errorCode: 2 is googleCode, 4 is kwaiError,
        // 8 is message and 0x10 is productId. For example, mask 0x18 keeps googleCode and
        // kwaiError but passes an empty message and a null productId.
        listener.onError(errorCode, (mask & 2) != 0 ? "" : googleCode, (mask & 4) != 0 ? null : kwaiError, (mask & 8) != 0 ? "" : message,
                (mask & 0x10) != 0 ? null : productId);
    }

    void onCancel();

    void onError(int errorCode, @NotNull String google_code, @Nullable PurchaseLogInfo purchase_kwai_error, @NotNull String message, @Nullable String product_id);

    void onSuccess();
}
