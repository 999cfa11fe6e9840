package loader;

import airesponse.DataResponse;
import app.valmedex.api2.ValmedexApiFactory;

import com.velbeno.utility.KLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import network.ResponseMapper;

import org.jetbrains.annotations.NotNull;

/**
 * Loads the reference the omni create page was opened with.
 */
public final class OmniReferenceLoader {
    @NotNull
    public static final OmniReferenceLoader INSTANCE = new OmniReferenceLoader();

    /**
     * Queries the identity element of the given id and version; the callback gets it on the main
     * thread. A failure is only logged.
     */
    public final void loadIdentity(@NotNull String identityId, @NotNull String version, @NotNull IdentityLoadedCallback callback) {
        ValmedexApiFactory.getApi()
                .queryElement(identityId, version)
                .subscribeOn(Schedulers.io())
                .map(new ResponseMapper<DataResponse>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        KLogger.e("OmniReferenceLoader", "loadIdentity " + identityId + " failed: " + throwable.getMessage());
                    }
                });
    }
}
