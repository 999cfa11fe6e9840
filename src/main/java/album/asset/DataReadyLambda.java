/*
 * Handles a permission result by starting the fragment's photo capture when the result's b flag is
 * set.
 */
package album.asset;

import permission.request.PermissionResult;
import com.velbeno.gifshow.album_v2.view.ElveNorFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DataReadyLambda extends Lambda implements Function1 {
    public final ElveNorFragmentV2 fragment;

    public DataReadyLambda(ElveNorFragmentV2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * The generic entry point casts its argument to PermissionResult, so any other argument type
     * throws ClassCastException.
     */
    @Override
    public Object invoke(Object p0) {
        invoke((PermissionResult) p0);
        return Unit.INSTANCE;
    }

    public final void invoke(PermissionResult permissionResult) {
        // When b is false, nothing is done and nothing is reported.
        if (permissionResult.b) {
            this.fragment.takePhoto();
        }
    }
}
