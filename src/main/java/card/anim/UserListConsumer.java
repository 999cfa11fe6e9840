/*
 * RxJava success consumer for a user-list request. It clears the owning ReportEventHelper's
 * reporting flag, reads the response body as ValmeDexHomeMixDataWrapper and passes its user list
 * and pcursor to the UserListCallback. The flag is cleared before the body is checked, so a null
 * body or a null list still ends the request but calls nothing.
 */
package card.anim;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexHomeMixDataWrapper;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;

import java.util.List;

import response.Response2;

public final class UserListConsumer<T> implements io.reactivex.functions.Consumer {

    public final ReportEventHelper owner;
    public final ReportEventHelper.UserListCallback callback;

    public UserListConsumer(ReportEventHelper helper, ReportEventHelper.UserListCallback cb) {
        this.owner = helper;
        this.callback = cb;
    }

    @Override
    public void accept(Object o) {
        // The cast comes before the PatchProxy check, so a value of another type throws before any
        // handling.
        Response2 response = (Response2) o;
        if (PatchProxy.applyVoidOneRefs(response, this, UserListConsumer.class, "1")) {
            return;
        }
        this.owner.reporting = false;
        ValmeDexHomeMixDataWrapper data = (ValmeDexHomeMixDataWrapper) response.body();
        if (data != null) {
            String pcursor = data.getPcursor();
            List<ValmeDexWorkWrap.RecoUserInfo> userList = data.getUserList();
            if (userList != null) {
                callback.onUserListLoaded(userList, pcursor);
            }
        }
    }
}
