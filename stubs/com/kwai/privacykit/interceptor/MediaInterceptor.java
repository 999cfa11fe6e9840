// Stands in for the media-store guard of the maker's privacy kit (com.kwai.privacykit), which
// no registry serves. The kit routes sensitive calls through one place for auditing; here the
// query goes straight to the content resolver.
package com.kwai.privacykit.interceptor;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public final class MediaInterceptor {

    private MediaInterceptor() {
    }

    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
