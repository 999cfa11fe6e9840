package loginparams;

import java.io.Serializable;
import java.util.Locale;

/**
 * Why the login page was opened, as the server describes it: image tokens for the reason text,
 * its background and the dialog, in portrait, landscape and English forms.
 */
public class LoginReasonModel implements Serializable {
    public String bgToken;
    public String bgTokenLand;
    public int bottomCardBg;
    public String dialogBgToken;
    public String dialogLogoToken;
    public String dialogLogoEnglishToken;
    public String reasonToken;
    public String reasonTokenLand;
    public String reasonEnglishToken;
    public String reasonEnglishTokenLand;

    public String getBgToken() {
        return bgToken;
    }

    public String getBgTokenLand() {
        return bgTokenLand;
    }

    public int getBottomCardBg() {
        return bottomCardBg;
    }

    public String getDialogBgToken() {
        return dialogBgToken;
    }

    public String getDialogLogoToken() {
        return dialogLogoToken;
    }

    public String getDialogLogoEnglishToken() {
        return dialogLogoEnglishToken;
    }

    public String getReasonToken() {
        return reasonToken;
    }

    public String getReasonTokenLand() {
        return reasonTokenLand;
    }

    public String getReasonEnglishToken() {
        return reasonEnglishToken;
    }

    public String getReasonEnglishTokenLand() {
        return reasonEnglishTokenLand;
    }

    /** Whether the English tokens apply: the device language is English. */
    public boolean isEnglishLocale() {
        return "en".equals(Locale.getDefault().getLanguage());
    }

    public boolean isEnglish() {
        return isEnglishLocale();
    }
}
