/*
 * Binds a string list held in the model's observable to a chip list laid out by
 * FlexBoxLayoutManager. setupViews fits the layout manager once. Each list the observable delivers
 * in onBindModel then gets a fresh adapter.
 */
package app.valmedex.param;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.widget.FlexBoxLayoutManager;

import java.util.Collections;
import java.util.List;

import app.comment.TagAdapter;
import app.valmedex.component.BaseViewModel;
import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;

/**
 * The info panel's tag list: the model's tags as chips in a flex-box list, hidden while there are
 * none.
 */
public final class TagListParamComponent extends ValmeDexUiComponent<TagListParamComponent.TagListModel> {

    public TagListParamComponent(@NotNull TagListModel model) {
        super(model);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.work_tags_component;
    }

    @Override
    public void setupViews() {
        // The layout manager is set once here; binding only swaps adapters on the same view.
        this.<RecyclerView>findViewById(R.id.valmedex_work_tags).setLayoutManager(new FlexBoxLayoutManager());
    }

    @Override
    public void onBindModel(TagListModel model) {
        RecyclerView view = findViewById(R.id.valmedex_work_tags);
        observe(model.tags, tags -> {
            // A new TagAdapter replaces the old one on every change, rather than updating the old
            // one in place.
            view.setAdapter(new TagAdapter(tags));
            view.setVisibility(tags.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    public static final class TagListModel extends BaseViewModel {
        /**
         * Starts as an empty list, so the view stays hidden until non-empty tags are set.
         */
        @NotNull
        public final ObservableValue<List<String>> tags = new ObservableValue<>(Collections.emptyList());
    }
}
