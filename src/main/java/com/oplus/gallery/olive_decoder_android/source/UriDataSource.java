/*
 * Exposes content behind an Android content Uri as a DataSource, opening a fresh stream from the
 * context's ContentResolver for each read. The size is measured once, lazily, by opening a
 * separate stream and taking its available() count, then cached for later getSize calls. Checked
 * exceptions from the resolver are rethrown unchanged through sneakyThrow rather than wrapped.
 */
package com.oplus.gallery.olive_decoder_android.source;

import android.content.Context;
import android.net.Uri;

import com.oplus.gallery.olive_decoder.source.DataSource;

import java.io.InputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UriDataSource implements DataSource {
    @NotNull
    public final Context context;
    @NotNull
    public final Uri uri;
    @NotNull
    public final Lazy size;

    public UriDataSource(@NotNull Context context, @NotNull Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.context = context;
        this.uri = uri;
        // Runs at most once, on the first getSize call; the value is taken from available() on a
        // temporary stream that try-with-resources closes, and a null stream from the resolver
        // yields 0.
        this.size = LazyKt.lazy(new Function0<Long>() {
            @Override
            public Long invoke() {
                try (InputStream inputStream = UriDataSource.this.context.getContentResolver().openInputStream(UriDataSource.this.uri)) {
                    return inputStream == null ? 0L : (long) inputStream.available();
                } catch (Throwable t) {
                    // sneakyThrow always throws itself, so this throw is never reached with its
                    // return value; it only lets the method end without a return statement.
                    throw sneakyThrow(t);
                }
            }
        });
    }

    @Override
    public long getSize() {
        // Triggers the lazy measurement on first call; later calls reuse the cached Long.
        return ((Number) this.size.getValue()).longValue();
    }

    @Override
    @Nullable
    public InputStream openStream() {
        try {
            // Each call opens a new stream that the caller owns and must close; the result may be
            // null, as the nullable annotation allows.
            return this.context.getContentResolver().openInputStream(this.uri);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
