/*
 * Holds a random session id, an owner type and a reporting flag, and sends action events to the
 * server. reportEvent builds an ActionEvent from a type, an id and click and impression flags,
 * serializes it to JSON and posts it through the service from ValmeDexApiFactory. The response
 * goes to NoOpConsumer and errors go to ErrorConsumer. UserListCallback is the callback
 * UserListConsumer calls with a loaded user list and its paging cursor.
 */
package card.anim;

import app.valmedex.ValmeDexApiFactory;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.UUID;

import json.JsonSerializer;

import network.ResponseMapper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import valmedex.model.ActionEvent;

public final class ReportEventHelper {
    
    @NotNull
    public String sessionId;
    /**
     * UserListConsumer clears this flag when a response arrives. It is volatile so that write is
     * seen on every thread.
     */
    public volatile boolean reporting;
    @NotNull
    public String ownerType;

    public ReportEventHelper() {
        if (PatchProxy.applyVoid(this, ReportEventHelper.class, "1")) {
            return;
        }
        // A fresh random UUID per instance, so each helper carries its own session id.
        sessionId = UUID.randomUUID().toString();
        ownerType = "user";
    }
    
    public interface UserListCallback {
        void onUserListLoaded(@NotNull List<ValmeDexWorkWrap.RecoUserInfo> userList, @NotNull String pcursor);
    }

    /**
     * Reports an action event. Bits 4 and 8 of {@code defaultMask} reset {@code click} and
     * {@code impression} to false.
     */
    public static void reportEvent(ReportEventHelper helper, String type, String id, boolean click,
                                   boolean impression, int defaultMask, Object ignored) {
        // The arguments are boxed into an array for PatchProxy; if it handles the call, nothing
        // else runs.
        if (PatchProxy.isSupport(ReportEventHelper.class) && PatchProxy.applyVoid(new Object[]{helper, type, id,
                Boolean.valueOf(click), Boolean.valueOf(impression), Integer.valueOf(defaultMask), null}, null,
                ReportEventHelper.class, "5")) {
            return;
        }
        // Example: defaultMask 12 forces both click and impression to false whatever was passed,
        // and mask 0 keeps both as given. The ignored parameter is never read.
        if ((defaultMask & 4) != 0) {
            click = false;
        }
        if ((defaultMask & 8) != 0) {
            impression = false;
        }
        // This second PatchProxy check sees the flags after masking.
        if (PatchProxy.applyVoidFourRefs(type, id, click, impression, helper, ReportEventHelper.class, "4")) {
            return;
        }
        ActionEvent actionEvent = new ActionEvent();
        actionEvent.setType(type);
        actionEvent.setId(id);
        if (click) {
            actionEvent.setClickEvent();
        }
        if (impression) {
            actionEvent.setImpressionEvent();
        }
        // The event is sent as JSON text with the application/json media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(actionEvent));
        // subscribeOn puts the request and ResponseMapper on the IO scheduler. Only the two
        // consumers run on the Android main thread, after observeOn.
        ValmeDexApiFactory.getService().reportEvent(body)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(new ResponseMapper<>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoOpConsumer.INSTANCE, ErrorConsumer.INSTANCE);
    }
}
