/*
 * Callable that applies a v2 incremental patch for one package. V2DiffHandler combines the
 * handler's patch file with the current package file into a fresh temp file, which then replaces
 * the package file. Any failure is rethrown as PatchFailError with V2_PATCH_FAIL. On success an
 * empty DownloadProgress is returned.
 */
package offline;

import com.kwai.yoda.offline.log.NotPatchCodeEnum;
import com.kwai.yoda.offline.log.PatchFailError;
import com.kwai.yoda.offline.v2diff.V2DiffHandler;
import com.kwai.yoda.util.YodaFileUtils;
import common.FileReader2;
import response.DownloadProgress;
import yoda.offline.match.CachedRequestInfo;

import java.io.File;
import java.util.concurrent.Callable;

public final class V2PatchTask<V> implements Callable {


    @Override
    public Object call() throws PatchFailError {
        YodaFileUtils yodaFileUtils = YodaFileUtils.INSTANCE;
        File oldFile = yodaFileUtils.createTempFile();
        File newFile = handler.getPackageFile(packageInfo.hyId, "WRITE");
        File wholeFilePatch = handler.getPatchFile(packageInfo.hyId, "YODA_PATCH");
        try {
            // 差分结果先写入临时文件,再替换到本地包文件
            new V2DiffHandler().applyPatch(newFile, oldFile, wholeFilePatch);
            yodaFileUtils.replaceFile(oldFile, newFile);
        } catch (Exception e) {
            // The cause's message is folded into the error text, so callers get the failure code
            // plus the underlying reason.
            throw new PatchFailError(NotPatchCodeEnum.V2_PATCH_FAIL, "V2 patch failed " + e.getMessage());
        } finally {
            // The patch file is deleted on success and on failure alike, so a used or broken patch
            // does not remain on disk.
            FileReader2.delete(wholeFilePatch);
        }
        return new DownloadProgress();
    }

    public final CachedRequestInfo packageInfo;
    public final OfflinePackageHandler handler;
    public V2PatchTask(OfflinePackageHandler handler, CachedRequestInfo packageInfo) {
        this.handler = handler;
        this.packageInfo = packageInfo;
    }
}
