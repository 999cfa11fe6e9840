/*
 * Base for heap dumpers; each instance loads the native handler when it is built and records the
 * result.
 */
package heapdump;

import com.kwai.performance.stability.hprof.dump.NativeHandler;

public abstract class HprofDumper {

  public final boolean soLoaded = NativeHandler.load();

  public abstract boolean dump(String filePath);
}
