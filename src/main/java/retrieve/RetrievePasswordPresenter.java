package retrieve;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/**
 * Presenter of the retrieve-password page, bound with the page's fragment under "FRAGMENT". The
 * fragment itself lays out the steps, the pager and the close button; each step fragment has its
 * own presenters, so this one only holds the page's presenter tree.
 */
public class RetrievePasswordPresenter extends PresenterV2 {
}
