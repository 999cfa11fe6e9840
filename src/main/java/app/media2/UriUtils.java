package app.media2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import com.kwai.privacykit.interceptor.MediaInterceptor;

public class UriUtils {

    /**
     * Contacts provider authority uri with "display_photo" appended; it is assigned once in the
     * static block.
     */
    public static final Uri displayPhotoUri;

    static {
        displayPhotoUri = Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "display_photo");
    }

    public static String getScheme(Uri uri) {
        return uri == null ? null : uri.getScheme();
    }

    public static boolean isHttpScheme(Uri uri) {
        String scheme = getScheme(uri);
        // The match is case-sensitive, so a scheme of "HTTP" gives false.
        return "https".equals(scheme) || "http".equals(scheme);
    }

    // Returns the local file path of a content:// or file:// uri, or null if none is known.
    public static String resolveFilePath(ContentResolver cr, final Uri src) {
        String filePath = null;
        if (ContentResolver.SCHEME_CONTENT.equals(getScheme(src))) {
            Cursor cursor = null;
            try {
                cursor = MediaInterceptor.query(cr, src, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex gives -1 when the row has no data column, and filePath then
                    // stays null.
                    if (idx != -1) {
                        filePath = cursor.getString(idx);
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (ContentResolver.SCHEME_FILE.equals(getScheme(src))) {
            filePath = src.getPath();
        }
        return filePath;
    }
}
