/*
 * Concrete load-state provider that returns the source it was built with. Two shared static
 * instances are created at class load with the no-arg constructor, so both return a null source.
 */
package app.page.loadstate;

import app.action2.ActionLiveData;

import com.kwai.page.component.load.LoadState;

/**
 * 暴露简单的加载状态
 */
public class SimpleLoadState extends LoadStateBase implements LoadStateProvider{


    /**
     * Shared instances built without a source, so getLoadState returns null for both.
     */
    public static final SimpleLoadState defaultInstance;
    public static final SimpleLoadState alternateInstance;


    static {
        defaultInstance = new SimpleLoadState();
        alternateInstance = new SimpleLoadState();
    }


    public SimpleLoadState() {
        super();
    }

    /**
     * Callers that need a working stream must use this constructor, because the no-arg form leaves
     * the source null.
     */
    public SimpleLoadState(ActionLiveData<LoadState> source) {
        super(source);
    }

    @Override
    public ActionLiveData<LoadState> getLoadState() {
        return loadStateSource;
    }
}
