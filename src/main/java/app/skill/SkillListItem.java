/*
 * List adapter for the skill tab list, where each SkillItemData row shows a name and a tinted
 * icon. The selected flag drives the selected state of the name and root views and picks one of
 * two icon colours. The binder passed to the base adapter runs on every bind: it finds the views
 * by id, fills them, and installs a SkillItemClickListener that reports the row position to the
 * OmniSkillTabListViewModel. SkillItemData is a value type whose equality covers all three fields.
 */
package app.skill;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.TextView;

import app.exception.AppContext;
import app.insets.ImageViewUtilsKt;
import app.valmedex.simplelist.SimpleListAdapter;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SkillListItem extends SimpleListAdapter<SkillListItem.SkillItemData> {

    /**
     * equals and hashCode include selected. So two rows with the same icon and name but different
     * selection are unequal, and calling setSelected changes the hash.
     */
    public static final class SkillItemData {
        @NotNull
        public final String iconUrl;
        @NotNull
        public final String name;
        public boolean selected;

        /**
         * A null iconUrl or name throws at construction, so binds can use both without further
         * checks.
         */
        public SkillItemData(@NotNull String iconUrl2, @NotNull String name2, boolean isSelected) {
            Intrinsics.checkNotNullParameter(iconUrl2, "iconUrl");
            Intrinsics.checkNotNullParameter(name2, "name");
            this.iconUrl = iconUrl2;
            this.name = name2;
            this.selected = isSelected;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        public final void setSelected(boolean isSelected) {
            this.selected = isSelected;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // A PatchProxy result other than the sentinel is unboxed and returned in place of the
            // field comparison.
            Object apply = PatchProxy.applyOneRefs(obj, this, SkillItemData.class, "5");
            if (apply != PatchProxyResult.class) {
                return (Boolean) apply;
            }
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SkillItemData)) {
                return false;
            }
            SkillItemData itemData = (SkillItemData) obj;
            // All three fields must match, with the strings compared by value through areEqual.
            if (!Intrinsics.areEqual(this.iconUrl, itemData.iconUrl) || !Intrinsics.areEqual(this.name, itemData.name) || this.selected != itemData.selected) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, SkillItemData.class, "4");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            // Combines the same fields as equals, in order, with the multiplier 31. For example,
            // the hash is (iconHash*31 + nameHash)*31 + 1231 when selected and + 1237 when not,
            // since Boolean.hashCode gives those values.
            return (((this.iconUrl.hashCode() * 31) + this.name.hashCode()) * 31) + Boolean.hashCode(this.selected);
        }

        @Override
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, SkillItemData.class, "3");
            if (apply != PatchProxyResult.class) {
                return (String) apply;
            }
            return "ItemData(iconUrl=" + this.iconUrl + ", name=" + this.name + ", isSelected=" + this.selected + ")";
        }
    }

    /**
     * Hands the view model, a fixed row layout resource and the binder to the base adapter; the
     * binder captures viewModel for its click listeners.
     */
    public SkillListItem(@NotNull OmniSkillTabListViewModel viewModel) {
        super(viewModel, 2131558964,
                new SimpleListAdapter.DataBinder() {
                    @Override
                    public void bind(Object data, SimpleListAdapter.ViewFinder view, SimpleListAdapter.ItemInfo componentInfo) {
                        SkillItemData itemData = (SkillItemData) data;
                        // If PatchProxy handles the bind, no view is touched, including the click
                        // listener.
                        if (!PatchProxy.applyVoidThreeRefs(itemData, view, componentInfo, this, getClass(), "1")) {
                            Intrinsics.checkNotNullParameter(itemData, "data");
                            Intrinsics.checkNotNullParameter(view, "view");
                            Intrinsics.checkNotNullParameter(componentInfo, "componentInfo");
                            TextView nameTextView = (TextView) view.findView(R.id.valmedex_omni_skill_name);
                            KwaiImageView iconImageView = (KwaiImageView) view.findView(R.id.valmedex_omni_skill_icon);

                            nameTextView.setText(itemData.getName());
                            nameTextView.setSelected(itemData.isSelected());
                            // SRC_IN recolours every opaque pixel of the icon to one colour
                            // resource chosen by selected, keeping only the icon's shape.
                            PorterDuffColorFilter filter = new PorterDuffColorFilter(
                                    AppContext.getColor(
                                            itemData.isSelected() ? 2131102802 : 2131102801
                                    ),
                                    PorterDuff.Mode.SRC_IN
                            );
                            iconImageView.getHierarchy().setActualImageColorFilter(filter);
                            // The filter is set before loading. Mask 6 marks the two int arguments
                            // as omitted, so loadImageVariant's own defaults apply to them.
                            ImageViewUtilsKt.loadImageVariant$default(iconImageView, itemData.iconUrl, 0, 0, 6, null);

                            View rootView = view.findView(R.id.omni_skill_root_view);
                            rootView.setSelected(itemData.isSelected());
                            // A new listener with this row's ItemInfo replaces the previous one on
                            // each bind, so a reused view reports its current row.
                            rootView.setOnClickListener(new SkillItemClickListener(viewModel, componentInfo));
                        }
                    }
                });
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

}
