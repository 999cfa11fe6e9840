/*
 * Builds the bottom bar for a selected identity with USE, EDIT and MORE buttons, each backed by a
 * listener made in the constructor. USE and EDIT are appended to the inherited manipulation row,
 * while MORE is kept in actionButtons but not added here. Clicks read selectedItem and omniModel
 * at click time. USE opens the OMNI_IMAGE create page with the identity id, and EDIT either shows
 * omniModel's edit-limit tip or opens the identity creation RN page. MORE dispatches a MoreAction
 * intent of the registered IdentityAction type.
 */
package app.valmedex.feedshare;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.valmedex.assets.BottomManipulation;
import app.valmedex.assets.IdentityItem;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexTypes;
import app.bramevio.KwaiRnLauncher;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;
import com.velbeno.gifshow.valmedex.create.omni.model.IdentityLimitInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import json.JsonSerializer;

import kotlin.Unit;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IdentityActionViewModel extends FeedActionViewModel {
    @NotNull
    public View.OnClickListener useListener;
    /**
     * When its limitEdit() is true, EDIT shows the limit tip instead of opening the editor; a null
     * value counts as not limited.
     */
    @Nullable
    public IdentityLimitInfo omniModel;
    /**
     * USE and EDIT open nothing without it; MORE does not read it.
     */
    @Nullable
    public IdentityItem selectedItem;
    @NotNull
    public View.OnClickListener moreListener;
    @NotNull
    public View.OnClickListener editListener;
    @NotNull
    public Map<String, BottomManipulation> actionButtons;

    /**
     * Intent types dispatched by this model; MoreAction is a stateless singleton, so every MORE
     * click dispatches the same instance.
     */
    public static abstract class IdentityAction {

        public static final class MoreAction extends IdentityAction {
            @NotNull
            public static final MoreAction INSTANCE = new MoreAction();

            public MoreAction() {
                super((DefaultConstructorMarker) null);
            }
        }

        public IdentityAction() {
        }

        public IdentityAction(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public IdentityActionViewModel() {

        if (!PatchProxy.applyVoid(this, IdentityActionViewModel.class, "1")) {
            // Registers the IdentityAction family as an intent type of this model, the type that
            // moreListener dispatches.
            registerIntentType(IdentityAction.class);
            this.useListener = new View.OnClickListener() {
                public final void onClick(View view) {
                    if (!PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        IdentityItem identityItem = IdentityActionViewModel.this.selectedItem;
                        if (identityItem != null) {
                            ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
                            Context context = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                            // The identity id travels in the parameters map; unlike the asset
                            // buttons, no item id argument is passed and no operation is reported.
                            ValmeDexPageJumper.openCreatePage$default(valmeDexPageJumper, context, ValmeDexCreatePageTaskType.OMNI_IMAGE, ValmeDexCreatePageSource.MyAssetIdentityUse, MapsKt.mapOf(TuplesKt.to("identityId", identityItem.getId())), false, null, null, 112, null);
                        }
                    }
                }
            };
            this.editListener = new View.OnClickListener() {
                public final void onClick(View view) {
                    if (!PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        IdentityLimitInfo identityLimitInfo = IdentityActionViewModel.this.omniModel;
                        // True only when omniModel exists and limits editing.
                        if ((identityLimitInfo == null || !identityLimitInfo.limitEdit()) ? false : true) {
                            // Without an activity, a limited EDIT click does nothing at all.
                            Activity g = IdentityActionViewModel.this.getActivity();
                            if (g != null) {
                                // omniModel is read a second time, so it is checked for null
                                // again.
                                IdentityLimitInfo identityLimitInfo2 = IdentityActionViewModel.this.omniModel;
                                if (identityLimitInfo2 != null) {
                                    identityLimitInfo2.showLimitEditTip(g);
                                }
                            }
                        } else {
                            IdentityItem identityItem = IdentityActionViewModel.this.selectedItem;
                            if (identityItem != null) {
                                ValmeDexPageJumper valmeDexPageJumper = ValmeDexPageJumper.INSTANCE;
                                Context context = view.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                Objects.requireNonNull(valmeDexPageJumper);
                                // Runs under ValmeDexPageJumper's patch id "92". When a patch handles
                                // it, no RN page is opened here.
                                if (!PatchProxy.applyVoidTwoRefs(context, identityItem, valmeDexPageJumper, ValmeDexPageJumper.class, "92")) {
                                    Intrinsics.checkNotNullParameter(context, "context");
                                    Intrinsics.checkNotNullParameter(identityItem, "item");
                                    // The RN page gets the flags isPresent, pushOrientation and
                                    // isFromCurrentNavi, plus the whole identity serialized by
                                    // JsonSerializer under identityItemString rather than just its
                                    // id.
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("isPresent", "1");
                                    hashMap.put("pushOrientation", "vertical");
                                    hashMap.put("isFromCurrentNavi", "1");
                                    hashMap.put("identityItemString", JsonSerializer.INSTANCE.toJson(identityItem));
                                    // Opens the identityCreate page under the create type's name.
                                    KwaiRnLauncher.openCreateRnPage(context, ValmeDexTypes.CreateType.instance.getName(), "identityCreate", hashMap);
                                }
                            }
                        }
                    }
                }
            };
            this.moreListener = new View.OnClickListener() {
                public final void onClick(View view) {
                    if (!PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        // MORE does not touch the item itself; what happens next depends on the
                        // code that receives the dispatched intent.
                        IdentityActionViewModel.this.dispatchIntent(IdentityAction.MoreAction.INSTANCE);
                    }
                }
            };
            // USE is built with icon 0 and 1 as the fourth argument; EDIT and MORE get icon
            // resources and 0.
            BottomManipulation bottomManipulation = new BottomManipulation("USE", 0, 2131846904, 1, this.useListener, 0, 32, null);
            BottomManipulation bottomManipulation2 = new BottomManipulation("EDIT", 2131232361, 2131826162, 0, this.editListener, 0, 32, null);
            // active is decided once here from omniModel's value at construction; assigning
            // omniModel later does not update it.
            IdentityLimitInfo identityLimitInfo = this.omniModel;
            if (identityLimitInfo != null && identityLimitInfo.limitEdit()) {
                bottomManipulation2.active = true;
            }
            Unit unit = Unit.INSTANCE;
            this.actionButtons = MapsKt.mapOf(TuplesKt.to("USE", bottomManipulation), TuplesKt.to("EDIT", bottomManipulation2), TuplesKt.to("MORE", new BottomManipulation("MORE", 2131232366, 2131838339, 0, this.moreListener, 0, 32, null)));
            // USE then EDIT are appended to the row in that order; MORE is kept in actionButtons
            // but not added.
            BottomManipulation bottomManipulation3 = (BottomManipulation) this.actionButtons.get("USE");
            if (bottomManipulation3 != null) {
                getManipulationItems().add(bottomManipulation3);
            }
            BottomManipulation bottomManipulation4 = (BottomManipulation) this.actionButtons.get("EDIT");
            if (bottomManipulation4 != null) {
                getManipulationItems().add(bottomManipulation4);
            }
        }
    }
}
