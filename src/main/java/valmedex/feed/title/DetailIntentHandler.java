/*
 * Acts only when the DetailTitleAction's work is the very object the view model shows, so an
 * intent never reaches a work other than the one on display. FavoriteAction and Collect both run
 * the toggle: the button flips at once, then a blocking reflectWorkAssets call runs on the io
 * scheduler and its result returns on the main thread to the success or error consumer. Delete
 * posts a DeleteRequest for the work the same way. Report needs a live activity.
 */
package valmedex.feed.title;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import api.AssetsApi;
import api.ResponseWrapper;

import app.bramevio.ValmeDexPageJumper;
import app.valmedex.ValmeDexApiFactory;
import app.valmedex.ValmeDexErrorKt;

import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import json.JsonSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import network.ResponseMapper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

import valmedex.model.BaseResponse;
import valmedex.model.DeleteRequest;

/**
 * Handles the title bar's DetailAction intents for the work item DetailTitleAction shows:
 * favorite toggles the work's favored flag on the server, Delete deletes the work, Report opens
 * the work's report sheet. While no work is on display every intent is ignored.
 */
public final class DetailIntentHandler implements Function1<Object, Unit> {
    public final DetailTitleAction titleAction;

    public DetailIntentHandler(DetailTitleAction titleAction) {
        this.titleAction = titleAction;
    }

    @Override
    public Unit invoke(Object intent) {
        ValmeDexWorkItem work = this.titleAction.workModel;
        // This is a reference check (!=), not equals. A missing work, or any object other than the
        // shown one, drops the intent.
        if (work == null || work != this.titleAction.viewModel.shownAsset) {
            return Unit.INSTANCE;
        }
        if (intent instanceof DetailAction.FavoriteAction || intent instanceof DetailAction.Collect) {
            collectItem(work);
        } else if (intent instanceof DetailAction.Delete) {
            deleteItem(work);
        } else if (intent instanceof DetailAction.Report) {
            Activity activity = this.titleAction.viewModel.getActivity();
            // With no activity, Report does nothing.
            if (activity != null) {
                ValmeDexPageJumper.INSTANCE.openWorkBottomSheet(activity, String.valueOf(work.getWorkId()));
            }
        }
        return Unit.INSTANCE;
    }

    // Shows the toggled state while the request runs; CollectErrorConsumer puts it back on failure.
    private void collectItem(ValmeDexWorkItem work) {
        DetailViewModel viewModel = this.titleAction.viewModel;
        MutableLiveData<FavoriteUiState> favoriteData = viewModel.getFavoriteState();
        FavoriteUiState state = new FavoriteUiState(true, "");
        // The shown state is the inverse of the work's current flag, and the flag itself is not
        // changed here. For example, favored=true shows unselected and sends disfavor.
        state.setSelected(!work.getFavored());
        favoriteData.setValue(state);
        String attitudeType = work.getFavored() ? "disfavor" : "favor";
        // The body lists this single work, with its workId and taskId written as strings.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "{\"attitudeType\":\"" + attitudeType + "\", \"workInfos\": [{\"workId\":\"" + work.getWorkId() + "\", \"taskId\":\"" + work.getTaskId() + "\"}]}");
        // execute is synchronous, so fromCallable with subscribeOn(io) keeps the call off the main
        // thread. A null body becomes an HttpException, so it reaches the error consumer instead
        // of the mapper.
        Observable.fromCallable(() -> {
            Response<ResponseWrapper<BaseResponse>> response = AssetsApi.get().reflectWorkAssets(body).execute();
            if (response.body() == null) {
                throw new HttpException(response);
            }
            return response.body();
        }).subscribeOn(Schedulers.io()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CollectSuccessConsumer<>(work, this.titleAction, viewModel), new CollectErrorConsumer<>(viewModel, work));
    }

    private void deleteItem(ValmeDexWorkItem work) {
        DeleteRequest deleteRequest = new DeleteRequest();
        // The request carries one item, built from the task id and then the work id, both as
        // strings.
        deleteRequest.getWorkInfos().add(new DeleteRequest.DeleteItem(String.valueOf(work.getTaskId()), String.valueOf(work.getWorkId())));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(deleteRequest));
        // Success goes to DeleteConsumer with the work and the title action. Any error in the
        // chain only shows a toast.
        ValmeDexApiFactory.getService().deleteWork(body).subscribeOn(Schedulers.io()).map(new ResponseMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteConsumer<>(work, this.titleAction), ValmeDexErrorKt::showErrorToast);
    }
}
