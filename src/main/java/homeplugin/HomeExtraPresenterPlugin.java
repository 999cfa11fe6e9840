package homeplugin;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.List;

/**
 * The plugin that adds presenters to every home page.
 */
public interface HomeExtraPresenterPlugin {
    List<PresenterV2> getExtraPresenters();
}
