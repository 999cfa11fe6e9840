/*
 * Handles the share-to-community button of the feed share dialog. It logs a SHARE click with five
 * tracking fields, then runs a chain of guards; if all of them pass, it opens the publish page for
 * the selected work and clears the view model's visible flag. State comes from the dialog and its
 * TemplateDownloadViewModel. A non-empty tab type on the view model marks that a template was
 * chosen: it switches the tracking values, relaxes the published-status guard, and makes the
 * publish page receive a copy of the work that carries the template's resource and cover.
 */
package app.valmedex.feedshare;

import android.view.View;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadTemplateComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.model.PublishStatus;

import java.util.Map;

import kotlin.collections.MapsKt;
import json.JsonSerializer;
import app.valmedex.media.ValmeDexAsset;
import valmedex.model.VideoResource;
import app.toast2.ToastFactory;
import app.bramevio.ValmeDexPageJumper;
import kotlin.TuplesKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nDalriNorFeedShareDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DalriNorFeedShareDialog.kt\ncom/velbeno/gifshow/valmedex/assets/feed/item/bottombar/DalriNorFeedShareDialog$addCommunityItem$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,361:1\n1#2:362\n*E\n")
public final class CommunityShareClickListener implements View.OnClickListener {
    public final DetailFeedShareDialog component;

