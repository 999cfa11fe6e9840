package feedaction;

import app.insets.ValmeDexUtils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body the feed's download action launches before it picks a download path: runs
 * the one-time download preparation (ValmeDexUtils.prepare), as the download dialog does.
 */
public final class DownloadTrackCoroutine implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public DownloadTrackCoroutine(Continuation<?> completion) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return ValmeDexUtils.INSTANCE.prepare(continuation);
    }
}
