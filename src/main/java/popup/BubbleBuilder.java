package popup;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.velbeno.gifshow.widget.popup.KwaiBubbleOption;

/**
 * What a bubble shows and how: its text, the view it points at and the offsets from it, whether a
 * tap on it or outside it closes it, how long it stays (0: until closed) and who is told when it
 * closes.
 */
public class BubbleBuilder {
    public final Activity activity;
    public KwaiBubbleOption option = KwaiBubbleOption.DEFAULT;
    public View anchorView;
    public CharSequence text;
    public int offsetX;
    public int offsetY;
    public boolean cancelable;
    public boolean outsideTouchDismiss;
    public boolean outsideTouchConsumed;
    public long duration;
    public PopupWindow.OnDismissListener onDismissListener;

    public BubbleBuilder(Activity activity) {
        this.activity = activity;
    }

    public BubbleBuilder setPosition(KwaiBubbleOption option) {
        this.option = option;
        return this;
    }

    public BubbleBuilder setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    public BubbleBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public BubbleBuilder setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public BubbleBuilder setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public BubbleBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BubbleBuilder setOutsideTouch(boolean dismiss, boolean consume) {
        this.outsideTouchDismiss = dismiss;
        this.outsideTouchConsumed = consume;
        return this;
    }

    public BubbleBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public BubbleBuilder setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }
}
