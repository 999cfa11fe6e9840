/*
 * Receives the result of the login page that NativeOAuthResolver opens and logs one summary line
 * on the qrcode channel. It then finishes the activity whatever the outcome.
 */
package app.qrscan.action;

import util.IntentExtras;

import app.callback5.ActivityResultListener;

import android.app.Activity;
import android.content.Intent;

import applog.Logger;

/**
 * 授权结果处理器
 */
public final class KwaiAuthResultHandler implements ActivityResultListener {

    public final Activity activity;

    public KwaiAuthResultHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        StringBuilder builder = new StringBuilder();

        // requestCode is never checked. The branch depends only on resultCode and on whether data
        // is present, so any result with null data falls to the unknown case.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String authCode = IntentExtras.getString(data, "kwai_response_code");
            String state = IntentExtras.getString(data, "kwai_state");
            // The extra space gives text such as "state= s1 code=c1" for state s1 and code c1. In
            // the cancel branch, errCode becomes -1 when its extra is absent.
            builder.append("state=").append(" ").append(state);
            builder.append(" code=").append(authCode);
        } else if (resultCode == Activity.RESULT_CANCELED && data != null) {
            int errCode = IntentExtras.getInt(data, "kwai_response_error_code", -1);
            String errMsg = IntentExtras.getString(data, "kwai_response_error_msg");
            builder.append("errCode=").append(" ").append(errCode);
            builder.append(" errMsg=").append(errMsg);
        } else {
            builder.append("error unknown");
        }

        Logger.log(Logger.build("KwaiAuthResolver", builder.toString(), null), "qrcode");

        activity.finish();
    }
}
