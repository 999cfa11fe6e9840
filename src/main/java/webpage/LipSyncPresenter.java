package webpage;

import com.kwai.yoda.model.LaunchModel;

import verification.VerifyExtras;

/** A verify page's context: the launch model it was opened with and its verification's extras. */
public class LipSyncPresenter {
    public final LaunchModel launchModel;
    public final VerifyExtras extras;

    public LipSyncPresenter(LaunchModel launchModel, VerifyExtras extras) {
        this.launchModel = launchModel;
        this.extras = extras;
    }
}
