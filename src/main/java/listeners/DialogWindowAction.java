package listeners;

import android.view.Window;

import com.velbeno.gifshow.fragment.DialogContainerFragment;

import app.exception.OptionalUtils;
import util.DimensionUtils;

/**
 * Sizes the dialog container's window once its content is set: the preferred width in pixels
 * when one is given, else that share of the screen width; with neither the window keeps its size.
 */
public final class DialogWindowAction implements OptionalUtils.Consumer {
    public final DialogContainerFragment fragment;

    public DialogWindowAction(DialogContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void apply(Object o) {
        Window window = (Window) o;
        int width;
        if (fragment.preferredWidth > 0) {
            width = fragment.preferredWidth;
        } else if (fragment.widthRatio > 0) {
            width = (int) (DimensionUtils.getScreenWidth(fragment.getContext()) * fragment.widthRatio);
        } else {
            return;
        }
        window.setLayout(width, window.getAttributes().height);
    }
}
