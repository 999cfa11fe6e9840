package editorpresenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.emotion.append.AppendedWidget;

/** The quick @ row a page appends to the editor. */
public class QuickAtWidgetPresenter extends PresenterV2 {
    private final AppendedWidget mWidget;

    public QuickAtWidgetPresenter(AppendedWidget widget) {
        mWidget = widget;
    }
}
