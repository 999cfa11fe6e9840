/*
 * Produces a stripped heap dump. It first prepares a strip dumper for the target file, then lets a
 * fork-based dumper write the file with the chosen options.
 */
package heapdump;

import com.kwai.performance.stability.hprof.dump.ForkJvmHeapDumper;
import com.kwai.performance.stability.hprof.dump.StripHprofHeapDumper;

import androidx.annotation.NonNull;

public class StrippedHprofDumper extends HprofDumper {

  @NonNull
  public final DumpOptions options;

  public StrippedHprofDumper() {
    this(new DumpOptions());
  }

  @Deprecated
  public StrippedHprofDumper(boolean stripEnabled) {
    // Only stripping follows the argument; forking and GC are always enabled by this constructor.
    this(new DumpOptions(stripEnabled, true, true));
  }

  public StrippedHprofDumper(@NonNull DumpOptions options) {
    this.options = options;
  }

  @Override
  public boolean dump(String hprofFilePath) {
    try {
      StripHprofHeapDumper internalDumper = new StripHprofHeapDumper();
      internalDumper.initStripDump();
      internalDumper.hprofName(hprofFilePath);

      return new ForkJvmHeapDumper(options).dump(hprofFilePath);
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }
}
