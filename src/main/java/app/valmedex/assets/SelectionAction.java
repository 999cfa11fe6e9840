package app.valmedex.assets;

/**
 * Selection changes an assets page posts to its tab host: entering or leaving select mode, and
 * the number of selected items (0 when the selection was cleared).
 */
public abstract class SelectionAction {

    public static final class ModeChanged extends SelectionAction {
        public final boolean selectMode;

        public ModeChanged(boolean selectMode) {
            this.selectMode = selectMode;
        }

        public final boolean isSelectMode() {
            return this.selectMode;
        }
    }

    public static final class StateChanged extends SelectionAction {
        public final int state;

        public StateChanged(int state) {
            this.state = state;
        }
    }
}
