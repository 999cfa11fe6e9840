/*
 * Contract of the logging graph: it exposes the manager and the per-channel map.
 */
package app.vader.di;

import com.kuaishou.android.vader.Channel;

import java.util.Map;

import manager.ActivityTagIcon;

public interface LogComponent {
    ActivityTagIcon getManager();

    Map<Channel, channels.ImageUrlProperties> getChannelMap();
}
