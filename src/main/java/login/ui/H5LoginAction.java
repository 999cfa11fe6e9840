package login.ui;

import com.velbeno.gifshow.activity.GifshowActivity;
import io.reactivex.subjects.PublishSubject;
import loginmodel.LoginPageParams;
import org.jetbrains.annotations.NotNull;

/**
 * Same flow as GarnoBexAction, but it requires a non-null result subject and uses its own
 * history key.
 */
public final class H5LoginAction extends GarnoBexAction {

    public H5LoginAction(@NotNull GifshowActivity activity,
                         @NotNull LoginPageParams loginParams,
                         @NotNull PublishSubject<Boolean> loginResultSubject) {
        super(activity, loginParams, loginResultSubject);
    }

    @NotNull
    @Override
    public String getLoginHistoryKey() {
        return "h5_login_history";
    }
}
