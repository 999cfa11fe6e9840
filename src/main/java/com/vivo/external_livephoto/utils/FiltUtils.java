/*
 * Resolves subPath under the app's private files directory, returning an absolute path string.
 */
package com.vivo.external_livephoto.utils;

import android.content.Context;

import java.io.File;

public class FiltUtils {
    public static String getAppRootPath(Context mContext, String subPath) {
        return new File(mContext.getFilesDir(), subPath).getAbsolutePath();
    }
}
