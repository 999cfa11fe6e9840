/*
 * A plugin whose createTask builds an RxJava Function that maps each input string to an
 * ObservableSource of strings. It is given a callback, a config, a tag, a user and a boolean flag.
 */
package app.task2;

import plugin.BasePlugin;

import com.kwai.framework.model.user.User;

import config.IccSegmentIdentifier;

import io.reactivex.ObservableSource;

import org.jetbrains.annotations.NotNull;

import io.reactivex.functions.Function;

public interface TaskFactory extends BasePlugin {

    @NotNull
    public Function<String, ObservableSource<String>> createTask(@NotNull TaskCallback callback, @NotNull IccSegmentIdentifier config, @NotNull String tag, @NotNull User user, boolean flag);
}
