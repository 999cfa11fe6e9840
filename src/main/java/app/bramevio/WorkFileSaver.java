/*
 * RxJava function that reports whether a File exists. When it does, the file is passed to
 * FileSaveUtils under the tag saveWork, through publishFile when the constructor's publish flag is
 * true and through saveFile otherwise.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.util.FileSaveUtils;

import java.io.File;
import java.io.IOException;

public final class WorkFileSaver<T, R> implements io.reactivex.functions.Function {
  public final boolean publish;

  public WorkFileSaver(boolean publish) {
    this.publish = publish;
  }

  @Override
  public Object apply(Object o) throws IOException {
    File it = (File) o;
    Object result = PatchProxy.applyOneRefs(it, this, WorkFileSaver.class, "1");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    boolean exists;
    // A missing file returns false without calling FileSaveUtils.
    if (it.exists()) {
      if (publish) {
        FileSaveUtils.publishFile("saveWork", it);
      } else {
        FileSaveUtils.saveFile("saveWork", it);
      }
      exists = true;
    } else {
      exists = false;
    }
    return exists;
  }
}
