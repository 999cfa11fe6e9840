/*
 * Writes a full heap dump through the platform Debug API and reports an IOException as false
 * instead of throwing it.
 */
package heapdump;

import android.os.Debug;

import java.io.IOException;

public class DebugHprofDumper extends HprofDumper {

  @Override
  public boolean dump(String filePath) {
    try {
      Debug.dumpHprofData(filePath);
      return true;
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }
  }
}
