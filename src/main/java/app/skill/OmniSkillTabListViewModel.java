/*
 * Backs the skill tab list. loadSkills fills the visible list for a skill type and keeps a
 * parallel skills list of the raw Skill2 entries in the same order. selectItem flags one entry as
 * selected. Results are cached per type in skillsByType: a non-empty cache entry is shown at once
 * with no request; otherwise a bundled asset preset is shown and cached, and a server request
 * follows. currentType holds the most recently requested type, so a late response for an older
 * type only updates the cache.
 */
package app.skill;

import app.valmedex.api2.ValmedexApiFactory;
import json.JsonSerializer;
import app.valmedex.simplelist.SimpleListViewModel;
import network.ResponseMapper;
import assets.StreamUtils;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import valmedex.create.skill.SkillResponse;
import valmedex.item.ValueWrapper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nValmeDexOmniSkillTabListViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexOmniSkillTabListViewModel.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/skill/ValmeDexOmniSkillTabListViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,113:1\n1872#2,3:114\n1863#2,2:117\n1863#2,2:119\n*S KotlinDebug\n*F\n+ 1 ValmeDexOmniSkillTabListViewModel.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/skill/ValmeDexOmniSkillTabListViewModel\n*L\n29#1:114,3\n53#1:117,2\n71#1:119,2\n*E\n")
public final class OmniSkillTabListViewModel extends SimpleListViewModel<SkillListItem.SkillItemData> {

    /**
     * Raw entries in the same order as the data list, so a list position maps to its Skill2 by
     * index. loadSkills replaces this list together with each setDataList call.
     */
    @NotNull
    public final ArrayList<SkillResponse.Skill2> skills = new ArrayList<>();

    /**
     * Cache keyed by type. After an empty server response an entry can be an empty list, which
     * sends the next loadSkills for that type back to the preset and a new request.
     */
    @NotNull
    public final HashMap<String, List<SkillResponse.Skill2>> skillsByType = new HashMap<>();

    /**
     * Set while the input is edited with the keyboard up (OmniEditViewModel.isEditMode) and the
     * params panel is opened in its place.
     */
    public boolean editMode;

    /**
     * Type from the latest loadSkills call. Responses for any other type are only cached.
     */
    private String currentType;

    public OmniSkillTabListViewModel() {
        super(null, 1, null);
        // Lets this view model receive TabAction intents, such as SkillListAction.
        registerIntentType(TabAction.class);
    }

    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Sets the selected flag on the item at selectedIndex and clears it on every other item, then
     * writes currentPosition and posts NotifyDataChanged. For example, index 2 on a list of four
     * marks only item 2. An index outside 0..3 clears all four items but is still stored in
     * currentPosition.
     */
    public final void selectItem(int selectedIndex) {
        if (PatchProxy.applyVoidInt(OmniSkillTabListViewModel.class, "2", this, selectedIndex)) {
            return;
        }
        int index = 0;
        for (Object obj : getDataList()) {
            int nextIndex = index + 1;
            // Throws once the running counter has wrapped past Integer.MAX_VALUE and turned
            // negative.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ValueWrapper valueWrapper = (ValueWrapper) obj;
            SkillListItem.SkillItemData skillItemData = (SkillListItem.SkillItemData) valueWrapper.getValue();
            // Wrappers with a null value are skipped but still advance the index.
            if (skillItemData != null) {
                skillItemData.setSelected(selectedIndex == index);
            }
            index = nextIndex;
        }
        getCurrentPosition().setValue(Integer.valueOf(selectedIndex));
        // Selection flags were changed in place rather than through a new data list, so a change
        // notice is posted explicitly.
        notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
    }

