/*
 * Shows a custom status popup alongside the system BiometricPrompt and turns the prompt's outcome
 * into a ByteCallback result. showBiometricPrompt creates the prompt callback, builds the dialog,
 * shows it on the main thread and starts authentication with a CryptoObject around the given Mac.
 * On success the Mac from the result signs rawData, and the bytes go to onSuccess. popup is filled
 * only once the popup reports it was shown, so the runnables that update it check for null and do
 * nothing before then. saveKeyAndSign is a separate path that signs without a prompt and stores a
 * key.
 */
package app.biometric.auth;

import com.kwai.kling.R;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import authcallback.ByteCallback;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;

import com.kwai.library.widget.popup.dialog.DialogAnimationConfig;
import com.kwai.library.widget.popup.dialog.DialogFadeConfig;
import com.kwai.library.widget.popup.dialog.DialogStyleConfig;
import executors.ElasticExecutors;
import java.util.concurrent.ExecutorService;
import util.MainThreadRunner;

import java.security.Key;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.SecretKey;

import app.facerecognition.FaceLogger;

public class BiometricAuthDialog {

    public final FragmentActivity activity;

    /**
     * Created in showBiometricPrompt. The success and error runnables call cancelAuthentication on
     * it, so they run only after that method.
     */
    public BiometricPrompt biometricPrompt;

    /**
     * Kept as a field because CancelClickListener reuses onAuthenticationError to report a cancel
     * from the popup button.
     */
    public BiometricPrompt.AuthenticationCallback authCallback;

    /**
     * Optional text that ShowTitleRunnable restores after a rejected attempt. A null value falls
     * back to the default title string.
     */
    public String title;

    /**
     * Filled at the end of dialog setup and read by ShowPopupRunnable.
     */
    public KSDialog.Builder dialogBuilder;

    /**
     * Set by PopupShownListener once the popup is shown, and null until then.
     */
    public Popup popup;

    public BiometricAuthDialog(FragmentActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    public BiometricAuthDialog(@androidx.annotation.NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public void showBiometricPrompt(final ByteCallback callback, final Mac mac, final byte[] rawData) {
        // BiometricPrompt calls these methods on the executor given to it, so every view change is
        // posted to the main thread instead of touching the popup here.
        authCallback = new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(final int errorCode, final @androidx.annotation.NonNull CharSequence errorString) {
                MainThreadRunner.postToMainThread(new ShowErrorRunnable(BiometricAuthDialog.this, errorCode));
                FaceLogger.logInfo("onAuthenticationError\uff01 errorCode: " + errorCode + ", errorString: " + errorString);
                // Reports the prompt's own code, for example 5 with "User cancel" when
                // CancelClickListener triggers it.
                callback.onFail(errorCode, errorString.toString());
            }

            @Override
            public void onAuthenticationFailed() {
                // A rejected attempt keeps the prompt open. Only the popup title is refreshed, and
                // no callback fires.
                MainThreadRunner.postToMainThread(new ShowTitleRunnable(BiometricAuthDialog.this));
                FaceLogger.logInfo("onAuthenticationFailed!");
            }

            @Override
            public void onAuthenticationSucceeded(final @androidx.annotation.NonNull BiometricPrompt.AuthenticationResult result) {
                FaceLogger.logInfo("Authentication Succeeded!");
                MainThreadRunner.runOnMainThread(new ShowSuccessRunnable(BiometricAuthDialog.this));

                // Only the Mac carried by the result is used. A missing CryptoObject or Mac and a
                // failing doFinal both report -1003, with different messages.
                if (result.getCryptoObject() != null && result.getCryptoObject().getMac() != null) {
                    Mac resultMac = result.getCryptoObject().getMac();
                    byte[] signature;
                    try {
                        signature = resultMac.doFinal(rawData);
                    } catch (Exception e) {
                        FaceLogger.logInfo("rawData\u52a0\u5bc6\u5931\u8d25\uff01" + e.getMessage());
                        callback.onFail(-1003, "Keystore operation failed");
                        return;
                    }
                    FaceLogger.logInfo("rawData\u52a0\u5bc6\u6210\u529f\uff1a" + Arrays.toString(signature));
                    callback.onSuccess(signature);
                } else {
                    FaceLogger.logInfo("rawData\u52a0\u5bc6\u5931\u8d25\uff01");
                    callback.onFail(-1003, "mac is null");
                }
            }
        };

        BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
        promptInfoBuilder.setTitle(activity.getText(R.string.biometric_auth_authentication_succeeded_2));
        promptInfoBuilder.setNegativeButtonText(activity.getResources().getText(R.string.biometric_auth_authentication_succeeded));
        BiometricPrompt.PromptInfo promptInfo = promptInfoBuilder.build();

        // Authentication callbacks are delivered on this executor, not on the main thread.
        ExecutorService executor = ElasticExecutors.create("biometric", 0);
        biometricPrompt = new BiometricPrompt(activity, executor, this.authCallback);

        KSDialog.Builder builder = new KSDialog.Builder(activity);
        builder.setDialogOption(KwaiDialogOption.DEFAULT);
        builder.setTitle(activity.getText(R.string.biometric_auth_title));
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);

        builder.setIconRes(R.drawable.biometric_auth_icon);
        builder.setMessage(activity.getText(R.string.biometric_auth_authentication_succeeded));

        // The negative button goes through CancelClickListener into authCallback, so authCallback
        // must already be assigned at this point.
        builder.setNegativeAction(new CancelClickListener(this));

        builder.addConfig(new DialogStyleConfig());
        builder.addConfig(new DialogAnimationConfig());
        builder.addConfig(new DialogFadeConfig());

        // 设置弹窗内容布局
        builder.setContentView(new PopupInterface.LayoutViewCreator(R.layout.biometric_auth_dialog));

        builder.setDimBehind(true);
        dialogBuilder = builder;

        // The popup is shown on the main thread before authenticate is called. The popup field
        // itself is assigned later, in PopupShownListener.
        MainThreadRunner.runOnMainThread(new ShowPopupRunnable(this));

        biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(mac));
    }

    /**
     * Signs rawData with a Mac that needs no prompt, then stores mxSecKey under alias s. A doFinal
     * failure returns -1003 before anything is stored. The cast to SecretKey happens inside the
     * try, so a key of another type also ends on the -1005 path, where the alias is deleted before
     * the failure is reported.
     */
    public void saveKeyAndSign(final String s, final Mac mac, final byte[] rawData, final Key mxSecKey, final ByteCallback callback) {
        byte[] mxSecDoFinal;
        try {
            mxSecDoFinal = mac.doFinal(rawData);
        } catch (Exception e) {
            FaceLogger.logInfo("rawData\u52a0\u5bc6\u5931\u8d25\uff01" + e.getMessage());
            callback.onFail(-1003, "Keystore operation failed");
            return;
        }
        try {
            SecurityInfo.storeKey(s, (SecretKey) mxSecKey);
        } catch (Exception e) {
            SecurityInfo.deleteKey(s);
            FaceLogger.logInfo("\u5bc6\u5319\u5b58\u50a8\u5931\u8d25\uff01" + e.getMessage());
            callback.onFail(-1005, "Keystore save key failed");
            return;
        }
        FaceLogger.logInfo("rawData\u52a0\u5bc6\u6210\u529f\uff1a" + Arrays.toString(mxSecDoFinal));
        callback.onSuccess(mxSecDoFinal);
    }

}
