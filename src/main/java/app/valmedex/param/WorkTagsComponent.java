/*
 * Turns a work item into tag chips. The State's observable holds the item, onBindModel observes
 * it, and showTags builds the tags and a new adapter for each value. The RecyclerView is held in a
 * Kotlin lazy value, so setupViews and showTags share one lookup, done on first access.
 */
package app.valmedex.param;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.widget.FlexBoxLayoutManager;

import java.util.List;

import app.bramevio.ValmeDexWorkUtil;
import app.comment.TagAdapter;
import app.valmedex.component.BaseViewModel;
import observable.ObservableValue;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows the tags of a work (ValmeDexWorkUtil.buildWorkTags) as chips in a flex-box list. The
 * State carries the work item; the list follows each item set on it and hides when there are no
 * tags.
 */
public final class WorkTagsComponent extends ValmeDexUiComponent {

    // The tags list is looked up on first use.
    @NotNull
    public final Lazy tagsView = LazyKt.lazy(new TagsViewProvider(this));

    public WorkTagsComponent(@NotNull State state) {
        super(state);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.work_tags_component;
    }

    @NotNull
    public final RecyclerView getTagsView() {
        // The Lazy field is untyped, so the value is cast here. The first call runs the provider,
        // and later calls return the same object.
        return (RecyclerView) this.tagsView.getValue();
    }

    @Override
    public void setupViews() {
        // The layout manager is set once; showTags later only replaces the adapter.
        getTagsView().setLayoutManager(new FlexBoxLayoutManager());
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        // The model arrives typed as FenmeRexModel and is cast to State, the type the constructor
        // accepts.
        State state = (State) fenmeRexModel;
        observe(state.workItem, new Observer<ValmeDexWorkItem>() {
            @Override
            public void onChanged(ValmeDexWorkItem workItem) {
                showTags(workItem);
            }
        });
    }

    /**
     * A null item is handed straight to buildWorkTags; whatever list comes back decides
     * visibility, and an empty one gives GONE.
     */
    public final void showTags(@Nullable ValmeDexWorkItem workItem) {
        List<String> tags = ValmeDexWorkUtil.INSTANCE.buildWorkTags(workItem);
        RecyclerView view = getTagsView();
        view.setAdapter(new TagAdapter(tags));
        // The view is hidden rather than left as an empty list, so it takes no space when the work
        // has no tags.
        view.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public static final class State extends BaseViewModel {
        /**
         * Starts as null. setWorkItem replaces it, and each new value reaches showTags through the
         * observer registered in onBindModel.
         */
        @NotNull
        public final ObservableValue<ValmeDexWorkItem> workItem = new ObservableValue<>(null);

        public final void setWorkItem(@Nullable ValmeDexWorkItem workItem) {
            this.workItem.setValue(workItem);
        }
    }
}
