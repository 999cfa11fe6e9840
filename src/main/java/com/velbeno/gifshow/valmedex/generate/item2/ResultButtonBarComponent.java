/*
 * Builds the result page's button bar: edit again, generate again and go to my page. setupViews
 * looks up the three views and must run before onBindModel. onBindModel attaches one click
 * listener to each button, giving the listeners the model so they can read its page origin, work
 * id and task type. The model's hideGenerateAgain flag removes the generate-again button from the
 * layout.
 */
package com.velbeno.gifshow.valmedex.generate.item2;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.valmedex.component.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ResultButtonBarComponent extends ValmeDexUiComponent {

    /**
     * A plain data holder filled in by the owner. The listeners keep a reference to it and read
     * its fields at click time, so changes made after binding affect later clicks.
     */
    public static final class ResultButtonBarModel extends BaseViewModel {

        @NotNull
        public final String getPageFrom() {
            return pageFrom;
        }

        @NotNull
        public final String getTaskType() {
            return taskType;
        }

        @NotNull
        public String pageFrom;
        @NotNull
        public String workId;
        @NotNull
        public String taskType;
        /**
         * Defaults to false, so the generate-again button stays visible unless a caller sets the
         * flag before binding.
         */
        public boolean hideGenerateAgain;

        public ResultButtonBarModel() {
            if (PatchProxy.applyVoid(this, ResultButtonBarModel.class, "1")) return;

            // The strings start empty rather than null, so the NotNull getters hold even before
            // the caller fills them.
            pageFrom = "";
            workId = "";
            taskType = "";
        }
    }

    /**
     * These three views are set in setupViews and stay null until then.
     */
    public View mEditAgain;
    public View mGenerateContinue;
    public View mToMyCreate;

    public ResultButtonBarComponent(@NotNull ResultButtonBarModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    @Override
    public int getLayoutRes() {
        return 2131559010;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, ResultButtonBarComponent.class, "2")) return;

        mEditAgain = findViewById(R.id.valmedex_btn_edit_again);
        mGenerateContinue = findViewById(R.id.valmedex_btn_generate_again);
        mToMyCreate = findViewById(R.id.valmedex_btn_to_my_page);
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        ResultButtonBarModel resultButtonBarModel = (ResultButtonBarModel) fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(resultButtonBarModel, this, ResultButtonBarComponent.class, "1")) return;

        Intrinsics.checkNotNullParameter(resultButtonBarModel, "data");
        // Each view field is checked before use. If setupViews has not run, Intrinsics throws and
        // binding stops at that view.
        View view = mEditAgain;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEditAgain");
            view = null;
        }
        view.setOnClickListener(new EditAgainClickListener(resultButtonBarModel,this));
        View view2 = mGenerateContinue;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGenerateContinue");
            view2 = null;
        }
        view2.setOnClickListener(new GenerateAgainClickListener(this, resultButtonBarModel));
        View view3 = mToMyCreate;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mToMyCreate");
            view3 = null;
        }
        view3.setOnClickListener(new ToMyPageClickListener(this));
        // This only hides the button. A later bind with the flag false never shows again a button
        // hidden by an earlier bind.
        if (resultButtonBarModel.hideGenerateAgain){
            View view4 = mGenerateContinue;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGenerateContinue");
                view4 = null;
            }
            view4.setVisibility(View.GONE);
        }
    }
}
