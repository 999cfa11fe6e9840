/*
 * Top bar UI component bound to a ResultTopBarModel. setupViews looks up the close, title and
 * title-background views. onBindModel wires the close view to a BackClickListener and observes the
 * model's title and titleAlpha LiveData. onBindModel dereferences backView, so setupViews has to
 * run before it.
 */
package result;

import util.DimensionUtils;

import android.view.View;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import org.jetbrains.annotations.NotNull;

public final class ResultTopBarComponent extends ValmeDexUiComponent {
    public View backView;
    public TextView titleView;
    public View titleBgView;

    public ResultTopBarComponent(@NotNull ResultTopBarModel resultTopBarModel) {
        super(resultTopBarModel);
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
    public int getLayoutRes() {
        // layout resource id
        return 2131558973;
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        // The cast assumes the bound model is a ResultTopBarModel; any other FenmeRexModel throws
        // ClassCastException.
        ResultTopBarModel resultTopBarModel = (ResultTopBarModel) fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(resultTopBarModel, this, ResultTopBarComponent.class, "2")) {
            return;
        }
        DimensionUtils.adjust(getRootView());
        View view = this.backView;
        view.setOnClickListener(new BackClickListener(this));
        // TitleObserver writes each title into titleView, and TitleBgAlphaObserver sets
        // titleBgView's alpha. Both views must be found before the model emits.
        observe(resultTopBarModel.getTitle(), new TitleObserver<>(this));
        observe(resultTopBarModel.titleAlpha, new TitleBgAlphaObserver<>(this));
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ResultTopBarComponent.class, "1")) {
            return;
        }
        this.backView = findViewById2(R.id.valmedex_page_close);
        this.titleView = (TextView) findViewById2(R.id.valmedex_page_title);
        this.titleBgView = findViewById2(R.id.valmedex_finish_page_title_bg);
    }
}
