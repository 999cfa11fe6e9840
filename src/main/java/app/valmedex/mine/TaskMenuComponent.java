/*
 * Drives the task menu entry. setupViews finds the name TextView; onBindModel then paints its text
 * with a gradient sized to the text and makes the whole root view a click target handled by
 * ActivityTabClickListener. reportExposure sends the matching ACTIVITY_TAB show event. onBindModel
 * uses taskNameView, so setupViews must have run first.
 */
package app.valmedex.mine;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import app.valmedex.component.BaseViewModel;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class TaskMenuComponent extends ValmeDexUiComponent {

    public TextView taskNameView;

    public TaskMenuComponent() {
        super(new TaskMenuModel());
    }

    /**
     * Carries no fields; onBindModel binds nothing from it.
     */
    public static final class TaskMenuModel extends BaseViewModel {
    }

    @Override
    public int getLayoutRes() {
        return 2131559038;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, TaskMenuComponent.class, "2")) {
            return;
        }
        taskNameView = (TextView) findViewById(R.id.valmedex_mine_task_menu_name_tv);
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        // 绑定 Model 数据 (此处无具体数据，仅处理视觉效果)
        TaskMenuModel data = (TaskMenuModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, TaskMenuComponent.class, "1")) {
            return;
        }
        taskNameView.getPaint().setFakeBoldText(true);
        // Sizes the gradient to the current text. For example, text measuring 120px wide at a 40px
        // text size gives a shader from (0,0) to (120,40), and CLAMP repeats the edge colors
        // beyond that.
        float measureWidth = taskNameView.getPaint().measureText(taskNameView.getText().toString());
        float height = taskNameView.getTextSize();
        taskNameView.getPaint().setShader(new LinearGradient(0, 0, measureWidth, height, Color.parseColor("#ABBBCC"), Color.parseColor("#FFFFFF"), Shader.TileMode.CLAMP));
        // The paint was changed directly, so invalidate forces a redraw with the new shader.
        taskNameView.invalidate();
        getRootView().setOnClickListener(new ActivityTabClickListener(this));
    }

    public void reportExposure() {
        if (PatchProxy.applyVoid(this, TaskMenuComponent.class, "3")) {
            return;
        }
        reportElementShow("ACTIVITY_TAB", MapsKt.mapOf(TuplesKt.to("activity_name", "26chunjie")));
    }
}
