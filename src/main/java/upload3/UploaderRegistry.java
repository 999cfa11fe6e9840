package upload3;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import uploader.UploadCallback;

/**
 * All state is static and process-wide, and the instance carries no fields of its own.
 */
public class UploaderRegistry {
  public static List<UploadCallback> listeners = new ArrayList();
  public static UploaderRegistry instance = new UploaderRegistry();
  public static Context context;
  public static UploadTask sink;

  public UploaderRegistry() {}

}
