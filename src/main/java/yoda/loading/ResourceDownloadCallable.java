package yoda.loading;

import android.text.TextUtils;

import com.kwai.yoda.bridge.YodaException;

import java.io.File;
import java.util.concurrent.Callable;

import common.FileReader2;
import model.HyInfo;

/**
 * The file a loading resource's package is downloaded to (named after its md5 in the loading
 * folder); an old download there is removed first.
 */
public final class ResourceDownloadCallable implements Callable<File> {
    public final HyInfo resource;

    public ResourceDownloadCallable(HyInfo resource) {
        this.resource = resource;
    }

    @Override
    public File call() throws YodaException {
        if (TextUtils.isEmpty(resource.resUrl)) {
            throw new YodaException(125006, "The loading resource has no url - " + resource.md5);
        }
        File zipFile = new File(LoadingManager.getResourceDir(), resource.md5);
        if (zipFile.exists()) {
            FileReader2.delete(zipFile);
        }
        return zipFile;
    }
}
