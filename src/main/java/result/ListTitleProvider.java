/*
 * Function0 over a ResultListTitleComponent that yields the list title TextView. Unlike the page
 * providers, it calls the component's findViewById, and its PatchProxy check is keyed to the
 * component class.
 */
package result;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.generate.item2.ResultListTitleComponent;

import kotlin.jvm.functions.Function0;

/**
 * Finds the valmedex_list_title view in the component on each invoke. The cast fails if that id is
 * not a TextView.
 */
public final class ListTitleProvider implements Function0 {
    public final ResultListTitleComponent page;

    @Override // yi2.a_2
    public final Object invoke() {
        ResultListTitleComponent resultListTitleComponent = this.page;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(resultListTitleComponent, null, ResultListTitleComponent.class, "3");
        // A non-sentinel result from PatchProxy is returned instead of the lookup, and
        // onMethodExit then does not run for this call.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        TextView view = (TextView) resultListTitleComponent.findViewById(R.id.valmedex_list_title);
        PatchProxy.onMethodExit(ResultListTitleComponent.class, "3");
        return view;
    }

    public ListTitleProvider(ResultListTitleComponent resultListTitleComponent) {
        this.page = resultListTitleComponent;
    }
}
