package app.task2;

import plugin.BasePlugin;

import com.kwai.framework.model.user.User;

import config.IccSegmentIdentifier;

import mh2.w_2;

import org.jetbrains.annotations.NotNull;

import ph2.o_2;

public interface TaskFactory extends BasePlugin {

    /**
     * Plugin entry point; callback, config, tag and user are all declared NotNull.
     */
    @NotNull
    public o_2<String, w_2<String>> createTask(@NotNull TaskCallback callback, @NotNull IccSegmentIdentifier config, @NotNull String tag, @NotNull User user, boolean flag);
}
