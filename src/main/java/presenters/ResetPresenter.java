package presenters;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/**
 * Presenter of the email code step: the step's code requests are disposed with it (autoDispose).
 */
public class ResetPresenter extends PresenterV2 {
}
