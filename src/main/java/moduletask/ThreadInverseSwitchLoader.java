package moduletask;

import com.velbeno.gifshow.init.module.ThreadInverseInitModule;

import kotlin.jvm.functions.Function0;

/**
 * Whether ThreadInverseInitModule boosts lock owners: a remote switch that no file of the tree
 * names, so there is none to read and the boost stays off, as an unset switch leaves it.
 */
public final class ThreadInverseSwitchLoader implements Function0<Boolean> {

    public final ThreadInverseInitModule module;

    public ThreadInverseSwitchLoader(ThreadInverseInitModule module) {
        this.module = module;
    }

    @Override
    public Boolean invoke() {
        return Boolean.FALSE;
    }
}
