/*
 * Keeps the login agreement checkbox, its stored accepted state and the agreement dialog in step,
 * and builds the tappable agreement text shown on the login page. The checked state lives in two
 * places. One is the AccountPreferences flag, which syncAgreementChecked seeds from the default
 * preference store. The other is the checkbox view's selected state, which setCheckboxState writes
 * together with its image. isAgreementChecked reads the view when the remote switch forbids state
 * transfer, and the preference otherwise. The two text binders format a localized template, find
 * each label in it by its first occurrence, and wrap it in a clickable span that opens the
 * matching document.
 */
package app.login3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import app.exception.AppContext;
import app.exception.IntentSpan;

import app.account.AccountPreferences;
import app.account.AccountSystem;

import app.bramevio.ValmeDexTypes;
import app.login.protocol.BaseProtocolPresenter;
import util.CollectionUtils;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.dialog.DialogStyles;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.library.widget.textview.SizeAdjustableTextView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.webview.KwaiWebViewActivity;
import com.velbeno.gifshow.webview.hybrid.WebEntryUrls;

import androidx.annotation.NonNull;
import com.kwai.library.widget.popup.dialog.DialogManager;
import krn.container.KrnIntentFactory;
import loginconfig.ForbidTransferConfig;
import login4.OperatorLogin;
import login4.LoginEnvironment;
import loginmodel.LoginPageParams;
import preference.PreferenceStore;
import app.privacydialog.PrivacyDialogTags;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginProtocolHelper {

    /**
     * Tag given to the dialog in showLoginProtocolDialog; isProtocolDialogShowing compares dialog
     * tags against this reference.
     */
    public static String dialogTag = "login_protocol_dialog_tag";
    /**
     * Only syncAgreementChecked writes this; it mirrors the value sent to AccountPreferences at
     * that moment, and the other methods here neither read nor update it.
     */
    public static boolean agreementChecked = false;

    public static void syncAgreementChecked() {
        // Every public method first offers the call to PatchProxy and returns early when that
        // reports it handled the call.
        if (PatchProxy.applyVoid(null, LoginProtocolHelper.class, "10")) {
            return;
        }
        // The stored key records the unchecked state, so its value is inverted. When the key is
        // absent, the default true gives checked = false.
        boolean checked = !PreferenceStore.defaultPreferences.getBoolean("LoginAgreementUnChecked", true);
        agreementChecked = checked;
        // The same value goes to the static field and to AccountPreferences, so both start from
        // one source.
        AccountPreferences.setAcceptLoginAgreement(checked);
    }

    public static boolean isTransferForbidden() {
        // PatchProxyResult.class is the marker meaning nothing handled the call; any other result
        // replaces the whole method body.
        Object result = PatchProxy.apply(null, LoginProtocolHelper.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        ForbidTransferConfig config = SwitchConfigManager
                .getInstance()
                .getValue("forbidLoginProtocolStateTransfer", ForbidTransferConfig.class, null);
        // When the switch yields the null default, a log line is written and transfer counts as
        // allowed.
        if (config == null) {
            AccountSystem
                    .getInstance()
                    .log("ForbidLoginProtocolStateTransfer", "list == null");
            return false;
        }
        // Otherwise the config's own forbidden-list check decides.
        return config.isInForbiddenList();
    }

    public static boolean isAgreementChecked(@NonNull View view) {
        Object result = PatchProxy.applyOneRefs(view, null, LoginProtocolHelper.class, "8");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // With transfer forbidden, the checkbox view's selected flag, which setCheckboxState sets,
        // is used instead of the stored preference.
        if (isTransferForbidden()) {
            return view.isSelected();
        }
        return AccountPreferences.isAcceptLoginAgreement();
    }

    public static void applyPlaceholder(@NonNull KwaiImageView imageView) {
        if (PatchProxy.applyVoidOneRefs(imageView, null, LoginProtocolHelper.class, "9")) {
            return;
        }
        int drawableId;
        // Picks one of the same two drawables that setCheckboxState uses, but keyed on the
        // bind-phone service agreement rather than the login agreement.
        if (AccountPreferences.isAgreeBindPhoneServiceProtocol()) {
            drawableId = 2131231247;
        } else {
            drawableId = 2131231246;
        }
        imageView.setPlaceHolderImage(drawableId);
    }

    public static void updateCheckbox(@NonNull KwaiImageView imageView) {
        if (PatchProxy.applyVoidOneRefs(imageView, null, LoginProtocolHelper.class, "6")) {
            return;
        }
        // Shows the persisted login agreement state. Through setCheckboxState the view's selected
        // flag follows it, which isAgreementChecked reads when transfer is forbidden.
        setCheckboxState(imageView, AccountPreferences.isAcceptLoginAgreement());
    }

    public static boolean isProtocolDialogShowing(Activity activity) {
        Object result = PatchProxy.applyOneRefs(activity, null, LoginProtocolHelper.class, "13");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        List<KSDialog> dialogs = DialogManager.getInstance().getDialogs(activity);
        if (!CollectionUtils.isEmpty(dialogs)) {
            // Returns the showing state of the first dialog whose tag matches either the login tag
            // or the privacy dialog tag. Later matches are not looked at, and an empty list or no
            // match gives false.
            for (KSDialog dialog : dialogs) {
                if (dialog.getTag() == dialogTag || dialog.getTag() == PrivacyDialogTags.DIALOG_TAG) {
                    return dialog.isShowing();
                }
            }
        }
        return false;
    }

    public static void showLoginProtocolDialog(Activity activity, PopupInterface.OnViewStateCallback listener) {
        if (PatchProxy.applyVoidTwoRefs(activity, listener, null, LoginProtocolHelper.class, "11")) {
            return;
        }
        // The dialog takes the default style, a solid background color from resources and the
        // dialogTag tag, so isProtocolDialogShowing can find it. The caller's listener receives
        // its view state callbacks.
        Popup.Builder builder = DialogStyles.applyDefault(new KSDialog.Builder(activity));
        builder.setBackground(new ColorDrawable(AppContext.getColor(2131104953)));
        builder.setTag(dialogTag);
        builder.setViewStateCallback(listener);
        builder.show(PopupInterface.DEFAULT_VISIBILITY_LISTENER);
    }

    public static void setCheckboxState(@NonNull KwaiImageView imageView, boolean checked) {
        if (PatchProxy.applyVoidObjectBoolean(LoginProtocolHelper.class, "7", null, imageView, checked)) {
            return;
        }
        // Image and selected flag are set together, because isAgreementChecked relies on the
        // selected flag matching what the user sees.
        imageView.setPlaceHolderImage(checked ? 2131231247 : 2131231246);
        imageView.setSelected(checked);
    }

    public static void bindTermsText(@NonNull Context context, int linkColor, int textColor,
                                     @NonNull View.OnClickListener clickListener,
                                     @NonNull SizeAdjustableTextView textView,
                                     LoginPageParams params,
                                     boolean includeAccountProtocol) {
        if (PatchProxy.isSupport(LoginProtocolHelper.class) && PatchProxy.applyVoid(new Object[]{context, Integer.valueOf(linkColor), Integer.valueOf(textColor), clickListener, textView, params, Boolean.valueOf(includeAccountProtocol)}, null, LoginProtocolHelper.class, "2")) {
            return;
        }
        // Both labels are passed into the template as arguments, so they appear verbatim in the
        // formatted text and can be located with indexOf below.
        String termsLabel = context.getString(2131846987);
        String privacyLabel = context.getString(2131840894);
        String templateFormat = context.getString(2131832038, new Object[]{termsLabel, privacyLabel});
        // When the account protocol is included, a different template is used with the same two
        // labels as arguments.
        if (includeAccountProtocol) {
            templateFormat = context.getString(2131832178, new Object[]{termsLabel, privacyLabel});
        }
        SpannableString spannable = new SpannableString(templateFormat);
        // Both links open the same settings entry type and are told apart only by the last
        // argument.
        Intent termsIntent = KrnIntentFactory.createKrnActivityIntent(context, ValmeDexTypes.SettingsType.name, "termsOfService");
        Intent privacyIntent = KrnIntentFactory.createKrnActivityIntent(context, ValmeDexTypes.SettingsType.name, "privacyPolicy");
        IntentSpan termsSpan = new IntentSpan(termsIntent, linkColor);
        // indexOf finds only the first occurrence. For example, if the template formats to "Read
        // Terms and Privacy" and termsLabel is "Terms", the span covers 5 to 10, end exclusive. A
        // label missing from the template simply gets no span.
        int termsIndex = templateFormat.indexOf(termsLabel);
        if (termsIndex >= 0) {
            spannable.setSpan(termsSpan, termsIndex, termsIndex + termsLabel.length(), 33);
        }
        IntentSpan privacySpan = new IntentSpan(privacyIntent, linkColor);
        int privacyIndex = templateFormat.indexOf(privacyLabel);
        if (privacyIndex >= 0) {
            spannable.setSpan(privacySpan, privacyIndex, privacyIndex + privacyLabel.length(), 33);
        }
        // LinkMovementMethod is what routes taps on spans to their onClick. Highlight color 0 has
        // zero alpha, so a tapped link shows no highlight box.
        textView.setOnClickListener(clickListener);
        textView.setTextColor(textColor);
        textView.setText(spannable);
        textView.setHighlightColor(0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void bindLoginAgreementText(@NonNull Context context, int linkColor, int textColor, View.OnClickListener clickListener,
                                              @NonNull SizeAdjustableTextView textView,
                                              BaseProtocolPresenter.ClickHandler callback,
                                              LoginPageParams params) {
        if (PatchProxy.isSupport(LoginProtocolHelper.class) && PatchProxy.applyVoid(new Object[]{context, Integer.valueOf(linkColor), Integer.valueOf(textColor), clickListener, textView, callback, params}, null, LoginProtocolHelper.class, "3")) {
            return;
        }
        // The leading space in termsLabel, the padding around operatorLabel and the trailing space
        // added to authLabel or authAccountLabel are all passed into the template. The same padded
        // strings are then searched for, so each span also covers those spaces.
        String termsLabel = " " + context.getString(2131847002);
        String privacyLabel = context.getString(2131840918);
        // A PatchProxy result supplies the operator name directly; otherwise the operator type
        // picks one of three strings.
        Object operatorResult = PatchProxy.applyOneRefs(context, null, OperatorLogin.class, "10");
        String operatorName;
        if (operatorResult != PatchProxyResult.class) {
            operatorName = (String) operatorResult;
        } else {
            // Pick the operator's display name by operator type; unknown types fall back to the first name
            int operatorType = LoginEnvironment.getOperatorType(context);
            if (operatorType == 2) {
                operatorName = context.getString(2131846713);
            } else if (operatorType == 3) {
                operatorName = context.getString(2131825569);
            } else {
                operatorName = context.getString(2131824068);
            }
        }
        String operatorLabel = " " + operatorName + " ";
        String loginAccountLabel = context.getString(2131824065);
        String authLabel;
        boolean isAuth = false;
        Object authResult;
        // isAuth stays false unless PatchProxy decides it, or the page's extra info is a JSON
        // object whose loginSource equals the single fixed value checked below. Null params, null
        // extra info and malformed JSON all leave it false; malformed JSON also prints the stack
        // trace.
        if ((authResult = PatchProxy.applyOneRefs(params, null, LoginProtocolHelper.class, "14")) != PatchProxyResult.class) {
            isAuth = (Boolean) authResult;
        } else if (params != null && params.mExtraInfoParams != null) {
            try {
                JSONObject extraParams = new JSONObject(params.mExtraInfoParams);
                boolean hasAuth = extraParams.has("loginSource") && "annualReview2022".equals(extraParams.getString("loginSource"));
                isAuth = hasAuth;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String templateFormat;
        String authAccountLabel = null;
        // The auth template takes six arguments, adding authAccountLabel, while the other takes
        // five. authLabel carries a trailing space only in the five-argument case, and that same
        // string is searched, so the span matches the text either way.
        if (isAuth) {
            authLabel = context.getString(2131824064);
            authAccountLabel = context.getString(2131822768) + " ";
            templateFormat = context.getString(2131836958, termsLabel, privacyLabel, loginAccountLabel, authLabel, authAccountLabel, operatorLabel);
        } else {
            authLabel = context.getString(2131824064) + " ";
            templateFormat = context.getString(2131836960, termsLabel, privacyLabel, loginAccountLabel, authLabel, operatorLabel);
        }
        SpannableString spannable = new SpannableString(templateFormat);
        // Every document opens in the web view activity with its page set to the same protocol
        // value. The operator link's address comes from OperatorLogin for this context.
        KwaiWebViewActivity.IntentBuilder termsBuilder = KwaiWebViewActivity.intentBuilder(context, WebEntryUrls.TERMS_OF_SERVICE);
        termsBuilder.setPage("ks://protocol");
        Intent termsIntent = termsBuilder.build();
        KwaiWebViewActivity.IntentBuilder privacyBuilder = KwaiWebViewActivity.intentBuilder(context, WebEntryUrls.PRIVACY_POLICY);
        privacyBuilder.setPage("ks://protocol");
        Intent privacyIntent = privacyBuilder.build();
        KwaiWebViewActivity.IntentBuilder loginAccountBuilder = KwaiWebViewActivity.intentBuilder(context, WebEntryUrls.LOGIN_ACCOUNT_PROTOCOL);
        loginAccountBuilder.setPage("ks://protocol");
        Intent loginAccountIntent = loginAccountBuilder.build();
        KwaiWebViewActivity.IntentBuilder authBuilder = KwaiWebViewActivity.intentBuilder(context, WebEntryUrls.AUTH_PROTOCOL);
        authBuilder.setPage("ks://protocol");
        Intent authIntent = authBuilder.build();
        KwaiWebViewActivity.IntentBuilder operatorBuilder = KwaiWebViewActivity.intentBuilder(context, OperatorLogin.getProtocolUrl(context));
        operatorBuilder.setPage("ks://protocol");
        Intent operatorIntent = operatorBuilder.build();
        // Each ProtocolLinkSpan calls the presenter's click handler before the base span's click
        // handling, so every link also notifies the caller.
        ProtocolLinkSpan termsSpan = new ProtocolLinkSpan(termsIntent, linkColor, callback);
        int termsIndex = templateFormat.indexOf(termsLabel);
        if (termsIndex >= 0) {
            spannable.setSpan(termsSpan, termsIndex, termsIndex + termsLabel.length(), 33);
        }
        ProtocolLinkSpan privacySpan = new ProtocolLinkSpan(privacyIntent, linkColor, callback);
        int privacyIndex = templateFormat.indexOf(privacyLabel);
        if (privacyIndex >= 0) {
            spannable.setSpan(privacySpan, privacyIndex, privacyIndex + privacyLabel.length(), 33);
        }
        ProtocolLinkSpan operatorSpan = new ProtocolLinkSpan(operatorIntent, linkColor, callback);
        // Each label is searched in the full template on its own. If a label's text also occurs
        // earlier, for example inside another label, its span lands on that earlier occurrence.
        int operatorIndex = templateFormat.indexOf(operatorLabel);
        if (operatorIndex >= 0) {
            spannable.setSpan(operatorSpan, operatorIndex, operatorIndex + operatorLabel.length(), 33);
        }
        ProtocolLinkSpan loginAccountSpan = new ProtocolLinkSpan(loginAccountIntent, linkColor, callback);
        int loginAccountIndex = templateFormat.indexOf(loginAccountLabel);
        if (loginAccountIndex >= 0) {
            spannable.setSpan(loginAccountSpan, loginAccountIndex, loginAccountIndex + loginAccountLabel.length(), 33);
        }
        ProtocolLinkSpan authSpan = new ProtocolLinkSpan(authIntent, linkColor, callback);
        int authIndex = templateFormat.indexOf(authLabel);
        if (authIndex >= 0) {
            spannable.setSpan(authSpan, authIndex, authIndex + authLabel.length(), 33);
        }
        // The auth-account link exists only in the auth template; this condition matches the
        // branch that set authAccountLabel.
        if (isAuth && authAccountLabel != null) {
            KwaiWebViewActivity.IntentBuilder authAccountBuilder = KwaiWebViewActivity.intentBuilder(context, WebEntryUrls.AUTH_ACCOUNT_PROTOCOL);
            authAccountBuilder.setPage("ks://protocol");
            Intent authAccountIntent = authAccountBuilder.build();
            ProtocolLinkSpan authAccountSpan = new ProtocolLinkSpan(authAccountIntent, linkColor, callback);
            int authAccountIndex = templateFormat.indexOf(authAccountLabel);
            if (authAccountIndex >= 0) {
                spannable.setSpan(authAccountSpan, authAccountIndex, authAccountIndex + authAccountLabel.length(), 33);
            }
        }
        // Same finishing steps as bindTermsText: a transparent highlight, plus LinkMovementMethod
        // so taps reach the spans.
        textView.setOnClickListener(clickListener);
        textView.setTextColor(textColor);
        textView.setText(spannable);
        textView.setHighlightColor(0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Intent link span that also notifies a presenter click handler. The handler may be null, in
     * which case only the base behavior runs.
     */
    public static class ProtocolLinkSpan extends IntentSpan {

        public BaseProtocolPresenter.ClickHandler callback;

        public ProtocolLinkSpan(Intent intent, int color, BaseProtocolPresenter.ClickHandler clickHandler) {
            super(intent, color);
            // The super call must come first. If PatchProxy handles construction, callback is left
            // null and onClick skips it.
            if (PatchProxy.applyVoidObjectIntObject(ProtocolLinkSpan.class, "1", this, intent, color, clickHandler)) {
                return;
            }
            this.callback = clickHandler;
        }

        @Override
        public void onClick(View widget) {
            if (PatchProxy.applyVoidOneRefs(widget, this, ProtocolLinkSpan.class, "2")) {
                return;
            }
            BaseProtocolPresenter.ClickHandler handler = this.callback;
            // The handler runs before super.onClick, so it sees the tap before the base span acts
            // on its intent.
            if (handler != null) {
                handler.onClick();
            }
            super.onClick(widget);
        }
    }

}
