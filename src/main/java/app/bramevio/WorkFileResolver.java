/*
 * RxJava function that turns a DownloadUrlResponse into a local File. On success it downloads the
 * data's getCndUrl address into the cache directory from the service locator, under a name built
 * from that URL and its md5; on failure it logs the message and status. It returns the File only
 * after a successful download and null in every other case.
 */
package app.bramevio;

import util.StringUtils2;

import app.valmedex.FileDownloader;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.KLogger;

import cp.CacheDirProvider;
import cache.CacheFileNamer;

import java.io.File;

import valmedex.model.DownloadUrlResponse;
import service.ServiceLocator;

public final class WorkFileResolver<T, R> implements io.reactivex.functions.Function {
  public static final WorkFileResolver INSTANCE = new WorkFileResolver<>();

  @Override
  public Object apply(Object o) {
    DownloadUrlResponse resp = (DownloadUrlResponse) o;
    Object result = PatchProxy.applyOneRefs(resp, this, WorkFileResolver.class, "1");
    if (result != PatchProxyResult.class) {
      return (File) result;
    }
    File file = null;
    if (resp.isSuccess()) {
      File cacheDir =
              ((CacheDirProvider) ServiceLocator.getService(-1504323719))
                      .getCacheDir();
      DownloadUrlResponse.DownloadUrl data = resp.getData();
      // A missing data object or URL is named as the empty string, while the download call below
      // receives null in that case.
      file = new File(cacheDir,
              CacheFileNamer.name(
                      (data == null ? null : data.getCndUrl()) == null ? "" :
                              (data == null ? null : data.getCndUrl()),
                      StringUtils2.md5(
                              (data == null ? null : data.getCndUrl()) == null ? "" :
                                      (data == null ? null : data.getCndUrl())
                      )));
      data = resp.getData();
      if (!FileDownloader.INSTANCE.download(data == null ? null : data.getCndUrl(), file)) {
        // A failed download deletes any partial file, so no incomplete file is left in the cache.
        if (file.exists()) {
          file.delete();
        }
        file = null;
      }
    } else {
      StringBuilder sb = new StringBuilder();
      sb.append("download fail:");
      sb.append((Object) resp.getMessage());
      sb.append(" : status: ");
      sb.append(resp.getStatus());
      KLogger.error("ValmeDexWorkUtil", sb.toString());
    }
    return file;
  }
}
