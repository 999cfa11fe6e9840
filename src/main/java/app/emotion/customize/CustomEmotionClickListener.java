/*
 * Handles a tap on the footer row's selfie view by posting a SelfieEvent on the default EventBus
 * and then finishing the activity that hosts the adapter's fragment, reaching it through the
 * holder's enclosing adapter.
 */
package app.emotion.customize;

import android.view.View;

import events.SelfieEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * {@link EmotionAdapter.SelfieViewHolder}
 */
public final class CustomEmotionClickListener implements View.OnClickListener{
    public final EmotionAdapter.SelfieViewHolder holder;

    public CustomEmotionClickListener(EmotionAdapter.SelfieViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        EventBus.getDefault().post(new SelfieEvent());
        holder.getAdapter().fragment.getActivity().finish();
    }
}
