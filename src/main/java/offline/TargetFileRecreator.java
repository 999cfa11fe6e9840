/*
 * Zero-argument callback that deletes the target file and creates an empty one in its place;
 * PatchDownloadMapper uses it for the patch file.
 */
package offline;

import java.io.File;

import common.FileReader2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TargetFileRecreator extends Lambda implements Function0 {
  public final File $targetFile;

  @Override // kotlin.jvm.functions.Function0
  public Object invoke() {
    recreateFile();
    return Unit.INSTANCE;
  }

  public TargetFileRecreator(File file) {
    super(0);
    this.$targetFile = file;
  }

  public final void recreateFile() {
    try {
      FileReader2.delete(this.$targetFile);
      // The delete comes first because createNewFile does nothing to an existing file, which would
      // leave old content behind.
      this.$targetFile.createNewFile();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
