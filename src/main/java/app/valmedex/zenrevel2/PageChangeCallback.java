package app.valmedex.zenrevel2;

import androidx.viewpager2.widget.ViewPager2;

import com.kwai.robust.PatchProxy;

import app.valmedex.audio.ShortSoundPlayer;

/**
 * Of the three overrides, only onPageSelected acts; the other two do nothing.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final ZenreVelAudioMediaSourceDialog owner;

    public PageChangeCallback(ZenreVelAudioMediaSourceDialog owner) {
        this.owner = owner;
    }

    // Stores the new page in the header model, resets the voiceover state and stops the preview sound.
    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.applyVoidInt(PageChangeCallback.class, "1", this, position)) {
            return;
        }
        ((ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel) this.owner.getViewModel()).getHeaderModel().getSelectedIndexLive().setValue(Integer.valueOf(position));
        ((ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel) this.owner.getViewModel()).getVoiceoverModel().getAudioPlayer().pause();
        // Every page change stops and releases the shared ShortSoundPlayer, so sound started from
        // one page does not carry over to the next.
        ShortSoundPlayer.INSTANCE.stopAndRelease();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
