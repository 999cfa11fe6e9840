/*
 * RxJava function that maps a downloaded File to whether it exists. An existing file is passed to
 * FileSaveUtils under the tag saveWork, with publishFile or saveFile chosen by the publish flag
 * given at construction.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.util.FileSaveUtils;

import java.io.File;
import java.io.IOException;

public final class WorkFileExporter<T, R> implements io.reactivex.functions.Function {
    public final boolean publish;

    @Override
    public Object apply(Object o) throws IOException {
        File file = (File) o;
        Object result = PatchProxy.applyOneRefs(file, this, WorkFileExporter.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        boolean exists;
        // A missing file yields false and nothing is passed to FileSaveUtils.
        if (file.exists()) {
            if (publish) {
                FileSaveUtils.publishFile("saveWork", file);
            } else {
                FileSaveUtils.saveFile("saveWork", file);
            }
            exists = true;
        } else {
            exists = false;
        }
        return exists;
    }

    public WorkFileExporter(boolean publish) {
        this.publish = publish;
    }
}
