package app.valmedex.zenrevel;

import app.callback5.ActivityResultListener;

import android.content.Intent;

import media.videoclip.VideoClipInfo;

import app.bridge2.BridgeCallback;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import com.google.gson.JsonObject;

/**
 * Turns the audio editor result into a bridge reply. The callback always gets onSuccess. When the
 * page returns RESULT_OK (-1) with the cut clip (a VideoClipInfo) under "result_data", it gets that clip;
 * otherwise it gets an empty object, so a cancel is never an error.
 */
public final class AudioEditResultListener implements ActivityResultListener {
    public final int requestCode;
    public final BridgeCallback<Object> callback;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.applyVoidIntIntObject(AudioEditResultListener.class, "1", this, requestCode, resultCode, data)) {
            return;
        }
        if (requestCode == this.requestCode && resultCode == -1) {
            Serializable resultData = data.getSerializableExtra("result_data");
            if (resultData instanceof VideoClipInfo) {
                this.callback.onSuccess(resultData);
                return;
            } else {
                this.callback.onSuccess(new JsonObject());
                return;
            }
        }
        this.callback.onSuccess(new JsonObject());
    }

    public AudioEditResultListener(int requestCode, BridgeCallback<Object> callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }
}
