/*
 * Handles a tap on the comment button. It first reports a COMMENT operation through the component,
 * then passes the rest of the work to LoginHelper.requireLogin as a Runnable. That callback finds
 * the hosting ValmeDexBaseActivity and the current work data. On the first open it builds the tab
 * panel that holds the comment fragment and keeps it on the FeedRightModel. It attaches the panel
 * into the activity's comment container when it is not attached yet, records the open time and
 * shows the panel. The panel, its listener and the open time live on the shared model, so later
 * taps reuse them.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kwai.component.tabs.panel.TabItem;
import com.kwai.component.tabs.panel.TabsPanel;
import com.kwai.component.tabs.panel.TabsPanelConfig;
import com.kwai.component.tabs.panel.TabsPanelHostFragment;
import com.kwai.component.tabs.panel.TabsPanelPresenter;
import com.kwai.component.tabs.panel.TabsPanelViewProvider;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexBaseActivity;
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType;
import com.velbeno.gifshow.valmedex.feed.comment.ValmeDexCommentFragment;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.bramevio.LoginHelper;
import comment.panel.PanelListener;

public final class CommentClickListener implements View.OnClickListener {
    public final ValmeDexFeedRightComponent presenter;

    public CommentClickListener(ValmeDexFeedRightComponent presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        // When PatchProxy reports the call as handled, nothing below runs: no report and no login
        // check.
        if (PatchProxy.applyVoidOneRefs(v, this, CommentClickListener.class, "1")) return;
        ValmeDexFeedRightComponent component = this.presenter;
        // The report is skipped when PatchProxy handles it or when buildOperationParams returns
        // null; in both cases the login flow below still runs.
        if (!PatchProxy.applyVoid(component, ValmeDexFeedRightComponent.class, "26")) {
            Map<String, Object> params = component.buildOperationParams(OperationType.COMMENT);
            if (params != null) {
                component.reportElementClick("OPERATION", params);
            }
        }
        // The click report above has already been sent by this point, whatever happens with the
        // login requirement.
        LoginHelper.INSTANCE.requireLogin(component.context(), new Runnable() {
            @Override
            public final void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) return;
                FragmentActivity fragmentActivity = component.getActivity();
                // Only a ValmeDexBaseActivity host is accepted, because attaching needs its
                // support fragment manager; any other activity, or none, ends the callback without
                // opening anything.
                ValmeDexBaseActivity valmeDexBaseActivity = fragmentActivity instanceof ValmeDexBaseActivity ? (ValmeDexBaseActivity) fragmentActivity : null;
                if (valmeDexBaseActivity == null) return;
                ValmeDexSkitWorkMixData data = component.getFeedModel().getWorkData();
                // Without work data there is nothing to hand to the comment fragment, so the panel
                // is neither built nor shown.
                if (data == null) return;
                ValmeDexFeedRightComponent.FeedRightModel model = component.getFeedModel();
                if (PatchProxy.applyVoidTwoRefs(data, valmeDexBaseActivity, model, ValmeDexFeedRightComponent.FeedRightModel.class, "10")) return;
                // The comment panel is built lazily on first open
                if (model.panel == null) {
                    // PatchProxy may supply the whole config; getting PatchProxyResult.class back
                    // means the default config is built below instead.
                    Object configResult = PatchProxy.applyOneRefs(data, model, ValmeDexFeedRightComponent.FeedRightModel.class, "12");
                    TabsPanelConfig config;
                    if (configResult != PatchProxyResult.class) {
                        config = (TabsPanelConfig) configResult;
                    } else {
                        TabsPanelConfig.Builder builder = new TabsPanelConfig.Builder();
                        // STYLE1 is set here, so among the style branches below only the first one
                        // applies to this builder.
                        TabsPanelConfig.Style style = TabsPanelConfig.Style.STYLE1;
                        builder.config.style = style;
                        Object tabsResult = PatchProxy.applyOneRefs(data, model, ValmeDexFeedRightComponent.FeedRightModel.class, "13");
                        List tabs;
                        if (tabsResult != PatchProxyResult.class) {
                            tabs = (List) tabsResult;
                        } else {
                            // The default tab list holds one tab: ValmeDexCommentFragment with the
                            // work data under the key itemData. putSerializable requires that data
                            // to be Serializable.
                            ArrayList tabItems = new ArrayList<>();
                            tabs = tabItems;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("itemData", data);
                            tabItems.add(new TabItem(ValmeDexCommentFragment.class, bundle, "Comment"));
                        }
                        TabsPanelConfig panelConfig = builder.config;
                        panelConfig.tabItems = tabs;
                        // The tab strip is hidden because there is a single tab; the other flags
                        // turn on dragging, cancel on touch outside and a background mask.
                        panelConfig.showTabStrip = false;
                        panelConfig.draggable = true;
                        panelConfig.cancelOnTouchOutside = true;
                        panelConfig.showMask = true;
                        // Each non-default style gets its own layout plus the ids of its tab
                        // strip, pager, close view and title stub. STYLE2 differs from STYLE1 and
                        // STYLE_AI_TEXT by using tabs_panel_close_top as its close view. DEFAULT
                        // takes the library's default provider.
                        if (panelConfig.tabsPanelViewProvider == null) {
                            TabsPanelConfig.Style panelStyle = panelConfig.style;
                            if (panelStyle == style) {
                                TabsPanelViewProvider spec = new TabsPanelViewProvider(2131559391, R.id.tabs_panel_tab_strip,
                                        R.id.tabs_panel_panel_tab_host_view_pager);
                                spec.setCloseViewId(R.id.tabs_panel_close);
                                spec.setTitleStubId(R.id.tabs_panel_title_layout_stub);
                                panelConfig.tabsPanelViewProvider = spec;
                            } else if (panelStyle == TabsPanelConfig.Style.STYLE2) {
                                TabsPanelViewProvider spec = new TabsPanelViewProvider(2131559392, R.id.tabs_panel_tab_strip,
                                        R.id.tabs_panel_panel_tab_host_view_pager);
                                spec.setCloseViewId(R.id.tabs_panel_close_top);
                                spec.setTitleStubId(R.id.tabs_panel_title_layout_stub);
                                panelConfig.tabsPanelViewProvider = spec;
                            } else if (panelStyle == TabsPanelConfig.Style.STYLE_AI_TEXT) {
                                TabsPanelViewProvider spec = new TabsPanelViewProvider(2131559393, R.id.tabs_panel_tab_strip,
                                        R.id.tabs_panel_panel_tab_host_view_pager);
                                spec.setCloseViewId(R.id.tabs_panel_close);
                                spec.setTitleStubId(R.id.tabs_panel_title_layout_stub);
                                panelConfig.tabsPanelViewProvider = spec;
                            } else if (panelStyle == TabsPanelConfig.Style.DEFAULT) {
                                panelConfig.tabsPanelViewProvider = TabsPanelConfig.defaultViewProvider();
                            }
                        } else if (panelConfig.style != TabsPanelConfig.Style.DEFAULT) {
                            throw new IllegalArgumentException("only default style panel support tabsPanelViewProvider param ");
                        }
                        config = builder.config;
                    }
                    // The presenter is stored on the model before its callback and listeners are
                    // set, so the attach and show steps below find it through model.panel.
                    TabsPanelPresenter panelPresenter = new TabsPanelPresenter(config, TabsPanelHostFragment::new);
                    model.panel = panelPresenter;
                    panelPresenter.setPanelCallback(new CommentPanelCallback(model));
                    // The new listener is stored on the model and also added to model.items when
                    // that list exists. The whole list is then handed to the panel, so listeners
                    // already on the model are registered alongside it.
                    CommentPanelListener panelListener = new CommentPanelListener(valmeDexBaseActivity, model);
                    model.panelListener = panelListener;
                    List<PanelListener> listeners = model.items;
                    if (listeners != null) {
                        listeners.add(panelListener);
                    }
                    TabsPanel tabsPanel = (TabsPanel) model.panel;
                    if (tabsPanel != null) {
                        tabsPanel.setPanelListeners(model.items);
                    }
                }
                // Attaching is skipped when there is no panel or it is already attached. It goes
                // into R.id.comment_container through the activity's support fragment manager, and
                // a failed attach releases the panel.
                if (!PatchProxy.applyVoidOneRefs(valmeDexBaseActivity, model, ValmeDexFeedRightComponent.FeedRightModel.class, "11")) {
                    TabsPanel tabsPanel = (TabsPanel) model.panel;
                    if (tabsPanel != null) {
                        if (!tabsPanel.isAttached()) {
                            TabsPanel tabsPanel1 = (TabsPanel) model.panel;
                            if (!tabsPanel1.attach(valmeDexBaseActivity.getSupportFragmentManager(), R.id.comment_container)) {
                                TabsPanel tabsPanel2 = (TabsPanel) model.panel;
                                if (tabsPanel2 != null) {
                                    tabsPanel2.release();
                                }
                            }
                        }
                    }
                }
                // pageStartTime is reset on every open, not only when the panel is first built.
                model.pageStartTime = System.currentTimeMillis();
                TabsPanel tabsPanel = (TabsPanel) model.panel;
                if (tabsPanel != null) {
                    // show(true, null) runs on every tap that gets this far, whether the panel was
                    // just built or reused.
                    tabsPanel.show(true, null);
                }
            }
        });
    }
}
