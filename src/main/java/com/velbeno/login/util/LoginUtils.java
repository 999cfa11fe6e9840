/*
 * Login screen helpers: a confirm step gated on password validity, a locale check, phone masking,
 * and a choice between typed text and a country code. showConfirmDialog calls onConfirm straight
 * away when the password passes PasswordValidation.isValid2. Otherwise it shows a two-button
 * dialog whose positive and negative handlers wrap the same callback. Most methods return a
 * PatchProxy result whenever one is supplied instead of running their own logic.
 */
package com.velbeno.login.util;

import util.StringUtils2;

import android.widget.EditText;

import app.loginpopup.CallbackClickListener;
import app.loginpopup.CancelClickListener;
import app.loginpopup.PasswordValidation;

import com.kwai.library.widget.popup.dialog.DialogStyles;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;

public class LoginUtils {

    public static void showConfirmDialog(GifshowActivity activity, String userPhone, String userPassword, ConfirmCallback clickListener) {
        if (PatchProxy.applyVoidFourRefs(activity, userPhone, userPassword, clickListener, null, LoginUtils.class, "1")) {
            return;
        }
        if (PasswordValidation.isValid2(userPassword)) {
            clickListener.onConfirm();
            return;
        }
        // With an invalid password and no activity, neither callback method runs and no dialog
        // appears.
        if (activity == null) {
            return;
        }

        // The title and button texts are resource ids; CallbackClickListener and
        // CancelClickListener each wrap the same callback for the positive and negative clicks.
        KSDialog.Builder builder = new KSDialog.Builder(activity);
        builder.setTitle(2131840069);
        builder.setPositiveText(2131840058);
        builder.setNegativeText(2131840065);
        builder.onPositive(new CallbackClickListener(clickListener));
        builder.onNegative(new CancelClickListener(clickListener));

        DialogStyles.applyDefault(builder).show();
    }

    /** Whether this runs as the international version: the device's region is not mainland China. */
    public static boolean isInternationizedVersion() {
        return !"CN".equalsIgnoreCase(java.util.Locale.getDefault().getCountry());
    }

    public static String maskPhoneNumber(String phoneNumber) {
        Object applyOneRefs = PatchProxy.applyOneRefs(phoneNumber, null, LoginUtils.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }

        if (StringUtils2.isEmpty(phoneNumber)) {
            return "";
        }

        // Strings shorter than 8 characters come back unchanged, with nothing masked.
        if (phoneNumber.length() < 8) {
            return phoneNumber;
        }
        //获取中后8位，隐藏中间4位
        StringBuilder stringBuilder = new StringBuilder(phoneNumber);
        // This replaces the four characters from 8 to 5 places before the end. Example:
        // "12345678901" has length 11, so indices 3 to 6 are replaced, giving "123****8901".
        stringBuilder.replace(stringBuilder.length() - 8, stringBuilder.length() - 4, "****");
        return stringBuilder.toString();
    }

    public static String resolveInputText(boolean countryCodeInputed, String countryCode, EditText editText) {
        Object applyObjectObject = PatchProxy.applyBooleanObjectObject(LoginUtils.class, "2", null, countryCodeInputed, countryCode, editText);
        // Returns the EditText's text when a country code was typed or the given code is empty;
        // otherwise it returns countryCode itself. Example: countryCodeInputed false and
        // countryCode "+86" gives "+86".
        return applyObjectObject != PatchProxyResult.class ? (String) applyObjectObject : countryCodeInputed || StringUtils2.isEmpty(countryCode) ? StringUtils2.getText(editText).toString() : countryCode;
    }

    /**
     * Callback for showConfirmDialog: onConfirm runs directly on a valid password, and the
     * dialog's listeners wrap this callback for both buttons.
     */
    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }
}
