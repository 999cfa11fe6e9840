/*
 * Supplies the logging graph's inputs from one AlbumMediaFilter settings object and an app id. The
 * client and storage getters read from settings. createDatabase builds a Room database using the
 * settings' logger and database name. createChannelMap turns the settings' per-channel configs
 * into one channels.ImageUrlProperties per channel, each sharing the given context, config,
 * storage and sender.
 */
package app.vader.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import channels.ImageUrlProperties;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.persistent.LogPersistence;
import com.kuaishou.android.vader.persistent.LogRecordDatabase;
import com.kuaishou.android.vader.persistent.LogRecordDatabaseLite;

import core.ExifSegmentIdentifier;

import java.util.HashMap;
import java.util.Map;

import logconfig.AlbumMediaFilter;
import logconfig.ChannelConfig;

import sender.IccSegmentIdentifier;

public class LogModule {

    public AlbumMediaFilter settings;

    public String appId;

    public String getAppId() {
        return appId;
    }

    public AlbumMediaFilter getSettings() {
        return settings;
    }

    /**
     * getClient and getStorage dereference settings and so require it to be non-null, unlike
     * createChannelMap.
     */
    public core.ImageUrlProperties getClient() {
        return settings.getLogger();
    }

    public core.VideoFileLimit getStorage() {
        return settings.getStorage();
    }

    public LogRecordDatabase createDatabase(final Context context) {
        final RoomDatabase.JournalMode mode = journalMode(context, settings);
        // The chosen mode is logged under "use_mode" before the database is built, giving for
        // example "mode: AUTOMATIC".
        settings.getLogger().log("use_mode", "mode: " + mode);
        final RoomDatabase.Builder<LogRecordDatabaseLite> builder = Room.databaseBuilder(context,
                LogRecordDatabaseLite.class,
                settings.getDatabaseName());
        builder.b(LogRecordDatabase.MIGRATIONS);
        builder.setJournalMode(mode);
        // The builder is typed to LogRecordDatabaseLite and its result is cast to
        // LogRecordDatabase, so the Lite class must be of that type or the cast throws.
        return (LogRecordDatabase) builder.build();
    }

    public LogModule(AlbumMediaFilter settings, String appId) {
        this.settings = settings;
        this.appId = appId;
    }

    // The journal mode is always left to Room, whatever the context and settings.
    public static RoomDatabase.JournalMode journalMode(final Context context,
            final AlbumMediaFilter settings) {
        return RoomDatabase.JournalMode.AUTOMATIC;
    }

    public Map<Channel, ImageUrlProperties> createChannelMap(final Context context,
            final ExifSegmentIdentifier config,
            final LogPersistence storage,
            final IccSegmentIdentifier channelSender) {
        final Map<Channel, ImageUrlProperties> channelMap = new HashMap<>();
        // Null settings or null channel configs give an empty map rather than an error.
        if (settings != null) {
            final Map<Channel, ChannelConfig> channels = settings.getChannelConfigs();
            if (channels != null) {
                for (final Map.Entry<Channel, ChannelConfig> entry : channels.entrySet()) {
                    final Channel channel = entry.getKey();
                    final ChannelConfig setting = entry.getValue();
                    // Entries with a null channel or a null config are skipped, so configs {A: a,
                    // B: null} give a map holding only A.
                    if (channel != null && setting != null) {
                        channelMap.put(channel, new ImageUrlProperties(context, config, channel,
                                settings.getLogger(), setting.getLogPolicy(), storage, channelSender,
                                setting.getUploadPolicy()));
                    }
                }
            }
        }
        return channelMap;
    }
}
