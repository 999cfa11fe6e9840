package app.yoda.codecache;

import java.util.concurrent.Callable;

import app.files.FileReader2;
import zh2.b2_2;

public final class CacheInitTask<V> implements Callable<b2_2> {
    public static final CacheInitTask INSTANCE = new CacheInitTask();

    @Override
    public final b2_2 call() {
        // Removes the entire code cache root tree, not just single entries.
        FileReader2.deleteRecursively(YodaCodeCache.INSTANCE.getCodeCacheRoot());
        return b2_2.a;
    }
}
