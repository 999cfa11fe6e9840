/*
 * Resolves Uris to streams and deletes them through the application context held in
 * AppContextHolder.CONTEXT. File-scheme Uris are the exception for deletion: they are removed
 * directly from disk.
 */
package app.bitmap2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.context.AppContextHolder;

import app.startup2.LogOptFlag;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Opens and deletes Uris through the ContentResolver of AppContextHolder.CONTEXT.
 */
public final class UriStreams {

    public static final UriStreams INSTANCE;

    @JvmStatic
    public static void  deleteUri(@NotNull Uri uri) {
        // File Uris are deleted through java.io.File, and the boolean result is ignored; a file
        // Uri with no path does nothing. Every other scheme goes to ContentResolver.delete with no
        // selection.
        if ("file".equals(uri.getScheme())) {
            String path = uri.getPath();
            if (path == null) {
                return;
            }
            new File(path).delete();
        } else {
            Context context = AppContextHolder.CONTEXT;
            ContentResolver resolver = context.getContentResolver();
            resolver.delete(uri, null, null);
        }
    }

    @Nullable
    @JvmStatic
    public static InputStream openInputStream(@NotNull Uri uri) throws FileNotFoundException {
        try {
            Context context = AppContextHolder.CONTEXT;
            ContentResolver resolver = context.getContentResolver();
            // Returns the resolver's stream, which can be null. Failures are printed only when the
            // log flag is set, then rethrown unchanged.
            return resolver.openInputStream(uri);
        } catch (Throwable tr) {
            if (LogOptFlag.logOptFlag != 0) {
                tr.printStackTrace();
            }
            throw tr;
        }
    }

    @Nullable
    @JvmStatic
    public static OutputStream openOutputStream(@NotNull Uri uri) throws FileNotFoundException {
        // Unlike openInputStream, failures here are always printed before they are rethrown.
        try {
            Context context = AppContextHolder.CONTEXT;
            ContentResolver contentResolver = context.getContentResolver();
            return contentResolver.openOutputStream(uri);
        } catch (Exception exc) {
            exc.printStackTrace();
            throw exc;
        }
    }

    static {
        INSTANCE = new UriStreams();

    }
}