    public CommunityShareClickListener(DetailFeedShareDialog detailFeedShareDialog) {
        this.component = detailFeedShareDialog;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy.applyVoidOneRefs returns true, the whole click is skipped, including the
        // logging.
        if (PatchProxy.applyVoidOneRefs(view, this, CommunityShareClickListener.class, "1")) {
            return;
        }
        ValmeDexAsset selectedAsset = ((TemplateDownloadViewModel) this.component.getViewModel()).getSelectedAsset();
        ValmeDexWorkItem valmeDexWorkItem = null;
        if (selectedAsset instanceof ValmeDexWorkItem) {
            valmeDexWorkItem = (ValmeDexWorkItem) selectedAsset;
        }
        // Only ValmeDexWorkItem selections can be shared. Other asset types end the click silently,
        // before anything is logged.
        if (valmeDexWorkItem == null) {
            return;
        }
        // The array holds exactly five tracking pairs, filled at indexes 0 to 4 below.
        Pair[] pairArr = new Pair[5];
        pairArr[0] = TuplesKt.to("operation_type", "CREATIVE_CIRCLE");
        CharSequence tabType = ((TemplateDownloadViewModel) this.component.getViewModel()).getTabType();
        String tabTypeValue;
        // With no template tab type, tab_type falls back to the dialog's own tabType field. For
        // example, a null or empty view-model tab type yields component.tabType, while any
        // non-empty value yields BEFORE_AFTER_TEMPLATE.
        if (tabType == null || tabType.length() == 0) {
            tabTypeValue = this.component.tabType;
        } else {
            tabTypeValue = "BEFORE_AFTER_TEMPLATE";
        }
        pairArr[1] = TuplesKt.to("tab_type", tabTypeValue);
        // template_id reads the same view-model tab type, with null mapped to the empty string so
        // the map never holds a null value.
        String templateId = ((TemplateDownloadViewModel) this.component.getViewModel()).getTabType();
        if (templateId == null) {
            templateId = "";
        }
        pairArr[2] = TuplesKt.to("template_id", templateId);
        CharSequence tabType2 = ((TemplateDownloadViewModel) this.component.getViewModel()).getTabType();
        String str = "TEMPLATE";
        // type is the work's own trackType() when no template tab type is set, and the constant
        // TEMPLATE otherwise.
        pairArr[3] = TuplesKt.to("type", tabType2 == null || tabType2.length() == 0 ? valmeDexWorkItem.trackType() : str);
        pairArr[4] = TuplesKt.to("work_id", String.valueOf(valmeDexWorkItem.getWorkId()));
        Map map = MapsKt.mapOf(pairArr);
        // Logging happens before the enabled and publish checks, so clicks that are then rejected
        // with a toast are still recorded.
        this.component.logClick("SHARE", map);
        // When the dialog's enabled field is false, the share stops after a toast built from a
        // string resource.
        if (!this.component.enabled) {
            ToastFactory.makeFromResPlain(2131845900);
            return;
        }
        // A work that cannot be published shows the status-specific message the work itself
        // supplies, instead of opening the publish page.
        if (!valmeDexWorkItem.canPublish()) {
            ToastFactory.makePlain(valmeDexWorkItem.getDisablePublishMessageByStatus());
            return;
        }
        // A work whose publish status differs from the UNPUBLISHED description can only be shared
        // once a template is chosen; without one, a fixed toast ends the click.
        if (!Intrinsics.areEqual(valmeDexWorkItem.getPublishStatus(), PublishStatus.UNPUBLISHED.getDesc())) {
            CharSequence tabType3 = ((TemplateDownloadViewModel) this.component.getViewModel()).getTabType();
            if (tabType3 == null || tabType3.length() == 0) {
                ToastFactory.makeFromResPlain(2131845924);
                return;
            }
        }
        // A dialog with no activity opens nothing and leaves the visible flag as it is.
        androidx.fragment.app.FragmentActivity activity = this.component.getActivity();
        if (activity != null) {
            DetailFeedShareDialog detailFeedShareDialog2 = this.component;
            ValmeDexAsset selectedAsset2 = ((TemplateDownloadViewModel) detailFeedShareDialog2.getViewModel()).getSelectedAsset();
            // The selected asset is read again here rather than reusing the earlier cast; if it is
            // no longer a ValmeDexWorkItem, nothing opens.
            ValmeDexWorkItem valmeDexWorkItem2 = selectedAsset2 instanceof ValmeDexWorkItem ? (ValmeDexWorkItem) selectedAsset2 : null;
            if (valmeDexWorkItem2 != null) {
                ValmeDexWorkItem valmeDexWorkItem3 = valmeDexWorkItem2;
                ValmeDexWorkItem publishItem;
                CharSequence tabType4 = ((TemplateDownloadViewModel) detailFeedShareDialog2.getViewModel()).getTabType();
                if (!(tabType4 == null || tabType4.length() == 0)) {
                    // A template is selected: publish a copy that carries the template's resource and cover
                    Object applyOneRefs = PatchProxy.applyOneRefs(valmeDexWorkItem3, detailFeedShareDialog2, DetailFeedShareDialog.class, "9");
                    // A result from PatchProxy.applyOneRefs other than the PatchProxyResult.class
                    // sentinel is used in place of the copy made below.
                    if (applyOneRefs != PatchProxyResult.class) {
                        publishItem = (ValmeDexWorkItem) applyOneRefs;
                    } else {
                        publishItem = null;
                        try {
                            Gson gson = JsonSerializer.gson;
                            // The Gson round trip builds a separate ValmeDexWorkItem, so setting
                            // the template's URL, size and cover below leaves the selected work
                            // untouched. If serialization throws, publishItem stays null and null
                            // is passed on to the publish page.
                            publishItem = gson.fromJson(gson.toJson(valmeDexWorkItem3), ValmeDexWorkItem.class);
                        } catch (Exception unused) {
                        }
                    }
                    if (publishItem != null) {
                        DownloadTemplateComponent.TemplateResource pendingTemplate = ((TemplateDownloadViewModel) detailFeedShareDialog2.getViewModel()).getPendingTemplate();
                        if (pendingTemplate != null) {
                            String resourceUrl = pendingTemplate.getResourceUrl();
                            if (resourceUrl != null) {
                                // An empty resource URL is treated like a missing one, so the copy
                                // keeps its own URL.
                                if (!(resourceUrl.length() > 0)) {
                                    resourceUrl = null;
                                }
                                if (resourceUrl != null) {
                                    VideoResource resource = publishItem.getResource();
                                    if (resource != null) {
                                        resource.setUrl(resourceUrl);
                                    }
                                }
                            }
                        }
                        DownloadTemplateComponent.TemplateResource pendingTemplate2 = ((TemplateDownloadViewModel) detailFeedShareDialog2.getViewModel()).getPendingTemplate();
                        if (pendingTemplate2 != null) {
                            int[] resourceSize = pendingTemplate2.getResourceSize();
                            // The size is applied only when it has exactly two entries, read as
                            // width then height; for example, {720, 1280} sets width 720 and
                            // height 1280.
                            if (resourceSize != null && resourceSize.length == 2) {
                                VideoResource resource = publishItem.getResource();
                                if (resource != null) {
                                    resource.setWidth(resourceSize[0]);
                                }
                                VideoResource resource2 = publishItem.getResource();
                                if (resource2 != null) {
                                    resource2.setHeight(resourceSize[1]);
                                }
                            }
                        }
                        DownloadTemplateComponent.TemplateResource pendingTemplate3 = ((TemplateDownloadViewModel) detailFeedShareDialog2.getViewModel()).getPendingTemplate();
                        if (pendingTemplate3 != null) {
                            String coverUrl = pendingTemplate3.coverUrl;
                            if (coverUrl != null) {
                                // The cover URL follows the same rule: an empty value counts as
                                // absent.
                                if (!(coverUrl.length() > 0)) {
                                    coverUrl = null;
                                }
                                if (coverUrl != null) {
                                    VideoResource cover = publishItem.getCover();
                                    if (cover != null) {
                                        cover.setUrl(coverUrl);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Without a template, the selected work itself is passed to the publish page,
                    // not a copy.
                    publishItem = valmeDexWorkItem3;
                }
                // The work id is passed as text together with the possibly modified item and the
                // view-model tab type, and then the view model's visible flag is set to false.
                ValmeDexPageJumper.publishLaunch$default(ValmeDexPageJumper.INSTANCE, activity, String.valueOf(valmeDexWorkItem3.getWorkId()), publishItem, ((TemplateDownloadViewModel) detailFeedShareDialog2.getViewModel()).getTabType(), null, 16, null);
                ((TemplateDownloadViewModel) detailFeedShareDialog2.getViewModel()).setVisible(false);
            }
        }
    }
}
