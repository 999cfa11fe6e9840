/*
 * Handles a tap on one template cover in the selection strip. It moves the component's
 * selectedIndex to the tapped view, asks the component to highlight and scroll to it, then sends a
 * SelectTemplate intent carrying the template at the stored index to the selection model. A tap on
 * the cover that is already selected does nothing.
 */
package valmedex.template2;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import java.util.ArrayList;

import valmedex.template2.TemplateSelectComponent.TemplateSelectModel;
import app.template.model.TemplateListResult.TemplateInfo;
import app.template.TemplateCoverView;

public final class SelectItemClickListener implements View.OnClickListener {
    public final TemplateSelectComponent component;
    public final ArrayList<TemplateInfo> templates;
    /**
     * Position in templates captured at creation; it is read with templates.get, so it must stay
     * within that list's range.
     */
    public final int index;
    public final TemplateCoverView itemView;
    public final TemplateSelectModel selectModel;

    public SelectItemClickListener(TemplateSelectComponent templateSelectComponent, TemplateCoverView templateCoverView,
                            TemplateSelectModel templateSelectModel, ArrayList<TemplateInfo> arrayList, int i) {
        this.component = templateSelectComponent;
        this.itemView = templateCoverView;
        this.selectModel = templateSelectModel;
        this.templates = arrayList;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy reports the call as handled, the normal click handling is skipped.
        if (PatchProxy.applyVoidOneRefs(view, this, SelectItemClickListener.class, "1")) {
            return;
        }
        // Compares with the view's current index, so tapping the selected cover again sends no
        // second intent.
        if (this.component.selectedIndex == this.itemView.getIndex()) {
            return;
        }
        this.component.selectedIndex = this.itemView.getIndex();
        this.component.selectItem(this.itemView);
        this.component.scrollIntoView(this.itemView);
        FenmeRexModel model = this.selectModel;
        // The template is taken from the captured list by the stored index, not by the view's
        // index.
        Object o = templates.get(index);
        model.dispatchIntent(new TemplateSelectModel.TemplateSelectAction.SelectTemplate((TemplateInfo) o));
    }
}
