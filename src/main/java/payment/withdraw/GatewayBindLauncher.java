/*
 * Starts GatewayBindHelperActivity and reports its outcome through a GatewayBindCallback. The
 * helper gets a ResultReceiver in its Intent extras, and the result code it sends back is mapped
 * to onSuccess, onCancel or onFailure. A null or finishing activity fails at once without
 * launching anything.
 */
package payment.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.velbeno.plugin.payment.activity.GatewayBindHelperActivity;

import gateway.GatewayBinder;
import gateway.callback.GatewayBindCallback;

public class GatewayBindLauncher implements GatewayBinder {
    @Override
    public void bind(@androidx.annotation.NonNull Activity activity, GatewayBindCallback callback) {
        if (activity != null && !activity.isFinishing()) {
            // Tying the receiver to a main-looper Handler makes onReceiveResult, and so the
            // callback, run on the main thread whatever thread sends the result.
            Handler handler = new Handler(Looper.getMainLooper());
            ResultReceiver resultReceiver = new ResultReceiver(handler) {
                @Override
                public void onReceiveResult(int resultCode, Bundle bundle) {
                    super.onReceiveResult(resultCode, bundle);
                    // RESULT_OK means success, RESULT_CANCELED means cancel, any other code
                    // means failure; a null callback ignores all three.
                    if (resultCode != Activity.RESULT_OK) {
                        if (resultCode != Activity.RESULT_CANCELED) {
                            if (callback != null) {
                                callback.onFailure();
                                return;
                            }
                            return;
                        } else if (callback != null) {
                            callback.onCancel();
                            return;
                        } else {
                            return;
                        }
                    } else if (callback != null) {
                        callback.onSuccess();
                        return;
                    } else {
                        return;
                    }
                }
            };
            int launchFlag = GatewayBindHelperActivity.LAUNCH_FLAG;
            Intent intent = new Intent(activity, GatewayBindHelperActivity.class);
            // ResultReceiver is Parcelable, so it can travel as an extra under "result_receiver";
            // the callback fires only if the started activity sends a result through it.
            intent.putExtra("result_receiver", resultReceiver);
            activity.startActivity(intent);
            return;
        }
        // Reached only when the activity is null or finishing; the callback, if present, gets
        // onFailure synchronously.
        if (callback != null) {
            callback.onFailure();
        }
    }
}
