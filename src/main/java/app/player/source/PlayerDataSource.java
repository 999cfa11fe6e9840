/*
 * Lets a source configure a player's build data. isPreCreate and isSwitchable default to false and
 * onPlayerCreated to a no-op, so implementers override only what they need.
 */
package app.player.source;

import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.kwai.video.wayne.player.main.IWaynePlayer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmDefault;

public interface PlayerDataSource {

    public void setDataSource(@NotNull WayneBuildData playerBuildData);

    @JvmDefault
    default boolean isPreCreate() {
        return false;
    }

    @JvmDefault
    default boolean isSwitchable(){
        return false;
    }

    @JvmDefault
    default void onPlayerCreated(@NotNull IWaynePlayer player) {
    }
}
