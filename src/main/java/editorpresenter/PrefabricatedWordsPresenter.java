package editorpresenter;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.emotion.append.AppendedWidget;

/** The row of ready-made words a page appends to the editor. */
public class PrefabricatedWordsPresenter extends PresenterV2 {
    private final AppendedWidget mWidget;

    public PrefabricatedWordsPresenter(AppendedWidget widget) {
        mWidget = widget;
    }
}
