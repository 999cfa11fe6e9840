/*
 * Finishes the risk-check screen with the stored CheckResult when the delay timer set up in
 * CheckResultCallback fires; the emitted tick value is ignored.
 */
package riskcheck;

import io.reactivex.functions.Consumer;

import accountmodel.CheckResult;

public final class CheckResultConsumer implements Consumer<Long> {

    public final RiskCheckPresenter presenter;

    public final CheckResult result;

    public CheckResultConsumer(RiskCheckPresenter presenter, CheckResult result) {
        this.presenter = presenter;
        this.result = result;
    }

    /**
     * Consume the given value.
     *
     * @param aLong the value
     */
    @Override
    public final void accept(Long aLong) {
        presenter.finishWithResult(result);
    }
}
