// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its page look: the face page's and loading page's configs (the
// defaults, as no server sends others), icons decoded from Base64 or a file, and the dialog colours.
package app.export;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.veldavan.face.config.FaceConfig;
import com.veldavan.face.config.GuideConfig;
import com.veldavan.face.ui.overlay.CommAlertOverlay;

public final class CacheCleaner {
    public static FaceConfig config = new FaceConfig();
    public static FaceConfig colors = config;
    public static GuideConfig guideConfig = new GuideConfig();

    /** A dialog's colours (0 keeps the overlay's own) and its mask's alpha. */
    public static class DialogConfig {
        public int titleColor;
        public int msgColor;
        public int messageColor;
        public int confirmColor;
        public int cancelColor;
        public float alpha = -1f;
    }

    private CacheCleaner() {
    }

    public static void applyDialogConfig(CommAlertOverlay overlay, DialogConfig dialogConfig) {
        if (overlay == null || dialogConfig == null) {
            return;
        }
        if (dialogConfig.titleColor != 0) {
            overlay.setTitleColor(dialogConfig.titleColor);
        }
        int msgColor = dialogConfig.msgColor != 0 ? dialogConfig.msgColor : dialogConfig.messageColor;
        if (msgColor != 0) {
            overlay.setMessageColor(msgColor);
        }
        if (dialogConfig.confirmColor != 0) {
            overlay.setConfirmColor(dialogConfig.confirmColor);
        }
        if (dialogConfig.cancelColor != 0) {
            overlay.setCancelColor(dialogConfig.cancelColor);
        }
        if (dialogConfig.alpha >= 0) {
            overlay.setBackgroundShadowAlpha(dialogConfig.alpha);
        }
    }

    /** The icon in the Base64 text, else in the file; null when neither gives one. */
    public static Bitmap decodeIcon(String base64, String path) {
        if (!TextUtils.isEmpty(base64)) {
            try {
                byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    return bitmap;
                }
            } catch (IllegalArgumentException ignored) {
                // not Base64: try the file
            }
        }
        return TextUtils.isEmpty(path) ? null : BitmapFactory.decodeFile(path);
    }

    public static Bitmap decodeBitmap(String base64, String path) {
        return decodeIcon(base64, path);
    }

    public static Bitmap getBitmap() {
        return decodeIcon(config.getAudioOnIconBase64(), config.getAudioOnIconPath());
    }

    public static Bitmap getTitleBackBitmap() {
        return decodeIcon(guideConfig.getTitleBackBase64(), guideConfig.getTitleBackPath());
    }

    public static Bitmap getTitleCloseBitmap() {
        return decodeIcon(guideConfig.getTitleCloseBase64(), guideConfig.getTitleClosePath());
    }

    /** The verify notice's text; none is configured. */
    public static String getNoticeContent() {
        return null;
    }

    public static Bitmap getNoticeBitmap() {
        return null;
    }

    /** A verification ended: the page look goes back to the defaults. */
    public static void clearAll() {
        config = new FaceConfig();
        colors = config;
        guideConfig = new GuideConfig();
    }
}
