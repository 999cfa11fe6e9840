package app.yoda.file;

import java.io.File;

import app.utils.LogUtil2;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The static handler fields may be null. createFile then falls back to a plain File.
 */
public final class YodaFileManager {
  public static final YodaFileManager INSTANCE = new YodaFileManager();
  public static YodaFileHandler fileHandler;
  public static YodaListProvider listProvider;
  public static YodaListener listener;
  public static YodaValidator validator;

  @NotNull
  public final File createFile(@NotNull String root, @NotNull String key, @NotNull String mode, @Nullable Boolean isPrivateMode) {
    File parentFile = new File(root);
    if (!parentFile.exists()) {
      parentFile.mkdirs();
    }

    LogUtil2.logDebugTagged("YodaFileManager", "create file, root:" + root + " key:" + key + " mode:" + mode + " ");
    Boolean privateMode = isPrivateMode;
    // A null or false isPrivateMode, a mode starting with "YODA_", or a missing handler all end in
    // the plain File below.
    if (privateMode != null) {
      // only private-mode requests whose mode does not start with "YODA_" go through the file handler
      if (!(privateMode.booleanValue() && !StringsKt.startsWith(mode, "YODA_", false))) {
        privateMode = null;
      }

      if (privateMode != null) {
        YodaFileHandler handler = fileHandler;
        if (handler != null) {
          LogUtil2.logDebugTagged("YodaFileManager", "file created by file handler");
          return handler.createFile(root, key, mode, true);
        }
        LogUtil2.logDebugTagged("YodaFileManager", "file handler is null");
      }
    }

    LogUtil2.logDebugTagged("YodaFileManager", "file created by java file");
    // This only builds a path. Unlike root's directories, the file is not created on disk here.
    return new File(root, key);
  }
}
