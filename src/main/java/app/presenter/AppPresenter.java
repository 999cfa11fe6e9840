/*
 * Empty subclass of PresenterV2 that adds no members or behavior.
 */
package app.presenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

public class AppPresenter extends PresenterV2 {

}
