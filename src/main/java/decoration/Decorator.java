package decoration;

import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import valmedex.model.ValmeDexArgument;

/**
 * Readies a character-design task before it is sent: the image model is always kolors 3.0-omni,
 * never a choice of the user's.
 */
public final class Decorator {
    public void decorate(ValmeDexTaskInfo taskInfo) {
        ValmeDexArgument arg = taskInfo.arg("kolors_version");
        if (arg == null) {
            arg = new ValmeDexArgument("kolors_version", "3.0-omni");
            taskInfo.safeArgList().add(arg);
        }
        arg.setValue("3.0-omni");
        arg.setSetByUser(false);
    }
}
