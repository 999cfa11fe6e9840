/*
 * Implements FaceService by starting face or biometric verification and forwarding results to a
 * FaceResultListener. Both start paths create a fresh FaceVerifier. Both wrap the listener in a
 * DefaultFaceRecognitionListener that passes on result maps, events and error codes; the error
 * message is dropped. startAuthWithListener routes a URI either to the verifier's dispatch or to
 * the recognition activity. startFlow builds the launch model from a FaceRequest. Each started
 * verification carries a UUID in VerifyExtras.
 */
package face.verify;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.biometric.auth.BiometricApi;

import com.kwai.framework.model.router.RouteType;
import com.kwai.middleware.facerecognition.DefaultFaceRecognitionListener;
import com.kwai.middleware.facerecognition.FaceRecognitionActivity;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.model.LaunchModel;

import converter.TypeConverter;

import facemodel.FaceRequest;

import app.facerecognition.FaceLogger;
import app.facerecognition.FaceRecognitionParams;
import app.facerecognition.FaceVerifier;
import app.facerecognition.VerificationCallback;

import app.face.FaceCallback;
import app.face.FaceResultListener;
import app.face.FaceService;

import verify.VerifyConfig;

import java.util.HashMap;
import java.util.UUID;

import retrofit.RetrofitConfig;

import schedulers.AppSchedulers;

import util.UriUtils;

import verification.VerifyExtras;

import verifylistener.DefaultVerifyListener;

public class FaceVerifyBridge implements FaceService {
  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  public boolean isSupported(@androidx.annotation.NonNull Context context) {
    // Support is true only for states 0 and 11. Every other value returned by getBiometricState
    // counts as unsupported.
    int biometricState = BiometricApi.getBiometricState(context);
    return biometricState == 0
        || biometricState == 11;
  }

  @Override
  public void startVerify(@androidx.annotation.NonNull Activity activity,
      @androidx.annotation.NonNull VerifyConfig.Params param, FaceCallback callback) {
  }

  @Override
  public void startAuth(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull String biz, boolean onlyDegrade,
      FaceCallback callback) {
  }

  @Override
  public void startAuthWithListener(@androidx.annotation.NonNull final Activity activity, @androidx.annotation.NonNull String uri,
      final FaceResultListener listener) {
    FaceVerifier verifier = FaceVerifier.create();
    verifier.setListener(DefaultVerifyListener::new);
    DefaultFaceRecognitionListener callback = new DefaultFaceRecognitionListener() {
      @Override
      public void onResult(HashMap<String, String> map) {
        listener.onInfo(map);
      }

      @Override
      public void onEvent(String key, String value) {
        listener.onEvent(key, value);
      }

      @Override
      public void onFailed(int errorCode, String errorMessage) {
        listener.onFailed(errorCode);
      }

    };
    // Make sure the uri carries a verify uuid.
    Uri verifyUri = UriUtils.parse(uri);
    // If the URI already has zt_verify_uuid, that value is reused as the business id. Otherwise
    // the generated UUID is added to the URI and used for both the id and the stored URI string.
    String biz = verifyUri.getQueryParameter("zt_verify_uuid");
    if (biz == null) {
      biz = UUID.randomUUID().toString();
      verifyUri = verifyUri.buildUpon().appendQueryParameter("zt_verify_uuid", biz).build();
    }
    VerifyExtras extras = new VerifyExtras();
    extras.setInfo(biz, verifyUri.toString());
    // These are static fields of BiometricApi, so each call overwrites them with the latest client
    // and business id.
    BiometricApi.apiClient = callback.getClient();
    BiometricApi.bizType = biz;

    // The log records the URI exactly as passed in, before any uuid was added.
    FaceLogger.logInfo("start verify " + uri);

    // Check scheme
    boolean isBiometry = "kwai".equals(verifyUri.getScheme()) &&
        "verify".equals(verifyUri.getHost());
    // Only a URI with the verify scheme and host goes to the verifier's dispatch. Any other URI is
    // opened as a page in FaceRecognitionActivity.
    if (isBiometry) {
      // This cast requires the caller's Activity to be a FragmentActivity on this path.
      FragmentActivity fragmentActivity = (FragmentActivity) activity;
      String ticket = verifyUri.getQueryParameter("ticket");
      String bizName = verifyUri.getQueryParameter("bizName");
      int type;
      // The path picks the dispatch type: /biometry/bind gives 1 and /biometry gives 2. Any other
      // path reports -1004 through the wrapper, so the listener receives onFailed(-1004), and
      // nothing is started.
      if ("/biometry/bind".equals(verifyUri.getPath())) {
        type = 1;
      } else if ("/biometry".equals(verifyUri.getPath())) {
        type = 2;
      } else {
        callback.onFailed(-1004, null);
        return;
      }
      String cancelTitle = verifyUri.getQueryParameter("cancelTitle");
      String reportTicket = verifyUri.getQueryParameter("reportTicket");
      // Only the exact text "true" disables the loading view. A missing parameter or any other
      // spelling leaves it enabled.
      boolean disableLoadingView = "true".equals(verifyUri.getQueryParameter("disableLoadingView"));
      VerificationCallback verificationCallback = new VerificationCallback(verifier, bizName,
          fragmentActivity, type, disableLoadingView, callback, extras);
      verifier.dispatch(ticket, bizName, type, fragmentActivity,
          cancelTitle, reportTicket, verificationCallback);
    } else {
      // The web path launches the full URI, including any added uuid, with no style.
      LaunchModel.Builder launchBuilder = new LaunchModel.Builder(verifyUri.toString());
      launchBuilder.setEnabled(true);
      launchBuilder.setStyle("none");
      LaunchModel model = launchBuilder.build();
      FaceRecognitionActivity.start(activity, verifier.listener,
          model, callback, extras);
    }
  }

