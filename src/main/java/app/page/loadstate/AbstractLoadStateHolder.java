/*
 * Base for holders that expose a load-state source through LoadStateProvider and leave building a
 * LoadState to subclasses.
 */
package app.page.loadstate;

import app.action2.ActionLiveData;

import com.kwai.page.component.load.LoadState;

public abstract class AbstractLoadStateHolder extends LoadStateBase implements LoadStateProvider {

    @Override
    public ActionLiveData<LoadState> getLoadState() {
        return loadStateSource;
    }

    public AbstractLoadStateHolder() {super();}

    public AbstractLoadStateHolder(ActionLiveData<LoadState> source) {
        super(source);
    }

    /**
     * Subclasses supply the LoadState value; nothing in this class calls it or posts the result to
     * the source.
     */
    public abstract LoadState createState();
}
