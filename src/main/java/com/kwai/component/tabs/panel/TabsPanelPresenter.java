package com.kwai.component.tabs.panel;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

import comment.panel.TabsPanelHostFactory;

/**
 * The tabs panel built from a config: each attach makes a host fragment from the factory and
 * gives it the config. The disposable is what the presenter watches the host with; it ends when
 * the host detaches (DetachEventConsumer).
 */
public class TabsPanelPresenter extends TabsPanel {
    public final TabsPanelConfig config;
    public final TabsPanelHostFactory hostFactory;
    public Disposable disposable;

    public TabsPanelPresenter(TabsPanelConfig config, TabsPanelHostFactory hostFactory) {
        this.config = config;
        this.hostFactory = hostFactory;
    }

    @Override
    public TabsPanelHostFragment createHost() {
        TabsPanelHostFragment host = hostFactory.create();
        host.config = config;
        host.tabItems = config.tabItems != null ? config.tabItems : new ArrayList<>();
        host.allTabs = host.tabItems;
        return host;
    }
}
