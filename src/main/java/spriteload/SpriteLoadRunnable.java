package spriteload;

import com.velbeno.gifshow.valmedex.create.videoclip.view.ValmeDexVideoClipSpriteView;

import org.jetbrains.annotations.NotNull;

/** Starts loading a sprite sheet into the sprite view once the view has been laid out. */
public final class SpriteLoadRunnable implements Runnable {
    @NotNull
    private final ValmeDexVideoClipSpriteView spriteView;
    @NotNull
    private final String url;

    public SpriteLoadRunnable(@NotNull ValmeDexVideoClipSpriteView spriteView, @NotNull String url) {
        this.spriteView = spriteView;
        this.url = url;
    }

    @Override
    public void run() {
        this.spriteView.loadSprite(this.url);
    }
}
