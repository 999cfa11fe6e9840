package valmedex.omni.editor;

import android.os.Bundle;

import app.bridge2.BridgeCallback;
import app.valmedex.picker.ValmeDexPickerResult;
import app.valmedex.picker.ValmeDexPickerResultItem;

import com.velbeno.gifshow.valmedex.create.omni.model.OmniPickAssetData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Picker result for the omni asset picker: every picked item is mapped the way AssetPickCallback
 * maps one, and the assets go to the callback together, in pick order.
 */
public final class AssetSelectCallback implements BridgeCallback<ValmeDexPickerResult> {

    public final Function1<List<OmniPickAssetData>, Unit> onPicked;

    public AssetSelectCallback(Function1<? super List<OmniPickAssetData>, Unit> function1) {
        this.onPicked = (Function1<List<OmniPickAssetData>, Unit>) function1;
    }

    @Override
    public void onSuccess(ValmeDexPickerResult result) {
        if (result == null) {
            return;
        }
        final ArrayList<OmniPickAssetData> assets = new ArrayList<>();
        AssetPickCallback mapper = new AssetPickCallback(new Function1<OmniPickAssetData, Unit>() {
            @Override
            public Unit invoke(OmniPickAssetData data) {
                assets.add(data);
                return Unit.INSTANCE;
            }
        });
        for (ValmeDexPickerResultItem item : result.getData()) {
            mapper.onSuccess(new ValmeDexPickerResult(Collections.singletonList(item), result.getResult()));
        }
        this.onPicked.invoke(assets);
    }

    /**
     * Failures are dropped, as in AssetPickCallback.
     */
    @Override
    public void onError(int errorCode, String errorMsg, Bundle errorBundle) {
    }
}
