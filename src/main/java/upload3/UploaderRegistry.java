/*
 * Global static state for uploading: a listener list, a context, a task and an eagerly created
 * instance, with no behavior of its own.
 */
package upload3;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UploaderRegistry {
  public static List<UploadListener> listeners = new ArrayList();
  public static UploaderRegistry instance = new UploaderRegistry();
  public static Context context;
  public static UploadTask sink;

  public UploaderRegistry() {}

}
