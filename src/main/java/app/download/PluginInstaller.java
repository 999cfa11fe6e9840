/*
 * Contract for installing a plugin from a request, a task and a config; installers is a shared
 * mutable map keyed by Integer, implicitly public static final.
 */
package app.download;

import androidx.annotation.NonNull;

import com.kwai.plugin.dva.repository.model.PluginConfig;

import app.install.FeedItemComponent;
import app.task.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public interface PluginInstaller {
    Map<Integer, PluginInstaller> installers = new HashMap<>();
    void install(@NonNull FeedItemComponent request, @NonNull Task task, @NonNull PluginConfig config, @NonNull CountDownLatch countDownLatch);
}
