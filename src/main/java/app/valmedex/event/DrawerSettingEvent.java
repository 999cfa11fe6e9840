package app.valmedex.event;

/**
 * The state the drawer setting button on the home page takes: its visibility and alpha. The home
 * page keeps the last one as its bottom bar state.
 */
public final class DrawerSettingEvent {
    public final int visibility;
    public final float alpha;

    public DrawerSettingEvent(int visibility, float alpha) {
        this.visibility = visibility;
        this.alpha = alpha;
    }

    public final int getVisibility() {
        return this.visibility;
    }

    public final float getAlpha() {
        return this.alpha;
    }
}
