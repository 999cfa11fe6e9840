/*
 * Starts a biometric flow chosen by mode. Mode 2 authenticates locally, mode 1 enables biometrics
 * through a remote bind request, and any other mode disables it. Every branch calls
 * callback.onStart before doing anything else. Modes 1 and 2 also report device info with the
 * ticket, mode and a state value.
 */
package app.facerecognition;

import b21.VerifyListenerFactory;
import callback.FaceVerifyListener;

import analytics.FaceRecognitionReporter;

import model.BiometricDeviceInfo;

import app.biometric.auth.BiometricApi;
import app.biometric.auth.RemoteAllowBindRequester;

public class FaceVerifier {
   public VerifyListenerFactory listener;

   public void verify(String bizType, String ticket, int mode, @androidx.annotation.NonNull androidx.fragment.app.FragmentActivity activity, FaceVerifyListener callback) {
      // Identical to dispatch with a null user name and a null real name.
      dispatch(bizType, ticket, mode, activity, null, null, callback);
   }

   public void dispatch(String bizType, String ticket, int mode, @androidx.annotation.NonNull androidx.fragment.app.FragmentActivity activity, String userName, String realName, FaceVerifyListener callback) {
      FaceLogger.logInfo("start biometric check");
      if (mode == 2) {
         callback.onStart();
         FaceLogger.logInfo("evaluateLocalAuthentication start");
         int get_biometric_state = BiometricApi.getBiometricState(activity);
         // Only state 0 starts local authentication; any other state is handed on as the error to
         // finishLocalAuthentication.
         if (get_biometric_state == 0) {
            BiometricApi.startLocalAuthentication(activity, bizType, ticket, false, userName, callback, mode);
         } else {
            FaceLogger.logInfo("Biometric state error: " + get_biometric_state);
            BiometricApi.finishLocalAuthentication(bizType, ticket, "", mode, 2, get_biometric_state, callback);
         }

         // The raw biometric state is reported here, unlike in mode 1.
         FaceRecognitionReporter.reportDeviceInfo(new BiometricDeviceInfo(ticket, mode, get_biometric_state));
      } else if (mode == 1) {
         callback.onStart();
         int get_biometric_state = BiometricApi.getBiometricState(activity);
         if (get_biometric_state == 0) {
            FaceLogger.logInfo("enableLocalAuthentication start");
            BiometricApi.changeBiometricState(ticket, 1, new RemoteAllowBindRequester(activity, ticket, realName, callback));
         } else {
            // Map the biometric state to the error code that is reported and passed on
            switch (get_biometric_state) {
            // The state is rewritten in place: 1 becomes 10004, 11 becomes 10001, and any other
            // non-zero value, such as 5, becomes 10000.
            case 1:
               get_biometric_state = 10004;
               break;
            case 11:
               get_biometric_state = 10001;
               break;
            default:
               get_biometric_state = 10000;
            }

            // The message carries the mapped code, for example "Biometric state error: 10001" for
            // raw state 11.
            callback.onFailed(get_biometric_state, "Biometric state error: " + get_biometric_state);
         }

         // Because the variable was overwritten, a failure reports the mapped code here: raw state
         // 11 is reported as 10001.
         FaceRecognitionReporter.reportDeviceInfo(new BiometricDeviceInfo(ticket, mode, get_biometric_state));
      } else {
         callback.onStart();
         FaceLogger.logInfo("disableLocalAuthentication start");
         // Every mode other than 1 and 2, including 0 and negative values, disables biometrics
         // without checking the state and without reporting device info.
         BiometricApi.changeBiometricState(ticket, 2, callback);
      }

   }

   /**
    * Returns this so that create().setListener(...) can be chained.
    */
   public FaceVerifier setListener(VerifyListenerFactory listener) {
      this.listener = listener;
      return this;
   }

   public static FaceVerifier create() {
      return new FaceVerifier();
   }

   public FaceVerifier() {
   }
}
