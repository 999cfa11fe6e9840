package handler;

import android.app.Activity;

import com.quararo.post.bridge.SelectVideoFun;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mediaconfig.MediaSelectConfig;

import prefs.AccountPrefs;

/**
 * Runs when the user confirms the album permission rationale: records the agreement, so the
 * rationale is not shown again, and goes on to the system permission request.
 */
public final class RationaleConfirmAction implements Function0<Unit> {
    public final Activity topActivity;
    public final int request;
    public final MediaSelectConfig config;
    public final SelectVideoFun.SelectCallback selectCallback;
    public final boolean useMediaPermissions;
    public final SelectVideoFun.AlbumConfig albumConfig;

    public RationaleConfirmAction(Activity topActivity, int request, MediaSelectConfig config, SelectVideoFun.SelectCallback selectCallback, boolean useMediaPermissions, SelectVideoFun.AlbumConfig albumConfig) {
        this.topActivity = topActivity;
        this.request = request;
        this.config = config;
        this.selectCallback = selectCallback;
        this.useMediaPermissions = useMediaPermissions;
        this.albumConfig = albumConfig;
    }

    @Override
    public Unit invoke() {
        AccountPrefs.setStorageAgreed(true);
        SelectVideoFun.INSTANCE.requestAlbumPermission(topActivity, request, config, selectCallback, useMediaPermissions, albumConfig);
        return Unit.INSTANCE;
    }
}