  @Override
  public void startFlow(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull FaceRequest request,
      FaceResultListener listener) {
    FaceRecognitionParams.Builder builder = new FaceRecognitionParams.Builder();
    builder.activity = activity;
    builder.title = request.title;
    builder.requestCode = request.requestCode;
    builder.type = request.type;
    builder.mode = request.mode;
    builder.callback =
        new DefaultFaceRecognitionListener() {
          @Override
          public void onResult(HashMap<String, String> map) {
            listener.onInfo(map);
          }

          @Override
          public void onEvent(String key, String value) {
            listener.onEvent(key, value);
          }

          @Override
          public void onFailed(int errorCode, String errorMessage) {
            listener.onFailed(errorCode);
          }
        };

    FaceVerifier verifier = FaceVerifier.create();
    verifier.setListener(DefaultVerifyListener::new);

    // Builder values are copied over only when they are non-null or non-zero, so a 0 requestCode,
    // type or mode leaves the default from FaceRecognitionParams in place.
    FaceRecognitionParams params = new FaceRecognitionParams(null);
    if (builder.activity != null) {
      params.activity = builder.activity;
    }
    if (builder.title != null) {
      params.title = builder.title;
    }
    if (builder.callback != null) {
      params.callback = builder.callback;
    }
    if (builder.requestCode != 0) {
      params.requestCode = builder.requestCode;
    }
    if (builder.type != 0) {
      params.type = builder.type;
    }
    if (builder.mode != 0) {
      params.mode = builder.mode;
    }

    // Without a launch config the method logs and returns before the activity starts, and the
    // listener is not told.
    if (Yoda.get().getConfig() == null) {
      FaceLogger.logInfo("Yoda.get().getConfig() is null, so return");
      return;
    }
    // The request title is passed as the LaunchModel.Builder argument, which the other path fills
    // with the URI string.
    LaunchModel.Builder launchBuilder = new LaunchModel.Builder(
        params.getTitle()
    );
    launchBuilder.setEnabled(
        true
    );
    launchBuilder.setStyle(
        "none"
    );
    if (params.getRequestCode() != 0) {
      launchBuilder.setRequestCode(
          params.getRequestCode()
      );
    }
    if (params.getType() != 0) {
      // The numeric request type is mapped through TypeConverter before it is stored on the launch
      // builder.
      launchBuilder.type = TypeConverter.convert(
          params.getType()
      );
    }
    if (params.getMode() != 0) {
      launchBuilder.setMode(
          params.getMode()
      );
    }
    LaunchModel launchModel = launchBuilder.build();
    // A null activity means nothing is started and no callback fires.
    if (params.getActivity() != null) {
      VerifyExtras extras = new VerifyExtras();
      extras.setInfo(UUID.randomUUID().toString(), params.getTitle());
      FaceRecognitionActivity.start(
          params.getActivity(), verifier.listener, launchModel, params.callback, extras
      );
    }
  }

  @Override
  public void hideLoading() {
    // Calls deleteLocalAuthentication on the biology server route, using the default scheduler.
    BiometricApi.deleteLocalAuthentication(
        new RetrofitConfig(RouteType.BIOLOGY_SERVER, AppSchedulers.DEFAULT));
  }
}
