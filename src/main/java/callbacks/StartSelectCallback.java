package callbacks;

import android.app.Activity;

import album.bridge.params.SelectAssetParams;

import app.bridge2.BridgeCallback;

import bridgemodel.ImageResult;

import com.quararo.post.bridge.SelectAssetFun;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import prefs.AccountPrefs;

/**
 * Positive button of the album permission dialog shown before picking: goes on to the permission
 * request and the picker, and saves the agreement so the dialog is skipped later.
 */
public final class StartSelectCallback implements Function0<Unit> {
    public final Activity activity;
    public final SelectAssetParams params;
    public final BridgeCallback<ImageResult> callback;
    public final boolean useMediaPermission;

    public StartSelectCallback(Activity activity, SelectAssetParams params, BridgeCallback<ImageResult> callback, boolean useMediaPermission) {
        this.activity = activity;
        this.params = params;
        this.callback = callback;
        this.useMediaPermission = useMediaPermission;
    }

    @Override
    public final Unit invoke() {
        SelectAssetFun.Instance.selectAfterPermission(this.activity, this.params, this.callback, this.useMediaPermission);
        AccountPrefs.setStorageAgreed(true);
        return Unit.INSTANCE;
    }
}
