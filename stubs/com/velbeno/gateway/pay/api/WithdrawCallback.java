package com.velbeno.gateway.pay.api;

import androidx.annotation.NonNull;

/**
 * Stand-in for the pay gateway SDK's withdraw callback, which no registry serves: hears how a
 * withdrawal ended, with the SDK's result text.
 */
public interface WithdrawCallback {
    void onWithdrawSuccess(@NonNull String result);

    void onWithdrawCancel(@NonNull String result);

    void onWithdrawFailure(int errorCode, String result);
}
