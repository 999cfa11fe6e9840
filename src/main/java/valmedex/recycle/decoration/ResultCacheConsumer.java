/*
 * Consumes each loaded PagedList in a fixed order: the optional processor, then the optional load
 * callback, then a cache write, then the optional remote source. Both callbacks work on the same
 * PagedList before it is serialized, so the cache holds their changes. Callback exceptions are
 * only printed when SystemUtil reports exception tolerance. Otherwise they are rethrown, which
 * skips the cache write and the remote source. Cache write failures are only printed.
 */
package valmedex.recycle.decoration;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.utility.SystemUtil;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import listitem.ItemModel;
import paging.PagedList;

import io.reactivex.functions.Consumer;

import kotlin.io.FilesKt;

/**
 * 数据消费者的装饰，在原消费之外，添加了对缓存的消费
 *
 */
public final class ResultCacheConsumer<T> implements Consumer {
    /**
     * Carries the processor, load callback, cache key and remote source that accept reads.
     */
    public final ValmeDexRecycleViewDataHelper<?> config;
    public final ValmeDexRecycleViewModel.RecycleViewItem model;
    public final File cacheFile;

    public ResultCacheConsumer(
            ValmeDexRecycleViewDataHelper<?> config,
            ValmeDexRecycleViewModel.RecycleViewItem model,
            File cacheFile) {
        this.config = config;
        this.model = model;
        this.cacheFile = cacheFile;
    }

    @Override
    public void accept(Object o) {
        PagedList pagedList = (PagedList) o;
        if (PatchProxy.applyVoidOneRefs(pagedList, this, ResultCacheConsumer.class, "1")) return;

        try {
            if (this.config.processor != null) {
                ValmeDexRecycleViewDataHelper.ResultProcessor processor = this.config.processor;
                Intrinsics.checkNotNull(pagedList);
                processor.process(pagedList, this.model);
            }

            if (this.config.loadCallback != null) {
                ValmeDexRecycleViewDataHelper.ResultProcessor resultProcessor = this.config.loadCallback;
                Intrinsics.checkNotNull(pagedList);
                resultProcessor.process(pagedList, this.model);
            }
        } catch (Exception e) {
            // swallow the exception only where tolerated, otherwise rethrow
            if (SystemUtil.isExceptionTolerant()) {
                e.printStackTrace();
            } else {
                throw e;
            }
        }

        // The cache stores the page as it stands after both callbacks. It is written only
        // for the first page, with a non-empty cacheKey and a non-null file.
        if (this.model.isFirstPage() && this.config.cacheKey.length() > 0) {
            try {
                File file = this.cacheFile;
                // Gson serializes the whole PagedList to JSON, which is encoded as UTF-8 bytes;
                // FilesKt.writeBytes replaces the file's contents with them.
                String it2 = new Gson().toJson(pagedList);
                Intrinsics.checkNotNullExpressionValue(it2, "toJson(...)");
                Intrinsics.checkParameterIsNotNull(it2, "data");
                // With a null cacheFile the page is still serialized, but nothing is written.
                if (file != null) {
                    Charset charset = Charsets.UTF_8;
                    byte[] bytes = it2.getBytes(charset);
                    Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
                    Intrinsics.checkParameterIsNotNull(bytes, "data");
                    FilesKt.writeBytes(file, bytes);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The remote source runs after the cache step, even when the cache write failed.
        if (this.config.remoteSource != null) {
            ValmeDexRecycleViewDataHelper.RemoteSource remoteSource = this.config.remoteSource;
            Intrinsics.checkNotNull(pagedList);
            remoteSource.consume(pagedList);
        }
    }
}
