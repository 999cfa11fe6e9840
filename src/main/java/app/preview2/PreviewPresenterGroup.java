/*
 * Groups the four preview presenters: the seek bar, playback, container sizing and the cover. They
 * are added in that order.
 */
package app.preview2;

import com.smile.gifmaker.mvps.presenter.PresenterV2;

public class PreviewPresenterGroup extends PresenterV2
{
    public PreviewPresenterGroup() {
        add(new FeedSeekBarComponent());
        add(new ZenreVelPresenter());
        add(new MediaContainerPresenter());
        add(new PreviewCoverPresenter());
    }
}
