package userplugin;

import app.bramevio.ValmeDexUserCenter;

import com.kwai.framework.init.InitModule;

import rnkernel.RnKernelPlugin;

/**
 * The user plugin: after an account change its manager fetches the signed-in user's profile
 * (refresh) and membership (reload) again. Its id also names the React Native kernel plugin, which
 * this app lacks, so it gives no init module.
 */
public final class UserPluginImpl implements UserPlugin, RnKernelPlugin {
    private final Manager manager = new Manager() {
        @Override
        public void refresh() {
            ValmeDexUserCenter.INSTANCE.updateUserInfo(null);
        }

        @Override
        public void reload() {
            ValmeDexUserCenter.INSTANCE.refreshMemberInfo();
        }
    };

    @Override
    public Manager getManager() {
        return manager;
    }

    @Override
    public InitModule getInitModule() {
        return null;
    }
}
