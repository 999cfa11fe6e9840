package app.player2;

import app.info2.AppInfo;

import appenv.AppEnvironment;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.player.KsTCConfInitModule;

/**
 * Each getter reads its value at call time, so values follow the current environment rather than
 * being cached: the access token from the signed-in user's service token, the others from
 * AppEnvironment.holder. The module field is never read.
 */
public class TcDeviceInfoProvider implements AppInfo {
    public final KsTCConfInitModule module;

    public TcDeviceInfoProvider(KsTCConfInitModule module) {
        this.module = module;
    }

    @Override
    public String getAccessToken() {
        return QCurrentUser.ME.getApiServiceToken();
    }

    @Override
    public String getDeviceId2() {
        return AppEnvironment.holder.get().getDeviceInfo().getDeviceId2();
    }

    @Override
    public String getAppVersion() {
        return AppEnvironment.holder.get().getDeviceInfo().getAppVersion();
    }

    @Override
    public String getKpf() {
        return AppEnvironment.holder.get().getDeviceInfo().getKpf();
    }

    @Override
    public String getKpn() {
        return AppEnvironment.holder.get().getDeviceInfo().getKpn();
    }

    @Override
    public String getUid() {
        return AppEnvironment.holder.get().getDeviceInfo().getUserId();
    }

    @Override
    public String getUserAgent() {
        return AppEnvironment.holder.get().getDeviceInfo().getUserAgent();
    }
}
