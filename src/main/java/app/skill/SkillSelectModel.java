/*
 * Item model for a skill page that accepts ItemSelectAction intents, each carrying the chosen
 * SubSkill. ItemSelectAction is a value type: equals and hashCode depend only on itemData, so two
 * actions for equal sub-skills compare equal and collapse in hashed collections. The constructor
 * sets count to 4 and creates an empty index set and index deque.
 */
package app.skill;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashSet;

import valmedex.create.skill.SkillResponse;

import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SkillSelectModel extends ValmeDexRecycleItemViewModel {

    public int count;

    @NotNull
    public HashSet<Integer> indices;

    @NotNull
    public kotlin.collections.ArrayDeque<Integer> indexBuffer;

    public static final class ItemSelectAction {

        @NotNull
        public final SkillResponse.SubSkill itemData;

        @NotNull
        public final SkillResponse.SubSkill getItemData() {
            return this.itemData;
        }

        public ItemSelectAction(@NotNull SkillResponse.SubSkill subSkill) {
            Intrinsics.checkNotNullParameter(subSkill, "itemData");
            this.itemData = subSkill;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // A hook result other than PatchProxyResult.class is returned as the answer in place
            // of the comparison.
            Object apply = PatchProxy.applyOneRefs(obj, this, ItemSelectAction.class, "5");
            if (apply != PatchProxyResult.class) {
                return (Boolean) apply;
            }
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ItemSelectAction)) {
                return false;
            }
            ItemSelectAction itemSelectAction = (ItemSelectAction) obj;
            // Intrinsics.areEqual delegates to itemData's equals and treats two nulls as equal.
            if (!Intrinsics.areEqual(this.itemData, itemSelectAction.itemData)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, ItemSelectAction.class, "4");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            // Uses only itemData, which keeps hashCode consistent with equals.
            return this.itemData.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, ItemSelectAction.class, "3");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            // Produces text such as ItemSelectAction(itemData=…), with the SubSkill's own toString
            // in place of the dots.
            return "ItemSelectAction(itemData=" + this.itemData + ")";
        }
    }

    public SkillSelectModel() {
        // If the hook returns true, no field is set and ItemSelectAction is not registered.
        if (PatchProxy.applyVoid(this, SkillSelectModel.class, "1")) {
            return;
        }
        this.count = 4;
        this.indices = new HashSet<>();
        this.indexBuffer = new kotlin.collections.ArrayDeque<>();
        registerIntentType(ItemSelectAction.class);
    }
}
