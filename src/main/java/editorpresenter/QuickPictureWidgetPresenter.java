package editorpresenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.emotion.append.AppendedWidget;

/** The quick picture row a page appends to the editor. */
public class QuickPictureWidgetPresenter extends PresenterV2 {
    private final AppendedWidget mWidget;

    public QuickPictureWidgetPresenter(AppendedWidget widget) {
        mWidget = widget;
    }
}
