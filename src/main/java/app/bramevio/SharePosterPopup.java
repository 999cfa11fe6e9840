/*
 * Fills in a share-poster popup with a remote background image, the current user's name, the share
 * code and a QR code of shareLink about 52dp square. The confirm button gets a PosterShareListener
 * that captures the poster container as an image and shares it. The QR bitmap comes from a
 * PatchProxy hook on QrCodeRenderer when that hook supplies one; otherwise it is encoded here with
 * ZXing.
 */
package app.bramevio;

import util.ViewFinder;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.exception.AppContext;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;

import java.util.HashMap;

import app.insets.QrCodeRenderer;

/**
 * 分享海报弹窗
 */
public final class SharePosterPopup extends PopupInterface.LayoutViewCreator {
    /**
     * Encoded into the QR code, while shareCode is only shown as text.
     */
    public final String shareLink;
    public final String shareCode;

    public SharePosterPopup(String shareLink, String shareCode, int dialogStyleRes) {
        super(dialogStyleRes);

        this.shareLink = shareLink;
        this.shareCode = shareCode;
    }

    @Override
    public void bindView(Popup popup, View view) {
        if (PatchProxy.applyVoidTwoRefs(popup, view, this, SharePosterPopup.class, "1")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popup, "popup");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

        final KwaiImageView background = ViewFinder.bindWidget(view, R.id.valmedex_share_bg);
        // The background, name and code views are each skipped when bindWidget finds nothing; the
        // QR image, container and confirm button are used without such a check.
        if (background != null) {
            background.bindUrl("https://cdn.example/poster/share_code_poster_bg.png");
        }

        final TextView userName = ViewFinder.bindWidget(view, R.id.valmedex_share_name);
        if (userName != null) {
            userName.setText(QCurrentUser.me().getName());
        }
        final TextView shareCodeText = ViewFinder.bindWidget(view, R.id.valmedex_share_code);
        if (shareCodeText != null) {
            shareCodeText.setText(this.shareCode);
        }
        final ImageView qrCode = ViewFinder.bindWidget(view, R.id.valmedex_share_qr_code);
        final View container = ViewFinder.bindWidget(view, R.id.valmedex_share_post_container);
        final View shareConfirm = ViewFinder.bindWidget(view, R.id.valmedex_share_confirm);

        // The same pixel size is requested in both directions; at a density of 3, 52dp is 156
        // pixels.
        final int qrCodeSize = AppContext.dpToPx(52f);
        final Object patchResult = PatchProxy.applyObjectInt(QrCodeRenderer.class, "1", null, this.shareLink, qrCodeSize);
        final Bitmap qrCodeBitmap;
        if (patchResult != PatchProxyResult.class) {
            qrCodeBitmap = (Bitmap) patchResult;
        } else {
            // Encode the link as a QR code without margin and draw it pixel by pixel
            HashMap<EncodeHintType, Object> hints = new HashMap<>();
            // Margin 0 drops the quiet-zone border, so the code reaches the bitmap edges; UTF-8
            // sets how non-ASCII characters in the link become bytes.
            hints.put(EncodeHintType.MARGIN, 0);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            com.google.zxing.common.BitMatrix matrix;
            try {
                matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(this.shareLink, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, hints);
            } catch (WriterException e) {
                // An encoding failure is rethrown unchecked, so bindView itself fails.
                throw new IllegalStateException(e);
            }
            // The matrix size is read back rather than assumed, because ZXing can return a matrix
            // larger than requested when the code needs more modules than the size allows.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                // Pixels are stored row by row: with width 156, pixel (2, 1) sits at index 158.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrCodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }
        qrCode.setImageBitmap(qrCodeBitmap);

        shareConfirm.setOnClickListener(new PosterShareListener(container));
    }

}
