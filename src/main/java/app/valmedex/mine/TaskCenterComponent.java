/*
 * Shows the task center entry on a page. setupViews finds the container, title and logo views. On
 * bind, the title is made bold and filled with a gradient sized from its measured text, and a
 * click listener is put on the container. That listener disables the root view, and onResume
 * enables it again. The view model holds a menu height and a visibility flag with starting values.
 */
package app.valmedex.mine;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.utils.ViewUtil;

import app.valmedex.component.BaseViewModel;

public final class TaskCenterComponent extends ValmeDexUiComponent {
    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, TaskCenterComponent.class, "3")) {
            return;
        }
        // All three views must be assigned here before onBindModel, which throws for an unassigned
        // title or container.
        View view = this.findView(R.id.valmedex_mine_task_container_ll);
        this.taskContainerLl = (LinearLayout) view;
        view = this.findView(R.id.valmedex_mine_task_menu_name_tv);
        this.taskNameTv = (TextView) view;
        view = this.findView(R.id.valmedex_mine_task_logo_iv);
        this.taskLogoIv = (ImageView) view;
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, TaskCenterComponent.class, "2")) {
            return;
        }
        super.onResume();
        // Undoes the disable done by TaskCenterClickListener, so the entry can be tapped again
        // after returning to this page.
        this.getRootView().setEnabled(true);
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        if (PatchProxy.applyVoidOneRefs(model, this, TaskCenterComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(model, "data");
        TextView nameView = this.taskNameTv;
        if (nameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTaskNameTv");
            nameView = null;
        }

        // Fake bold is set on the paint first; the same paint then measures the text and carries
        // the shader.
        nameView.getPaint().setFakeBoldText(true);
        nameView = this.taskNameTv;
        if (nameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTaskNameTv");
            nameView = null;
        }

        TextPaint paint = nameView.getPaint();
        TextView textView = this.taskNameTv;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTaskNameTv");
            textView = null;
        }

        // Width is measured from the text present at bind time, and the gradient span is not
        // recomputed if the text changes later.
        float textWidth = paint.measureText(textView.getText().toString());
        TextView sizeView = this.taskNameTv;
        if (sizeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTaskNameTv");
            sizeView = null;
        }

        float textSize = sizeView.getTextSize();
        TextView shaderView = this.taskNameTv;
        if (shaderView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTaskNameTv");
            shaderView = null;
        }

        // Gradient text fill across the measured title width
        TextPaint shaderPaint = shaderView.getPaint();
        float start = 0.0F;
        int startColor = Color.parseColor("#ABBBCC");
        int endColor = Color.parseColor("#FFFFFF");
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        // The gradient runs diagonally from (0, 0) to (text width, text size); e.g. text 200 px
        // wide at size 40 ends it at (200, 40). CLAMP keeps the end colors past that line.
        LinearGradient gradient = new LinearGradient(start, start, textWidth, textSize, startColor, endColor,
                tileMode);
        shaderPaint.setShader((Shader) gradient);
        nameView = this.taskNameTv;
        if (nameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTaskNameTv");
            nameView = null;
        }

        // Redraws the title so the new shader shows.
        nameView.invalidate();
        LinearLayout container = this.taskContainerLl;
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTaskContainerLl");
            container = null;
        }

        // The listener goes on the container while the listener itself disables the root view, and
        // onResume enables the root again.
        container.setOnClickListener((View.OnClickListener) (new TaskCenterClickListener(this)));
    }

    @Override
    public int getLayoutRes() {
        return 2131559061;
    }


    public LinearLayout taskContainerLl;
    public TextView taskNameTv;
    public ImageView taskLogoIv;

    public TaskCenterComponent(@NotNull TaskCenterViewModel viewModel) {
        super(viewModel);
    }

    public static final class TaskCenterViewModel extends BaseViewModel {
        @NotNull
        public MutableLiveData<Integer> menuHeight;

        @NotNull
        public MutableLiveData<Boolean> visible;

        @NotNull
        public final MutableLiveData<Integer> getMenuHeight()   {
            return this.menuHeight;
        }

        /**
         * menuHeight starts at 148 dp converted to pixels and visible starts at false, so both
         * hold values before any update.
         */
        public TaskCenterViewModel() {
            if (PatchProxy.applyVoid(this, TaskCenterViewModel.class, "1")) {
                return;
            }
            this.menuHeight = new MutableLiveData<>(ViewUtil.dpToPx(148.0F));
            this.visible = new MutableLiveData<>(false);
        }
    }

}
