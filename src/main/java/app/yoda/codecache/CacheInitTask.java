/*
 * Callable singleton that deletes the whole code cache root through FileReader2 and returns Unit
 * once that delete call finishes.
 */
package app.yoda.codecache;

import java.util.concurrent.Callable;

import common.FileReader2;
import kotlin.Unit;

public final class CacheInitTask<V> implements Callable<Unit> {
    public static final CacheInitTask INSTANCE = new CacheInitTask();

    @Override
    public final Unit call() {
        FileReader2.delete(YodaCodeCache.INSTANCE.getCodeCacheRoot());
        return Unit.INSTANCE;
    }
}
