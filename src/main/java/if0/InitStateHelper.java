package if0;

import com.velbeno.gifshow.util.rx.RxBus;

import tr1.InitFinishedEvent;

public final class InitStateHelper {

    private InitStateHelper() {
    }

    /**
     * True once the sticky InitFinishedEvent has been posted.
     */
    public static boolean isInitialized() {
        return RxBus.INSTANCE.getStickyEvent(InitFinishedEvent.class) != null;
    }
}
