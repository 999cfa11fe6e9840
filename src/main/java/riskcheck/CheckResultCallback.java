/*
 * Turns the risk-check reply into screen changes on RiskCheckPresenter. A positive result finishes
 * at once; otherwise success text and animation are shown and the screen finishes two seconds
 * later. Failures and errors both end in the error view.
 */
package riskcheck;

import android.view.View;

import com.velbeno.retrofit.model.KwaiException;

import java.util.concurrent.TimeUnit;

import app.context.AppContextHolder;

import io.reactivex.Observable;

import accountmodel.CheckResult;

import login3.RiskRequester;

import schedulers.AppSchedulers;

public class CheckResultCallback implements RiskRequester.RequestListener {

    public final RiskCheckPresenter presenter;

    public CheckResultCallback(RiskCheckPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CheckResult checkResult) {
        // When isCheckResult is true, the confirmation step is skipped.
        if (checkResult.isCheckResult) {
            presenter.finishWithResult(checkResult);
        } else {
            presenter.descText2.setVisibility(View.VISIBLE);
            presenter.descText.setText(2131842019);
            presenter.playAnimation("https://cdn.example/net_icon/check_risk_su.json");
            presenter.descText2.setText(2131821714);
            // The timer subscription is handed to the presenter, and the timer is observed on the
            // main thread because the consumer finishes the activity.
            Observable<Long> timerObservable = Observable.timer(2, TimeUnit.SECONDS);
            presenter.addDisposable(timerObservable.observeOn(AppSchedulers.MAIN)
                    .subscribe(new CheckResultConsumer(presenter, checkResult)));
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        presenter.showError(errorMsg);
    }

    @Override
    public void onError(Throwable throwable) {
        // Only messages from this exception type are shown as they are; any other throwable gets a
        // generic string resource.
        presenter.showError(throwable instanceof KwaiException ? throwable.getMessage()
                : AppContextHolder.getContext().getString(2131843611));
    }

}
