/*
 * Rebuilds the template strip whenever the observed string changes; the string is the id of the
 * template to preselect, and the literal "empty" means ignore the update. It clears the container
 * and the component's item list, adds the empty-choice button first, then creates one
 * TemplateCoverView per template with covers, a posted margin runnable, an index and a click
 * listener. It then picks the selection: a matching id, the first template when the model is
 * disabled, or the empty button when no id is given. Each selection made is also sent to the model
 * as an intent.
 */
package valmedex.template2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Objects;

import valmedex.template2.TemplateSelectComponent.TemplateSelectModel;
import app.template.model.TemplateListResult.TemplateInfo;
import app.template.TemplateCoverView;
import app.template.TemplateEmptyView;
import app.toast2.ToastFactory;

public final class SelectListObserver implements Observer<String> {
    public final TemplateSelectComponent component;
    public final TemplateSelectModel selectModel;

    public SelectListObserver(TemplateSelectComponent templateSelectComponent, TemplateSelectModel templateSelectModel) {
        this.component = templateSelectComponent;
        this.selectModel = templateSelectModel;
    }

    @Override
    public final void onChanged(final String str) {
        if (PatchProxy.applyVoidOneRefs(str, this, SelectListObserver.class, "1")) {
            return;
        }
        final TemplateSelectComponent component = this.component;
        final TemplateSelectModel selectModel = this.selectModel;
        // A second PatchProxy hook, keyed to TemplateSelectComponent, can also take over the whole
        // rebuild.
        if (PatchProxy.applyVoidTwoRefs(selectModel, str, component, TemplateSelectComponent.class, "2")) {
            return;
        }
        // The literal "empty" leaves the current strip and selection untouched.
        if (Objects.equals(str, "empty")) {
            return;
        }
        LinearLayout linearLayout = component.listContainer;
        // Views, item list and selectedIndex are reset together so positions in itemViews line up
        // with template positions from 0.
        linearLayout.removeAllViews();
        component.itemViews.clear();
        component.selectedIndex = -1;
        LinearLayout linearLayout2 = component.listContainer;
        TemplateEmptyView mEmptyView = component.selectButton;
        // The empty button is added first, so it always sits before every template cover in the
        // container.
        linearLayout2.addView(mEmptyView);
        final ArrayList<TemplateInfo> templates = selectModel.templates;
        // With a null or empty list, an enabled model selects the empty button and sends
        // EmptyTemplate; a disabled one only shows a toast from a string resource and leaves
        // selectedIndex at -1.
        if (templates == null || templates.isEmpty()) {
            if (selectModel.getEnabled()) {
                final TemplateEmptyView mEmptyView3 = component.selectButton;
                component.selectItem(mEmptyView3);
                component.getViewModel().dispatchIntent(TemplateSelectModel.TemplateSelectAction.EmptyTemplate.INSTANCE);
                return;
            }
            ToastFactory.makeFromResPlain(2131845924);
        }
        else {
            for (int size = templates.size(), i = 0; i < size; ++i) {
                // The new view is appended, so itemViews.get(i) just below returns that same view.
                component.itemViews.add(new TemplateCoverView(component.context(), null, 0, 6, null));
                TemplateCoverView itemView = component.itemViews.get(i);
                final LinearLayout mLlSelectListContainer = component.listContainer;
                mLlSelectListContainer.addView(itemView);
                itemView.setVisibility(View.VISIBLE);
                String defaultCoverUrl = templates.get(i).getDefaultCoverUrl();
                String activeCoverUrl = templates.get(i).getActiveCoverUrl();
                // Fall back to the plain cover when a state-specific cover is missing
                if (defaultCoverUrl.length() == 0) {
                    defaultCoverUrl = templates.get(i).getCoverUrl();
                }
                if (activeCoverUrl.length() == 0) {
                    activeCoverUrl = templates.get(i).getCoverUrl();
                }
                itemView.setCovers(defaultCoverUrl, activeCoverUrl);
                // The margin change is queued on the view rather than applied here, so it runs
                // after this loop returns.
                itemView.post(new SelectItemMarginRunnable(itemView, component));
                itemView.setIndex(i);
                itemView.setState(0);
                // The listener keeps the whole templates list and position i, which equals the
                // index set on the view just above.
                itemView.setOnClickListener(new SelectItemClickListener(component, itemView, selectModel, templates, i));
                // A template whose id equals str becomes selected; with duplicate ids each match
                // sends its own intent and the last match stays selected.
                if (Objects.equals(str, templates.get(i).getId())) {
                    component.selectedIndex = itemView.getIndex();
                    component.selectItem(itemView);
                    selectModel.dispatchIntent(new TemplateSelectModel.TemplateSelectAction.SelectTemplate(templates.get(i)));
                }
            }
            // A disabled model always ends on the first template, overriding any id match; for
            // example, with 3 templates and str matching the third, selection moves back to index
            // 0 and a second SelectTemplate intent is sent.
            if (!selectModel.getEnabled()) {
                component.selectedIndex = 0;
                component.selectItem(component.itemViews.get(0));
                selectModel.dispatchIntent(new TemplateSelectModel.TemplateSelectAction.SelectTemplate(templates.get(0)));
                return;
            }
            // A null or empty id selects the empty button; a non-empty id that matches no template
            // leaves selectedIndex at -1 with nothing selected.
            if ((str == null || str.length() == 0)) {
                component.selectedIndex = -1;
                final TemplateEmptyView mEmptyView4 = component.selectButton;
                component.selectItem(mEmptyView4);
                component.getViewModel().dispatchIntent(TemplateSelectModel.TemplateSelectAction.EmptyTemplate.INSTANCE);
            }
        }
    }
}
