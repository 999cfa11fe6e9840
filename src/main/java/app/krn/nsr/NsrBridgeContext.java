/*
 * Bridge context for calls made from NSR. It identifies the caller by the launch model's module
 * name and version, takes its Context from the global manager and reports a fixed business id.
 */
package app.krn.nsr;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bridge.context.AbstractBridgeContext;
import krn.memory.KrnLaunchModel;
import krn.KrnManager;

public class NsrBridgeContext extends AbstractBridgeContext {
    public KrnLaunchModel host;

    @Override
    @Nullable
    public String getUrl() {
        if (host != null) {
            // Example: module "home" with version 3 gives "home(3)"; without a model the result is
            // null.
            return host.getModuleName() + "(" + host.getVersion() + ")";
        } else {
            return null;
        }
    }

    @Override
    @Nullable
    public Context getContext() {
        return KrnManager.getInstance().getContext();
    }

    public NsrBridgeContext(KrnLaunchModel model) {
        this.host = model;
    }

    @Override
    @NotNull
    public String getBizId() {
        return "kds_nsr";
    }
}
