/*
 * Builds the logging object graph from a ContextModule and a LogModule. The Builder checks that
 * both modules are set, the constructor wires one provider per dependency, and getManager and
 * getChannelMap read from those providers. Every provider except the channel map one is wrapped in
 * DoubleCheck, so each of those objects is created on first use and then reused, while the channel
 * map is rebuilt on each request.
 */
package app.vader.di;

import android.content.Context;

import com.kuaishou.android.vader.Channel;
import com.kuaishou.android.vader.persistent.LogPersistence;
import com.kuaishou.android.vader.persistent.LogRecordDatabase;

import core.ExifSegmentIdentifier;
import core.VideoFileLimit;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import logconfig.AlbumMediaFilter;

import manager.ActivityTagIcon;

import sender.IccSegmentIdentifier;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerLogComponent implements LogComponent {
    public Provider<String> appIdProvider;
    public Provider<ExifSegmentIdentifier> configProvider;
    public Provider<Context> contextProvider;
    public Provider<VideoFileLimit> logModuleProvider;
    public Provider<LogPersistence> storageProvider;
    public Provider<IccSegmentIdentifier> channelSenderProvider;
    public Provider<Map<Channel, channels.ImageUrlProperties>> channelMapProvider;
    public Provider<ActivityTagIcon> managerProvider;
    public Provider<core.ImageUrlProperties> clientProvider;
    public Provider<LogRecordDatabase> databaseProvider;
    public Provider<AlbumMediaFilter> settingsProvider;
    // Kept so getChannelMap can call the module directly.
    public final LogModule module;

    public DaggerLogComponent(final ContextModule contextModuleInstance, final LogModule module) {
        this.module = module;
        wire(contextModuleInstance, module);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Order matters: each provider is assigned before any factory that takes it. For example,
    // contextProvider comes before databaseProvider, and the storage and sender providers come
    // before managerProvider. A provider passed while still null would make the dependent factory
    // fail when it first runs.
    public final void wire(final ContextModule contextModuleInstance, final LogModule module) {
        this.settingsProvider = DoubleCheck.provider(SettingsFactory.create(module));
        this.clientProvider = DoubleCheck.provider(ClientFactory.create(module));
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(contextModuleInstance));
        this.databaseProvider = DoubleCheck.provider(
                DatabaseFactory.create(module, contextProvider));
        this.logModuleProvider = DoubleCheck.provider(StorageFactory.create(module));
        this.storageProvider = DoubleCheck.provider(
                persistence.ImageUrlProperties.create(clientProvider, databaseProvider, logModuleProvider));
        this.configProvider = DoubleCheck.provider(ConfigFactory.create(contextModuleInstance));
        this.channelSenderProvider = DoubleCheck.provider(
                sender.ImageUrlProperties.create(contextProvider, configProvider, databaseProvider, settingsProvider,
                        clientProvider));
        // Not cached, so the manager receives a map built when managerProvider first runs, while
        // later getChannelMap calls build fresh maps.
        this.channelMapProvider = ChannelMapFactory.create(module, contextProvider, configProvider,
                storageProvider, channelSenderProvider);
        this.appIdProvider = DoubleCheck.provider(AppIdFactory.create(module));
        this.managerProvider = DoubleCheck.provider(
                manager.ImageFileLimit.create(settingsProvider, storageProvider, channelSenderProvider,
                        channelMapProvider,
                        appIdProvider));
    }

    @Override
    public ActivityTagIcon getManager() {
        // The first call creates the manager through its factory, and later calls return the same
        // instance.
        return managerProvider.get();
    }

    @Override
    public Map<Channel, channels.ImageUrlProperties> getChannelMap() {
        // Bypasses channelMapProvider; each call returns a new map built from the cached context,
        // config, storage and sender.
        return ChannelMapFactory.provideChannelMap(module, contextProvider.get(), configProvider.get(),
                storageProvider.get(), channelSenderProvider.get());
    }

    public static final class Builder {
        public ContextModule module;

        public LogModule logModule;

        public Builder() {
        }

        public LogComponent build() {
            // build throws IllegalStateException naming the missing module class when either
            // setter was not called.
            Preconditions.checkBuilderRequirement(this.module, ContextModule.class);
            Preconditions.checkBuilderRequirement(this.logModule, LogModule.class);
            return new DaggerLogComponent(this.module, this.logModule);
        }

        public Builder module(final ContextModule module) {
            // Passing null throws NullPointerException right away rather than at build time.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder logModule(final LogModule logModule) {
            this.logModule = Preconditions.checkNotNull(logModule);
            return this;
        }
    }
}
