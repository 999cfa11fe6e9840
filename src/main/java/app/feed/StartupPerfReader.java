/*
 * In debug builds only, reads performance/startup/ plus fileName under the app's external files
 * directory and returns its trimmed text; returns null in other builds, when the file is absent,
 * or after an IOException.
 */
package app.feed;

import app.context.AppContextHolder;

import com.velbeno.utility.SystemUtil;

import fileutil.FileUtils2;

import java.io.File;
import java.io.IOException;

public class StartupPerfReader {
    public static String readStartupFile(String fileName) {
        if (SystemUtil.isDebugBuild()) {
            try {
                File file = new File(AppContextHolder.getAppContext().getExternalFilesDir(null),
                        "performance/startup/" + fileName);
                if (file.exists()) {
                    return FileUtils2.readFileToString(file).trim();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
