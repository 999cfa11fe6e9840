/*
 * Tracks native views by integer tag in a concurrent map of ViewState records. createView either
 * builds a view through a ViewManager from the registry or stores a layout-only state with no
 * view. It gives each view the tag as its id, so later lookups by view id find the state.
 * removeViewAt2 and deleteView assert the UI thread. deleteView walks a subtree, lets each manager
 * drop its instance and removes every visited state.
 */
package app.view4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReactSoftExceptionLogger;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.fabric.events.EventEmitterWrapper;
import com.facebook.react.uimanager.RootViewManager;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.ViewManagerRegistry;
import com.facebook.yoga.YogaMeasureMode;

import java.util.concurrent.ConcurrentHashMap;

import androidx.annotation.NonNull;
import com.facebook.react.uimanager.ThemedReactContext;
import reactkit.RunJsComparator;
import reactkit.StylesMap;
import responder.ResponderHandler;

public class ViewHierarchyManager {
    public static final String TAG = "b";

    @NonNull

    public static ViewGroupManager<ViewGroup> getViewGroupManager(@NonNull ViewState viewState) {
        // A missing manager, as in layout-only states, throws IllegalStateException. A manager
        // that is not a ViewGroupManager fails the cast with ClassCastException.
        ViewManager viewManager = viewState.viewManager;
        if (viewManager == null) {
            throw new IllegalStateException("Unable to find ViewManager for view: " + viewState);
        } else {
            return (ViewGroupManager<ViewGroup>) viewManager;
        }
    }


    @NonNull
    public final ConcurrentHashMap<Integer, ViewState> viewStates;



    @NonNull
    public final RootViewManager rootViewManager = new RootViewManager();

    @NonNull
    public final ResponderHandler contextHolder = new ResponderHandler();


    public void createView(
            @NonNull ThemedReactContext frescoContext,
            @NonNull String className,
            int tag,
            ReadableMap initialProps,
            RunJsComparator stateWrapper,
            boolean isLayoutable) {
        // A view that already exists is not created again.
        if (findViewState(tag) != null) {
            // The early return also leaves the existing props and state unchanged.
            return;
        }

        StylesMap props = null;

        if (initialProps != null) {
            props = new StylesMap(initialProps);
        }

        ViewManager viewManager;
        View view;
        if (isLayoutable) {
            viewManager = this.viewManagerRegistry.a(className);
            view = viewManager.createView(frescoContext, props, stateWrapper,  this.contextHolder);
            // The view id must equal the tag, because deleteViewRecursively finds a view's state
            // only through view.getId().
            view.setId(tag);
        } else {
            // A layout-only node keeps a state with a null view and manager. toString reports it
            // as isLayoutOnly, and deleteView just drops it from the map.
            view = null;
            viewManager = null;
        }

        ViewState viewState = new ViewState(tag, view, viewManager, false);
        viewState.props = props;
        viewState.state = (stateWrapper != null) ? stateWrapper.getState() : null;

        viewStates.put(tag, viewState);
    }


    public long measureView(@NonNull Context context, @NonNull String componentName, @NonNull ReadableMap localData, @NonNull ReadableMap props, @NonNull ReadableMap state, float width, @NonNull YogaMeasureMode widthMode, float height, @NonNull YogaMeasureMode heightMode) {
        // No view state is read or written, so a component can be measured before any view of it
        // exists.
        ViewManager viewManager = this.viewManagerRegistry.a(componentName);
        return viewManager.measure(context, localData, props, state, width, widthMode, height, heightMode);
    }


    /**
     * Per-tag record. Tag, view, manager and the root flag are fixed at creation, while props,
     * localData, state and eventEmitter can change later.
     */
    public static class ViewState {

        public final int tag;

        public final View view;

        public final boolean isRoot;

        public final ViewManager viewManager;

        public ViewState(int tag, View view, ViewManager viewManager, boolean isRoot) {
            this.tag = tag;
            this.view = view;
            this.isRoot = isRoot;
            this.viewManager = viewManager;
        }


        public StylesMap props = null;

