/*
 * Dagger factory for the map from Channel to channels.ImageUrlProperties. get resolves the
 * context, config, persistence and channel sender providers in that order, then passes them to
 * LogModule.createChannelMap, whose result must be non-null. Nothing is cached here, so each get
 * builds a new map and may cause the providers' own first creation.
 */
package app.vader.di;

import android.content.Context;

import channels.ImageUrlProperties;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.persistent.LogPersistence;

import core.ExifSegmentIdentifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import sender.IccSegmentIdentifier;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ChannelMapFactory implements Factory<Map<Channel, ImageUrlProperties>> {
    public final LogModule module;

    // These providers are read only inside get, so the factory can be created before their values
    // exist.
    public final Provider<Context> contextProvider;

    public final Provider<ExifSegmentIdentifier> configProvider;

    public final Provider<LogPersistence> persistenceProvider;

    public final Provider<IccSegmentIdentifier> channelSenderProvider;

    public ChannelMapFactory(final LogModule module,
            final Provider<Context> contextProvider,
            final Provider<ExifSegmentIdentifier> configProvider,
            final Provider<LogPersistence> persistenceProvider,
            final Provider<IccSegmentIdentifier> channelSenderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.persistenceProvider = persistenceProvider;
        this.channelSenderProvider = channelSenderProvider;
    }

    @Override
    public Map<Channel, ImageUrlProperties> get() {
        // In the component, persistenceProvider is the storage provider and channelSenderProvider
        // is the cached sender, so repeated gets share those two objects but not the map.
        return provideChannelMap(module, contextProvider.get(), configProvider.get(),
                persistenceProvider.get(), channelSenderProvider.get());
    }

    public static ChannelMapFactory create(final LogModule module,
            final Provider<Context> contextProvider,
            final Provider<ExifSegmentIdentifier> configProvider,
            final Provider<LogPersistence> persistenceProvider,
            final Provider<IccSegmentIdentifier> channelSenderProvider) {
        return new ChannelMapFactory(module, contextProvider, configProvider, persistenceProvider,
                channelSenderProvider);
    }

    public static Map<Channel, ImageUrlProperties> provideChannelMap(final LogModule instance,
            final Context context, final ExifSegmentIdentifier config,
            final LogPersistence persistence,
            final IccSegmentIdentifier channelSender) {
        // Throws NullPointerException with this message if createChannelMap returns null; an empty
        // map passes.
        return Preconditions.checkNotNull(
                instance.createChannelMap(context, config, persistence, channelSender),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
