package editorcallback;

import android.view.View;

import com.velbeno.plugin.emotion.fragment.EmotionFloatEditorFragment;

/** The button left of the input does what the page that opened the editor gave it. */
public class LeftButtonClickListener implements View.OnClickListener {
    private final EmotionFloatEditorFragment mFragment;

    public LeftButtonClickListener(EmotionFloatEditorFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        View.OnClickListener listener = mFragment.mLeftButtonClickListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
