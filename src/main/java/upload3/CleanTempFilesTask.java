/*
 * One-time cleanup run as a Runnable. Unless the "clean_temp_file" preference is already nonzero,
 * it lists the app's data directory and passes to FileUtils.delete each entry whose name splits on
 * "-" into exactly five parts, where the first equals the product name and the last is exactly 13
 * digits. The flag is set to 1 only when the listing is non-null, so a failed listing is tried
 * again on the next run.
 */
package upload3;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import p01.d_2;
import utils.FileUtils;
import utils.PrefUtils;

public final class CleanTempFilesTask implements Runnable {
	public final Context context;

	public CleanTempFilesTask(Context context) {
      this.context = context;
  }

	public final void run() {
      Context context = this.context;
      int cleaned = PrefUtils.getInt(context, "clean_temp_file", 0);
      if (cleaned == 0) {
          File[] tempFiles;
          String output = Environment.getDataDirectory().getPath() + "/data/" + context.getPackageName();
          tempFiles = (new File(output)).listFiles();
          if (tempFiles != null) {
              String productName = d_2.a().b().getProductName();
              File[] files = tempFiles;
              int count = tempFiles.length;
              for(int i = 0; i < count; ++i) {
                  File file = files[i];
                  String[] parts = file.getName().split("-");
                  if (parts.length == 5) {
                      if (!TextUtils.isEmpty(parts[0])) {
                          if(parts[0].equals(productName) && !TextUtils.isEmpty(parts[4])) {
                              // With product name app, app-a-b-c-1234567890123 matches, while
                              // app-a-b-1234567890123 has four parts and is kept.
                              if (parts[4].matches("\\d{13}")) {
                                  FileUtils.delete(file);
                              }
                          }
                      }
                  }
              }
              PrefUtils.putInt(context, "clean_temp_file", 1);
          }
      }
	}
}
