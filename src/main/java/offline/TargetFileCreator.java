/*
 * Zero-argument callback that PackageDownloadMapper passes to prepareFileForWrite. It deletes the
 * request's package zip through the handler with code "104", then creates an empty target file.
 */
package offline;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TargetFileCreator extends Lambda implements Function0 {
  public final PackageDownloadMapper this$0;
  public final File $targetFile;

  @Override // kotlin.jvm.functions.Function0
  public Object invoke() {
    createFile();
    return Unit.INSTANCE;
  }

  public TargetFileCreator(PackageDownloadMapper packageDownloadMapper, File file) {
    super(0);
    this.this$0 = packageDownloadMapper;
    this.$targetFile = file;
  }

  public final void createFile() {
    try {
      PackageDownloadMapper packageDownloadMapper = this.this$0;
      packageDownloadMapper.this$0.deletePackageZip(packageDownloadMapper.$item.hyId, "104");
      // The boolean from createNewFile is ignored, so an already existing file stays as it is.
      this.$targetFile.createNewFile();
    } catch (Throwable thrown) {
      // Checked exceptions such as IOException propagate unwrapped, even though invoke declares
      // none.
      throw rethrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so the original throwable is thrown; the RuntimeException return type
    // only lets callers write "throw".
    throw (T) thrown;
  }
}
