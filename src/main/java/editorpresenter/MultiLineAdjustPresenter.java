package editorpresenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

/** Lets the input grow to several lines as the text grows. */
public class MultiLineAdjustPresenter extends PresenterV2 {
}
