/*
 * The request runs on the io scheduler and its answer arrives on the main thread, where success
 * reloads the user data and any error goes to the shared ErrorConsumer. Its subscription is handed
 * to the view model through addDisposable.
 */
package valmedex.padding;

import com.velbeno.gifshow.valmedex.my.MyPageViewModel;

import app.valmedex.ValmeDexApiFactory;
import app.valmedex.mine.ErrorConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import json.JsonSerializer;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Activates the pending identity whose badge was tapped on the my page, then reloads the user data
 * so the badge shows the new state.
 */
public final class ProfileActionHandler implements Function1<String, Unit> {
    public final MyPageViewModel viewModel;

    public ProfileActionHandler(MyPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(String identityId) {
        // Builds a one-entry JSON object with the id under identityType, for example an id "A"
        // becomes {"identityType":"A"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonSerializer.INSTANCE.toJson(MapsKt.mapOf(TuplesKt.to("identityType", identityId))));
        // The response body is never read; only its arrival triggers loadUserData.
        this.viewModel.addDisposable(ValmeDexApiFactory.getService().activateIdentity(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> this.viewModel.loadUserData(), ErrorConsumer.instance));
        return Unit.INSTANCE;
    }
}
