/*
 * Builds the publish description input. setupViews finds the EditText, counter and clear button,
 * and onBindModel then wires them to an InputDescModel. Edits flow through CountTextWatcher into
 * the model's text and its onTextChange callback. Each emission of the model's enabled LiveData
 * clears the input's focus.
 */
package valmedex.publish2;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.publish.item.PublishStringMapper;

import app.valmedex.component.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexPublishInputDescComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexPublishInputDescComponent.kt\ncom/velbeno/gifshow/valmedex/create/publish/item/ValmeDexPublishInputDescComponent\n+ 2 TextView.kt\nandroidx/core/widget/TextViewKt\n*L\n1#1,60:1\n49#2:61\n71#2,10:62\n93#2,3:72\n*S KotlinDebug\n*F\n+ 1 ValmeDexPublishInputDescComponent.kt\ncom/velbeno/gifshow/valmedex/create/publish/item/ValmeDexPublishInputDescComponent\n*L\n22#1:61\n22#1:62,10\n22#1:72,3\n*E\n")
public final class PublishInputDescComponent extends ValmeDexUiComponent {
    /**
     * Set in setupViews. onBindModel and CountTextWatcher dereference these fields, so setupViews
     * has to run first.
     */
    public EditText input;
    public TextView inputCount;
    public ImageView clearButton;

    public PublishInputDescComponent(@NotNull final InputDescModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }


    @Override
    public void onBindModel(FenmeRexModel model) {
        if (PatchProxy.applyVoidOneRefs(model, this, PublishInputDescComponent.class, "1")) {
            return;
        }
        // A model of any other type throws ClassCastException at this cast.
        final InputDescModel data = (InputDescModel) model;
        Intrinsics.checkNotNullParameter(data, "data");
        // Each call adds one more watcher. The focus listener and clear-button listener below are
        // replaced instead, because those setters hold a single listener.
        input.addTextChangedListener(new CountTextWatcher(this, data));
        observe(data.getEnabledLiveData(), new FocusClearObserver<Boolean>(this));
        input.setOnFocusChangeListener(FocusLossListener.instance);
        clearButton.setOnClickListener(new ClearTextClickListener(this));
    }


    @Override
    public int getLayoutRes() {
        return R.layout.valmedex_publish_work_input_desc;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, PublishInputDescComponent.class, "2")) {
            return;
        }
        // Each lookup is cast to the widget type its field needs, so a layout whose views have
        // other types fails here.
        input = (EditText) findViewById2(R.id.input);
        inputCount = (TextView) findViewById2(R.id.input_count);
        clearButton = (ImageView) findViewById2(R.id.clear_button);
    }


    /**
     * State behind the input: the current text, a callback run with each new text, and a LiveData
     * whose emissions clear the input's focus.
     */
    public static final class InputDescModel extends BaseViewModel {
        @NotNull
        public MutableLiveData<Boolean> enabledLiveData;

        @NotNull
        public final MutableLiveData<Boolean> getEnabledLiveData() {
            return enabledLiveData;
        }

        @NotNull
        public String text;

        @NotNull
        public final String getText() {
            return text;
        }

        @NotNull
        public Function1<? super String, Unit> onTextChange;

        /**
         * Defaults are empty text, PublishStringMapper.INSTANCE as the callback, and enabled set
         * to true.
         */
        public InputDescModel() {
            if (PatchProxy.applyVoid(this, InputDescModel.class, "1")) {
                return;
            }
            text = "";
            onTextChange = PublishStringMapper.INSTANCE;
            enabledLiveData = new MutableLiveData<>(Boolean.TRUE);
        }
    }
}
