/*
 * Panel component for OmniSkillModel. bindModel runs the parent binding and then places a
 * view-pager component over the skill list into the valmedex_stub_id slot, with
 * SkillViewHolderFactory building each page. onBindModel resizes the root view from selectedIndex
 * through SizeObserver.
 */
package app.skill;

import app.animation5.OmniSelectComponent;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import valmedex.base.viewpage2.ValmeDexViewPage2Component;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SkillComponent extends OmniSelectComponent {
    public SkillComponent(@NotNull OmniSkillModel viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public int getLayoutRes() {
        return 2131558966;
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        OmniSkillModel omniSkillModel = (OmniSkillModel) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(omniSkillModel, this, SkillComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(omniSkillModel, "data");
            // Observes selectedIndex of getViewModel(), not of the data argument, which is only
            // null-checked here.
            observe(((OmniSkillModel) getViewModel()).getSelectedIndex(), new SizeObserver<>(this));
        }
    }

    @Override
    public void bindModel(FenmeRexModel fenmeRexModel) {
        OmniSkillModel omniSkillModel = (OmniSkillModel) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(omniSkillModel, this, SkillComponent.class, "2")) {
            Intrinsics.checkNotNullParameter(omniSkillModel, "data");
            super.bindModel(omniSkillModel);
            // Every page the factory creates shares the model's single SkillAdapter.
            addChildComponent(new ValmeDexViewPage2Component<>(omniSkillModel.getSkillList(), new SkillViewHolderFactory(omniSkillModel)), R.id.valmedex_stub_id);
        }
    }

    /**
     * Empty, so the observer and child component added during binding are not removed here.
     */
    @Override
    public void unbind() {
    }
}
