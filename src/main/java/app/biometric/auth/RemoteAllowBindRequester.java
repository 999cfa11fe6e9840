/*
 * A StartCallback that, when started, sends the remote allow-bind request using BiometricApi's
 * shared apiClient and bizType. The reply goes to a RemoteBindSubscriber for the wrapped callback.
 * Failures reported to this object, and network errors from its request, reach the wrapped
 * callback's onFail.
 */
package app.biometric.auth;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import authapi.ApiClient;
import authcallback.StartCallback;
import com.kwai.middleware.azeroth.Velvara;
import response.Response2;
import text.StringUtils;

import app.facerecognition.FaceLogger;

public class RemoteAllowBindRequester implements StartCallback {
    public final FragmentActivity activity;
    public final String bindTicket;
    public final String reportTicket;
    public final StartCallback callback;

    public RemoteAllowBindRequester(FragmentActivity activity, String bindTicket, String reportTicket, StartCallback callback) {
        this.activity = activity;
        this.bindTicket = bindTicket;
        this.reportTicket = reportTicket;
        this.callback = callback;
    }

    @Override
    public void start() {
        FragmentActivity activity = this.activity;
        String bindTicket = this.bindTicket;
        String reportTicket = this.reportTicket;
        final StartCallback callback = this.callback;
        String language = Velvara.getInstance().getCommonParams().getLanguage();
        Map<String, String> params = BiometricApi.buildCommonParams();
        // reportTicket is added to the body only when non-empty, while bindTicket always goes as a
        // separate argument. Unlike the BiometricApi requests, no signature is computed here.
        if (!StringUtils.isEmpty(reportTicket)) {
            params.put("reportTicket", reportTicket);
        }
        FaceLogger.logInfo("remoteAllowBindRequest start");
        ApiClient.instance().service(BiometricApi.apiClient).remoteAllowBind("1.3.64", language, bindTicket, BiometricApi.bizType, params).map(Response2::unwrap).subscribe(new RemoteBindSubscriber(callback, activity, bindTicket), BiometricApi.errorConsumer(callback));
    }

    @Override
    public void onFail(int errorCode, String errorMsg) {
        callback.onFail(errorCode, errorMsg);
    }
}
