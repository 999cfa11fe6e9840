/*
 * Connects funnel recording to app startup and app visibility through the shared FunnelManager
 * singleton. onInit points the manager at a private funnel directory, sets a start time once and
 * posts a restore of stored funnels. onLogin later posts one login upload, but only after onInit
 * has set the directory. Moving to the foreground schedules the shared FunnelFlushTask on the main
 * thread 200 ms later, and moving to the background removes it if it has not yet run.
 */
package com.velbeno.gifshow.valmedex;

import android.os.Handler;
import android.os.Looper;

import com.kwai.framework.init.InitModule;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.funnel.FunnelManager;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValmeDexFunnelInitModule extends InitModule {

    @NotNull
    public Handler handler;
    @NotNull
    public Runnable delayedTask;

    public ValmeDexFunnelInitModule() {
        if (PatchProxy.applyVoid(this, ValmeDexFunnelInitModule.class, "1")) {
            return;
        }
        handler = new Handler(Looper.getMainLooper());
        delayedTask = FunnelFlushTask.INSTANCE;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onForeground() {
        if (PatchProxy.applyVoid(this, ValmeDexFunnelInitModule.class, "3")) {
            return;
        }
        // Flush funnels shortly after the app comes to the foreground
        handler.postDelayed(delayedTask, 200);
    }

    @Override
    public void onBackground() {
        if (PatchProxy.applyVoid(this, ValmeDexFunnelInitModule.class, "4")) {
            return;
        }
        handler.removeCallbacks(delayedTask);
    }

    @Override
    public void onInit() {
        if (PatchProxy.applyVoid(this, ValmeDexFunnelInitModule.class, "2")) {
            return;
        }
        // getDir with mode 0, which is MODE_PRIVATE, creates the directory if it does not exist
        // yet.
        File funnelDir = env.AppEnv.getAppContext().getDir(".funnels", 0);
        FunnelManager funnelManager = FunnelManager.getInstance();
        if (!PatchProxy.applyVoidOneRefs(funnelDir, funnelManager, FunnelManager.class, "12")) {
            // Both fields are set only while unset, so a second onInit keeps the first directory
            // and the first start time.
            if (funnelManager.funnelDir == null)
                funnelManager.funnelDir = funnelDir;
            if (funnelManager.startTime == 0L)
                funnelManager.startTime = System.currentTimeMillis();
            FunnelManager.postTask(funnelManager.storage::restore, false);
        }
        FunnelManager funnelManager2 = FunnelManager.getInstance();
        // This flag is cleared even when PatchProxy took over the block above.
        funnelManager2.pendingInit = false;
    }

    @Override
    public void onLogin(@Nullable account.LoginEvent event) {
        if (PatchProxy.applyVoidOneRefs(event, this, ValmeDexFunnelInitModule.class, "5")) {
            return;
        }
        FunnelManager funnelManager = FunnelManager.getInstance();
        if (!PatchProxy.applyVoid(funnelManager, FunnelManager.class, "16")) {
            // A login before onInit finds funnelDir null and leaves loginSynced false, so a later
            // login can still upload. After the first upload, further logins post nothing.
            if (funnelManager.funnelDir != null && !funnelManager.loginSynced) {
                funnelManager.loginSynced = true;
                FunnelManager.postTask(new funneltask.LoginUploadTask(funnelManager), true);
            }
        }
    }
}
