/*
 * Click handler that flips the favor state of the task behind the shown work. It reads the task
 * from the model's work detail, builds an AttitudeRequest holding that task's id, serializes it
 * into a JSON request body and submits it; FavoriteResultConsumer receives the mapped response.
 */
package valmedex.detail.component;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;

import java.util.Objects;

import valmedex.model.AttitudeRequest;
import valmedex.model.WorkHistoryItem;

import app.valmedex.ValmeDexApiFactory;

import network.ResponseMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import json.JsonSerializer;

import schedulers.AppSchedulers;

public final class AttitudeClickListener implements View.OnClickListener {

    public final AssetDetailModel model;

    public AttitudeClickListener(AssetDetailModel assetDetailModel) {
        this.model = assetDetailModel;
    }

    @Override
    public final void onClick(View v) {
        // When PatchProxy reports the click handled, it is consumed here and nothing else runs.
        if (PatchProxy.applyVoidOneRefs(v, this, AttitudeClickListener.class, "1")) {
            return;
        }
        AssetDetailModel model = this.model;
        // Throws NullPointerException if the listener was built with a null model.
        Objects.requireNonNull(model);
        if (!PatchProxy.applyVoid(model, AssetDetailModel.class, "6")) {
            WorkHistoryItem workHistoryItem = model.workDetail;
            // When the work detail or its task is missing, no request is sent and the click does
            // nothing.
            if (workHistoryItem != null) {
                ValmeDexTaskRecord task = workHistoryItem.getTask();
                if (task != null) {
                    long id = task.getId();
                    AttitudeRequest request = new AttitudeRequest();
                    request.getTaskIds().add(Long.valueOf(id));
                    // toggles the current attitude of the task
                    request.setAttitudeType(model.isFavored() ? "disfavor" : "favor");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(request));
                    // Runs the network call on a background scheduler and hands the result to
                    // FavoriteResultConsumer on the main thread.
                    ValmeDexApiFactory.getService().submitTaskAttitude(body).subscribeOn(AppSchedulers.background()).map(new ResponseMapper<>())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new FavoriteResultConsumer(model));
                }
            }
        }
    }
}
