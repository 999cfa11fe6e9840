/*
 * Supplies, on each call, the tags RecyclerView looked up by id in a WorkTagsComponent, unless
 * PatchProxy returns a view to use instead.
 */
package app.valmedex.param;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class TagsViewProvider implements Function0 {
    public final WorkTagsComponent component;

    public TagsViewProvider(WorkTagsComponent workTagsComponent) {

        this.component = workTagsComponent;
    }

    @Override
    public final Object invoke() {
        // The local shadows the field and is typed as ValmeDexUiComponent, whose findViewById does
        // the lookup.
        ValmeDexUiComponent component = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(component, null, WorkTagsComponent.class, "4");
        RecyclerView view;
        if (result != PatchProxyResult.class) {
            view = (RecyclerView) result;
        } else {
            // The cast requires the view with id valmedex_work_tags to be a RecyclerView.
            view = (RecyclerView) component.findViewById(R.id.valmedex_work_tags);
            // onMethodExit runs only when the lookup path ran, not when PatchProxy supplied the
            // view.
            PatchProxy.onMethodExit(WorkTagsComponent.class, "4");
        }

        return view;
    }
}