    public final void loadSkills(@NotNull String type) {
        if (PatchProxy.applyVoidOneRefs(type, this, OmniSkillTabListViewModel.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(type, "type");
        // Set before any branch, so that even a cache hit makes responses still pending for other
        // types stale.
        this.currentType = type;
        // Show cached skills for this type if present
        if (this.skillsByType.containsKey(type)) {
            List<SkillResponse.Skill2> list = this.skillsByType.get(type);
            // Null and empty entries both fall through to the preset path.
            if (!(list == null || list.isEmpty())) {
                List<SkillResponse.Skill2> list2 = this.skillsByType.get(type);
                if (list2 != null) {
                    this.skills.clear();
                    this.skills.addAll(list2);
                    ArrayList arrayList = new ArrayList();
                    for (SkillResponse.Skill2 skill2 : list2) {
                        arrayList.add(new SkillListItem.SkillItemData(skill2.getSkillIconUrl(), skill2.getSkillName(), false));
                    }
                    setDataList(arrayList);
                    return;
                }
            }
        }
        // Show the bundled preset list first, then refresh from the server
        String json = StreamUtils.readAssetString("omni_pre_skill.json");
        // Throws if the asset read returned null. A blank asset only skips the preset, and the
        // request below still runs.
        Intrinsics.checkNotNull(json);
        if (!kotlin.text.StringsKt.isBlank(json)) {
            SkillResponse skillResponse = JsonSerializer.INSTANCE.fromJson(json, SkillResponse.class);
            ArrayList arrayList2 = new ArrayList();
            ArrayList<SkillResponse.Skill2> arrayList3 = new ArrayList<>();
            Iterable<SkillResponse.Skill2> data = skillResponse.getData();
            if (data != null) {
                for (SkillResponse.Skill2 skill22 : data) {
                    arrayList3.add(skill22);
                    arrayList2.add(new SkillListItem.SkillItemData(skill22.getSkillIconUrl(), skill22.getSkillName(), false));
                }
            }
            List skillList = this.skills;
            skillList.clear();
            skillList.addAll(arrayList3);
            // Caching the preset means a second call for this type takes the cache branch and
            // sends no request, even if the first response has not arrived.
            this.skillsByType.put(type, arrayList3);
            setDataList(arrayList2);
        }
        // The response is handled on the main thread. It updates the cache entry, and replaces
        // skills and the visible list together only while its type is still the current one, so
        // positions in skills and the list stay aligned.
        Disposable it = ValmedexApiFactory.getApi().recommendPreSkill(type).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>()).observeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<SkillResponse>() {
            @Override
            public void accept(SkillResponse response) {
                // A hook that returns true skips handling of this response.
                if (PatchProxy.applyVoidOneRefs(response, this, getClass(), "1")) {
                    return;
                }
                ArrayList itemList = new ArrayList();
                ArrayList<SkillResponse.Skill2> skillList = new ArrayList<>();
                Iterable<SkillResponse.Skill2> data = response.getData();
                if (data != null) {
                    for (SkillResponse.Skill2 skill : data) {
                        skillList.add(skill);
                        itemList.add(new SkillListItem.SkillItemData(skill.getSkillIconUrl(), skill.getSkillName(), false));
                    }
                }
                // The cache is updated even when the type is stale, so switching back to it later
                // shows this result straight away.
                OmniSkillTabListViewModel.this.skillsByType.put(type, skillList);
                // Only a response for the current type may replace skills and the visible list.
                if (!type.equals(OmniSkillTabListViewModel.this.currentType)) {
                    return;
                }
                OmniSkillTabListViewModel.this.skills.clear();
                OmniSkillTabListViewModel.this.skills.addAll(skillList);
                OmniSkillTabListViewModel.this.setDataList(itemList);
            }
        });
        Intrinsics.checkNotNullExpressionValue(it, "subscribe(...)");
        addDisposable(it);
    }

    public static abstract class TabAction {

        public TabAction() {
        }

        public TabAction(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public static final class SkillListAction extends TabAction {

            @NotNull
            public final List<SkillResponse.Skill2> skillData;

            public final int index;

            public final int getIndex() {
                return this.index;
            }

            /**
             * Goes through the marker constructor of TabAction, which does nothing.
             */
            public SkillListAction(@NotNull List<SkillResponse.Skill2> list, int index) {
                super(null);
                Intrinsics.checkNotNullParameter(list, "skillData");
                this.skillData = list;
                this.index = index;
            }
        }
    }
}
