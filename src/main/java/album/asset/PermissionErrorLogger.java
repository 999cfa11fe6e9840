/*
 * Reports failures of the photo-permission request to the album error reporter, under a fixed tag
 * and message.
 */
package album.asset;

import org.jetbrains.annotations.NotNull;

import albumsdk.AlbumEventTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionErrorLogger extends Lambda implements Function1 {
    /**
     * The class is stateless, so a single shared instance is used.
     */
    public static final PermissionErrorLogger INSTANCE = new PermissionErrorLogger();

    public PermissionErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((Throwable) p0);
        return Unit.INSTANCE;
    }

    /**
     * The tag, the message and the trailing 1 are passed on unchanged for every throwable.
     */
    public final void invoke(@NotNull Throwable th) {
        AlbumEventTracker.INSTANCE.getErrorReporter().logException("ElveNorFragmentV2-scheduleTakePhoto", "requestPermission error", th, 1);
    }
}
