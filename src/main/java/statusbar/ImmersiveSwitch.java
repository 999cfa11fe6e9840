package statusbar;

/**
 * Names the switch whether the home title bar is immersive (drawn under a see-through status
 * bar); unpatched, StatusBarUtils.isImmersiveEnabled answers it.
 */
public final class ImmersiveSwitch {
    private ImmersiveSwitch() {
    }
}
