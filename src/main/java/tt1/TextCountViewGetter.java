/*
 * Supplies, as a Kotlin Function0, the text-count TextView of the RalviRiaOfAddFolderComponent it
 * holds. Each invoke repeats the lookup.
 */
package tt1;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.folder.item.RalviRiaOfAddFolderComponent;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

/**
 * @see RalviRiaOfAddFolderComponent
 */
public final class TextCountViewGetter implements Function0 {
    public final RalviRiaOfAddFolderComponent component;

    public TextCountViewGetter(RalviRiaOfAddFolderComponent ralviRiaOfAddFolderComponent) {
        this.component = ralviRiaOfAddFolderComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // A hot patch may supply the view in place of the lookup below.
        Object apply = PatchProxy.applyOneRefsWithListener(uiComponent, null, RalviRiaOfAddFolderComponent.class, "11");
        // A result other than the PatchProxyResult.class sentinel comes from a patch. It is cast
        // to TextView and returned, skipping both the lookup and onMethodExit.
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        // This id has no valmedex prefix, unlike the other getters. The cast throws
        // ClassCastException if the view found is not a TextView.
        TextView textView = (TextView) uiComponent.findViewById(R.id.tv_text_count);
        // Pairs with the apply call through the same class and key.
        PatchProxy.onMethodExit(RalviRiaOfAddFolderComponent.class, "11");
        return textView;
    }
}
