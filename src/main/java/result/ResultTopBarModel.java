/*
 * Holds the state that ResultTopBarComponent observes: a title string, a title-background alpha
 * and an optional back action. The title starts as an empty string and the alpha at 0.0, so the
 * background view starts fully transparent until a new value is posted.
 */
package result;

import androidx.lifecycle.MutableLiveData;

import app.valmedex.component.BaseViewModel;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResultTopBarModel extends BaseViewModel {
    @Nullable
    public FenmeRexModel.IntAction backClickListener;
    @NotNull
    public MutableLiveData<String> title;
    @NotNull
    public MutableLiveData<Float> titleAlpha;

    public ResultTopBarModel() {
        if (PatchProxy.applyVoid(this, ResultTopBarModel.class, "1")) {
            return;
        }
        this.title = new MutableLiveData<>("");
        this.titleAlpha = new MutableLiveData<>(Float.valueOf(0.0F));
    }

    @NotNull
    public final MutableLiveData<String> getTitle() {
        return this.title;
    }
}
