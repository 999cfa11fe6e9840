/*
 * Extracts files bundled in the app's assets to a destination path, either by unpacking a 7z
 * archive or by copying one asset as a plain file. extractEmbedFiles picks the helper from is7z.
 * Both helpers open the asset through KskGlobals' context, log any Throwable through the asset DAO
 * and report it as false. getEmbedAssets is forwarded to the wrapped EmbedService.
 */
package com.kwai.kop.pecan.service.bridge;

import android.content.Context;

import androidx.annotation.Keep;

import com.kwai.kop.pecan.model.KskAsset;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import ioutil.IoUtils;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import sevenzip.SevenZipExtractor;

import app.ksk.load.KskGlobals;

import fileutil.FileUtils;

import closeables.CloseableUtils;

import services.EmbedService;

@Keep
@Metadata
public final class KskEmbedService implements EmbedService {

    public final EmbedService delegate;

    public final boolean extractEmbed7ZipFiles(String embedPath, String destPath) {
        // Declared outside the try so the finally block can close it whether extraction succeeded
        // or threw.
        InputStream stream = null;
        boolean success;
        try {
            stream = KskGlobals.getContext().getAssets().open(embedPath);
            SevenZipExtractor.extract(stream, destPath);
            success = true;
        } catch (Throwable th) {
            KskGlobals.getAssetDao().log(2, "extract embed 7zip file failed: " + embedPath + ", error is " + th);
            success = false;
        } finally {
            IoUtils.closeQuietly(stream);
        }
        return success;
    }

    public final boolean extractEmbedGeneralFiles(String embedPath, String destPath) {
        File file = new File(destPath);
        try {
            Context context = KskGlobals.getContext();
            // A null context or embedPath throws here, inside the outer try, so it ends as a
            // logged false.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNull(embedPath);
            InputStream stream = context.getAssets().open(embedPath);
            try {
                FileUtils.copyStreamToFile(stream, file);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                CloseableUtils.closeFinally(stream, th);
                throw th;
            }
            // On success closeFinally receives null because no error is pending, so it just closes
            // the stream before true is returned.
            CloseableUtils.closeFinally(stream, null);
            return true;
        } catch (Throwable th) {
            KskGlobals.getAssetDao().log(2, "extract embed file failed: " + embedPath + ", error is " + th);
            return false;
        }
    }

    public KskEmbedService(@NotNull EmbedService service) {
        Intrinsics.checkNotNullParameter(service, "service");
        delegate = service;
    }

    public boolean extractEmbedFiles(@NotNull String embedPath, @NotNull String destPath, boolean is7z) {
        Intrinsics.checkNotNullParameter(embedPath, "embedPath");
        Intrinsics.checkNotNullParameter(destPath, "destPath");
        // For example, is7z=false copies the asset's stream into the single file destPath, while
        // true unpacks the archive into destPath.
        return is7z ? extractEmbed7ZipFiles(embedPath, destPath) : extractEmbedGeneralFiles(embedPath, destPath);
    }

    @Override // services.EmbedService
    @NotNull
    public List<KskAsset> getEmbedAssets(@NotNull String bizType) {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        return delegate.getEmbedAssets(bizType);
    }
}
