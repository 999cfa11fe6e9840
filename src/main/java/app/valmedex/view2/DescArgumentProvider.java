package app.valmedex.view2;

import android.os.Bundle;

import com.velbeno.gifshow.valmedex.view.ValmeDexLoadingDialog;

import kotlin.jvm.functions.Function0;

/**
 * Reads the loading dialog's description from its arguments; null when there are none.
 */
public final class DescArgumentProvider implements Function0<String> {
    public final ValmeDexLoadingDialog dialog;

    public DescArgumentProvider(ValmeDexLoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public String invoke() {
        Bundle arguments = dialog.getArguments();
        return arguments != null ? arguments.getString("description") : null;
    }
}
