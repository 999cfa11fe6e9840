package home;

import com.velbeno.gifshow.valmedex.main.ValmeDexHomeBottomEntrance;

/**
 * Runs once the panel is laid out: turns the create icon by 45 degrees (the plus
 * becomes a cross) to show that tapping it closes the panel.
 */
public final class IconPostRunnable implements Runnable {
    public final ValmeDexHomeBottomEntrance host;

    public IconPostRunnable(ValmeDexHomeBottomEntrance host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.getIconView().animate().rotation(45.0f).setDuration(200L).start();
    }
}
