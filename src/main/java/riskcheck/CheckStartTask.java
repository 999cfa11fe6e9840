/*
 * Sends the risk-check request when the presenter's delayed start fires, skipping it if the
 * activity is gone or finishing, and routes the reply to a CheckResultCallback.
 */
package riskcheck;

public final class CheckStartTask implements Runnable {

    public final RiskCheckPresenter presenter;

    public CheckStartTask(RiskCheckPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        if (presenter.getActivity() != null && !presenter.getActivity().isFinishing()) {
            presenter.riskRequester.request(presenter.getActivity(), presenter.fragment, presenter.accountCheckParams,
                    new CheckResultCallback(presenter));
        }
    }
}
