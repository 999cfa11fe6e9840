package com.velbeno.gifshow.share.widget;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import composite.views.ValueSerializer;
import support.PanelPresenter;

/**
 * Writes what the IM panel's presenter reads of the panel state: the panel fragment, the picked
 * targets, the typed keyword (which the presenter also sets) and its subject, and whether sending
 * is enabled. Each accessor reads the state when asked, so later changes are seen.
 */
public final class ImPanelProvider implements ValueSerializer<ForwardGridSectionWithImPanelFragment.PanelState> {

    @Override
    public void writeTo(AccessorRegistry registry, ForwardGridSectionWithImPanelFragment.PanelState state) {
        registry.put(PanelPresenter.KEY_PANEL_FRAGMENT, new Accessor<Object>() {
            @Override
            public Object get() {
                return state.panelFragment;
            }
        });
        registry.put(PanelPresenter.KEY_SELECTED_TARGETS, new Accessor<Object>() {
            @Override
            public Object get() {
                return state.selectedItems;
            }
        });
        registry.put(PanelPresenter.KEY_KEYWORD, new Accessor<String>() {
            @Override
            public String get() {
                return state.keyword;
            }

            @Override
            public void set(String value) {
                state.keyword = value == null ? "" : value;
            }
        });
        registry.put(PanelPresenter.KEY_KEYWORD_SUBJECT, new Accessor<Object>() {
            @Override
            public Object get() {
                return state.keywordSubject;
            }
        });
        registry.put(PanelPresenter.KEY_ENABLED, new Accessor<Object>() {
            @Override
            public Object get() {
                return state.enabledState;
            }
        });
    }
}
