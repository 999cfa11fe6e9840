/*
 * On click, renders a given view to a bitmap, stores it as a PNG in the cache directory, wraps the
 * file in a FileProvider content URI and offers it through an ACTION_SEND chooser. Each stage is
 * first offered to a PatchProxy hook keyed on ShareImageHelper, and any result other than
 * PatchProxyResult.class replaces that stage's own work. The stages run in that order, and the
 * chain stops quietly when the bitmap or the file comes back null.
 */
package app.bramevio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import cp.CacheDirProvider;
import java.io.File;
import java.io.FileOutputStream;
import app.context.AppContextHolder;
import service.ServiceLocator;

/**
 * Captures the poster view and shares it as a PNG through the system chooser.
 */
public final class PosterShareListener implements View.OnClickListener {

    /**
     * The view that is captured; the clicked view is only handed to the hook and is never drawn.
     */
    public final View shareView;

    public PosterShareListener(View shareView) {
        this.shareView = shareView;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, PosterShareListener.class, "1")) {
            return;
        }
        ShareImageHelper shareHelper = ShareImageHelper.instance;
        View posterView = shareView;
        // A hook that handles this call skips the whole capture-and-share sequence.
        if (PatchProxy.applyVoidOneRefs(posterView, shareHelper, ShareImageHelper.class, "3")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(posterView, "view");
        Object captureResult = PatchProxy.applyOneRefs(posterView, shareHelper, ShareImageHelper.class, "4");
        Bitmap bitmap;
        if (captureResult != PatchProxyResult.class) {
            bitmap = (Bitmap) captureResult;
        } else {
            // Lay the view out first if it has not been measured yet
            if (posterView.getWidth() <= 0 || posterView.getHeight() <= 0) {
                // Size 0 with mode UNSPECIFIED, so the view measures to its content size and is
                // then laid out at the origin.
                posterView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                posterView.layout(0, 0, posterView.getMeasuredWidth(), posterView.getMeasuredHeight());
            }
            int width = posterView.getWidth();
            int height = posterView.getHeight();
            // A view that still measures to zero in either direction, for example one with no
            // content, yields no bitmap, and nothing is shared.
            if (width > 0 && height > 0) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Clearing to transparent on an ARGB_8888 bitmap keeps any area the view does not
                // paint transparent in the PNG.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                posterView.draw(canvas);
            } else {
                bitmap = null;
            }
        }
        if (bitmap != null) {
            Context context = posterView.getContext();
            Object fileResult = PatchProxy.applyOneRefs(bitmap, shareHelper, ShareImageHelper.class, "5");
            File file;
            if (fileResult != PatchProxyResult.class) {
                file = (File) fileResult;
            } else {
                // Any exception while creating or writing the file is printed and turns into a
                // null file, which ends the share.
                try {
                    // Each click writes a new valmedex_*.png file in the cache directory.
                    file = File.createTempFile("valmedex_", ".png", ((CacheDirProvider) ServiceLocator.get(-1504323719)).getCacheDir());
                    FileOutputStream stream = new FileOutputStream(file);
                    try {
                        // PNG is lossless, so compress ignores the quality value 100.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    } catch (Throwable error) {
                        // The stream is closed with the error attached before the error goes on to
                        // the outer catch.
                        kotlin.io.CloseableKt.closeFinally(stream, error);
                        throw error;
                    }
                    kotlin.io.CloseableKt.closeFinally(stream, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    file = null;
                }
            }
            if (file != null) {
                Object uriResult = PatchProxy.applyOneRefs(file, shareHelper, ShareImageHelper.class, "6");
                Uri uri;
                if (uriResult != PatchProxyResult.class) {
                    uri = (Uri) uriResult;
                } else {
                    // The authority is the package name plus .fileprovider, which has to match a
                    // FileProvider the app configures, and the file must lie under one of that
                    // provider's paths.
                    uri = FileProvider.getUriForFile(AppContextHolder.get().getContext(), AppContextHolder.get().getContext().getPackageName() + ".fileprovider", file);
                }
                Object intentResult = PatchProxy.applyOneRefs(uri, shareHelper, ShareImageHelper.class, "7");
                Intent intent;
                if (intentResult != PatchProxyResult.class) {
                    intent = (Intent) intentResult;
                } else {
                    intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/png");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // Without this grant, the app picked in the chooser could not read the content
                    // URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // The chooser has no title and is started from the captured view's own context.
                context.startActivity(Intent.createChooser(intent, null));
            }
        }
    }
}
