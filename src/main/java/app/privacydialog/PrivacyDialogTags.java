package app.privacydialog;

/**
 * Tag of the privacy dialog, so LoginProtocolHelper can tell it apart among an activity's dialogs.
 */
public final class PrivacyDialogTags {
    public static final String DIALOG_TAG = "privacy_dialog_tag";

    private PrivacyDialogTags() {
    }
}
