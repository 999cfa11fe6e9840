package emailregister;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/**
 * The email register page's own presenter. The page (ValmedexEmailRegisterFragment) binds its
 * views and sends its requests itself, so nothing is left for it to bind.
 */
public class EmailRegisterPagePresenter extends PresenterV2 {
}