        public ReadableMap localData = null;


        public ReadableMap state = null;

        public EventEmitterWrapper eventEmitter = null;

        @Override
        public String toString() {
            final boolean isLayoutOnly = viewManager == null;
            return "ViewState [" +
                    tag +
                    "] - isRoot: " +
                    isRoot +
                    " - props: " +
                    props +
                    " - localData: " +
                    localData +
                    " - viewManager: " +
                    viewManager +
                    " - isLayoutOnly: " +
                    isLayoutOnly;
        }
    }

    public final ViewManagerRegistry viewManagerRegistry;

    public ViewHierarchyManager( @NonNull ViewManagerRegistry viewManagerRegistry) {
        this.viewStates = new ConcurrentHashMap<>();
        this.viewManagerRegistry = viewManagerRegistry;
    }

    public final ViewState findViewState(int tag) {
        return this.viewStates.get(tag);
    }

    public void removeViewAt2(int tag, int index) {
        UiThreadUtil.assertOnUiThread();

        ViewState viewState = findViewState(tag);
        if (viewState == null) {
            ReactSoftExceptionLogger.logSoftException(
                    TAG, new IllegalStateException("Unable to find viewState for tag: " + tag + " for removeViewAt"));
            return;
        }
        // The cast needs the stored view to be a ViewGroup. A layout-only state has a null view
        // and throws below instead of logging.
        ViewGroup viewGroup = (ViewGroup) viewState.view;

        if (viewGroup == null) {
            throw new IllegalStateException("Unable to find view for tag " + tag);
        } else {
            getViewGroupManager(viewState).removeViewAt(viewGroup, index);
        }
    }

    public void deleteView(int tag) {
        UiThreadUtil.assertOnUiThread();

        ViewState viewState = findViewState(tag);
        if (viewState == null) {
            ReactSoftExceptionLogger.logSoftException(
                    TAG, new IllegalStateException("Unable to find viewState for tag: " + tag + " for deleteView"));
            return;
        }

        View view = viewState.view;

        // Views without an instance only drop their state.
        if (view != null) {
            // The recursive path removes this tag from the map itself, since the view id equals
            // the tag set in createView.
            deleteViewRecursively(view);
        } else {
            viewStates.remove(tag);
        }
    }

    public final void deleteViewRecursively(@NonNull View view) {
        UiThreadUtil.assertOnUiThread();

        int tag = view.getId();
        // Unlike findViewState, getViewState throws IllegalStateException when the view's id has
        // no state.
        ViewState viewState = getViewState(tag);
        ViewManager viewManager = viewState.viewManager;
        boolean isRoot = viewState.isRoot;



        // Root views skip onDropViewInstance, but their children are still deleted and their own
        // state is still removed.
        if (!isRoot && viewManager != null) {
            viewManager.onDropViewInstance(view);
        }

        if (view instanceof ViewGroup && viewManager instanceof ViewGroupManager) {
            ViewGroup viewGroup = (ViewGroup) view;
            ViewGroupManager<ViewGroup> viewGroupManager = getViewGroupManager(viewState);
            // Children are removed from the last index down.
            for (int i = viewGroupManager.getChildCount(viewGroup) - 1; i >= 0; i--) {
                // Going downward means removeViewAt(i) never shifts the lower indices still to
                // visit. With two children, the loop handles index 1 and then index 0.
                View child = viewGroupManager.getChildAt(viewGroup, i);

                // Only children with a known view state are deleted recursively.
                ViewState state = findViewState(child.getId());
                if (state != null) {
                    deleteViewRecursively(child);
                }
                // A child is detached even when it has no state of its own.
                viewGroupManager.removeViewAt(viewGroup, i);
            }
        }
        // The parent's state is removed last, after its whole subtree has been handled.
        viewStates.remove(tag);
    }

    @NonNull
    public final ViewState getViewState(int tag) {
        ViewState viewState = viewStates.get(tag);
        if (viewState == null) {
            throw new IllegalStateException("Unable to find viewState view for tag " + tag);
        }
        return viewState;
    }



}
