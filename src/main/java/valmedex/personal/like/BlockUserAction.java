/*
 * Sends a block request for the user id passed in as the Kotlin function argument and returns
 * Unit. The id is put into a single-entry map under the key "blockUser" and sent through the API
 * service on the IO scheduler. The response is mapped by ResponseMapper and then delivered on the
 * main thread to ToastOnSuccess.
 */
package valmedex.personal.like;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.personalpage.PersonalPageViewModel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.valmedex.ValmeDexApiFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import network.ResponseMapper;
import kotlin.Unit;

public final class BlockUserAction implements kotlin.jvm.functions.Function1 {
    public final PersonalPageViewModel model;

    public BlockUserAction(PersonalPageViewModel personalPageViewModel2) {
        this.model = personalPageViewModel2;
    }

    @Override
    public final Object invoke(Object o) {
        PersonalPageViewModel model2 = model;
        String str = (String) o;
        // If PatchProxy returns anything other than PatchProxyResult.class, that value is cast to
        // Unit and returned, and no request is sent.
        Object apply = PatchProxy.applyTwoRefsWithListener(model2, str, null, PersonalPageViewModel.class, "6");
        Unit result;
        if (apply != PatchProxyResult.class) {
            result = (Unit) apply;
        } else {
            Objects.requireNonNull(model2);
            // A null id, or an interception under key "5", skips the request, but the method still
            // returns Unit.
            if (!PatchProxy.applyVoidOneRefs(str, model2, PersonalPageViewModel.class, "5") && str != null) {
                Map<String, String> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("blockUser", str);
                ValmeDexApiFactory.getService().blockCommunityUser(linkedHashMap).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(ToastOnSuccess.INSTANCE);
            }
            result = Unit.INSTANCE;
            // The exit notice pairs with the applyTwoRefsWithListener call above and is reached
            // only when the body was not intercepted.
            PatchProxy.onMethodExit(PersonalPageViewModel.class, "6");
        }
        return result;
    }
}
