package homestream;

import com.kwai.component.homepage_interface.homeitemfragment.HomeRefreshController;

import homeitem.ItemLayoutHelper;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * What a home page shares with its presenters: the list's top offset, the cell sizing, the
 * refresh controller, and the announcements of a foreground refresh and of multi-window mode.
 */
public class StreamState {
    public int topOffset;
    public ItemLayoutHelper itemLayoutHelper;
    public HomeRefreshController refreshController;
    public final PublishSubject<Boolean> foregroundRefreshSubject = PublishSubject.create();
    public final BehaviorSubject<Boolean> multiWindowModeSubject = BehaviorSubject.createDefault(Boolean.FALSE);
}
