package funneltask;

import android.util.Pair;

import com.velbeno.gifshow.valmedex.funnel.Funnel;
import com.velbeno.gifshow.valmedex.funnel.FunnelManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * At the process's first sign-in, uploads the funnels still held from earlier launches (those the
 * foreground flush leaves: the ones ended by hand, which nothing in this launch can end): each is
 * reported as unfinished and dropped with its file.
 */
public final class LoginUploadTask implements Runnable {
    public final FunnelManager manager;

    public LoginUploadTask(FunnelManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        List<Pair<FunnelManager.FunnelRecord, Funnel>> ended = new ArrayList<>();
        Iterator<Map.Entry<Funnel, FunnelManager.FunnelRecord>> iterator = manager.recordsByFunnel.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Funnel, FunnelManager.FunnelRecord> entry = iterator.next();
            if (!entry.getValue().active) {
                ended.add(new Pair<>(entry.getValue(), entry.getKey()));
                iterator.remove();
            }
        }
        new EndFunnelsTask(manager, ended).run();
    }
}
