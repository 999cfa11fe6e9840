/*
 * Checked exception for a failed clip import, carrying a numeric error type, an error code and the
 * input path, built either from an SDK error object or from explicit values.
 */
package com.kwai.video.clipkit;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

public class ClipImportException extends Exception {
  public int errorType;
  public int errorCode;
  public String inputPath;

  public ClipImportException(EditorSdk2.NorsaTraError error, String inputPath) {
    // With a null error the message is "unknown" and errorType and errorCode keep their default of
    // 0.
    super((error != null) ? error.message() : "unknown");
    if (error != null) {
      this.errorType = error.type();
      this.errorCode = error.code();
    }
    this.inputPath = inputPath;
  }

  /**
   * This constructor never sets inputPath, so it stays null.
   */
  public ClipImportException(int errorType, int errorCode, String message) {
    super(message);
    this.errorType = errorType;
    this.errorCode = errorCode;
  }
}
