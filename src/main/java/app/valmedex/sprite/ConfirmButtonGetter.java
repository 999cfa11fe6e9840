package app.valmedex.sprite;

import android.widget.TextView;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.create.audio.item.AudioItemComponent;

import kotlin.jvm.functions.Function0;

/**
 * Lazy lookup of the bottom bar's confirm button, which also shows the processing prompt.
 */
public final class ConfirmButtonGetter implements Function0 {
    public final AudioItemComponent component;

    public ConfirmButtonGetter(AudioItemComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return (TextView) component.findViewById(R.id.valmedex_btn_confirm);
    }
}
