/*
 * Drives the profile page's membership card from two stored values, the tier string and the frozen
 * flag. Each refresh looks up the tier's VipTypeConfig and repaints every part of the card from
 * it: background, logo, name, expiry line, arrows and freeze hint. onBindModel wires the refresh
 * to the view model's visibility LiveData and to membership-info events, and then runs it once.
 * setupViews must run first, because each view field is checked before use and throws while
 * unassigned. The card's tap handlers disable the root view after opening a page, and onResume
 * turns it back on.
 */
package app.valmedex.mine;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.MapsKt;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.context.AppContextHolder;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.bramevio.ValmeDexUserCenter;
import app.bramevio.VipTextStyler;

import valmedex.model.MembershipResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import storage.KeyValueStore;

import app.utils.ViewUtil;

import app.valmedex.component.BaseViewModel;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Profile-page membership card. Its look comes from two stored values, the tier under
 * "valmedex_vip_type" and the flag under "valmedex_vip_freeze". refreshVipState repaints the whole card
 * from them each time it runs.
 */
public final class MineVipComponent extends ValmeDexUiComponent {
    /**
     * Per-tier styling keyed by lowercase tier name; the lookup in queryConfig lowercases the same
     * way, so keys and queries always match.
     */
    @NotNull
    public final Map<String, VipTypeConfig> vipConfigs;
    /**
     * Styling used when the stored tier is empty or is not one of the keys in vipConfigs.
     */
    @NotNull
    public final VipTypeConfig defaultConfig;
    /**
     * Start and end colors of the name gradient while the membership is frozen; they replace the
     * tier's own name gradient.
     */
    @NotNull
    public final kotlin.Pair<String, String> frozenGradientColors;
    /**
     * Solid color of the expiry text while frozen, used instead of the tier's time gradient.
     */
    @NotNull
    public final String frozenTextColor;
    public final float dimRatioMin;
    public final float dimRatioMax;
    /**
     * The view fields stay null until setupViews assigns them, and any access before that throws.
     */
    public LinearLayout vipContainerView;
    public ImageView vipLogoView;
    public TextView vipNameView;
    public TextView vipTimeView;
    public ImageView vipArrowView;
    public View freezeArrowView;
    public View freezeHintView;

    @Override
    public int getLayoutRes() {
        return 2131559062;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, MineVipComponent.class, "18")) {
            return;
        }
        this.vipContainerView = (LinearLayout) findViewById2(R.id.valmedex_mine_vip_container_ll);
        this.vipLogoView = (ImageView) findViewById2(R.id.valmedex_mine_vip_logo_iv);
        this.vipNameView = (TextView) findViewById2(R.id.valmedex_mine_vip_name_tv);
        this.vipTimeView = (TextView) findViewById2(R.id.valmedex_mine_vip_time_tv);
        this.vipArrowView = (ImageView) findViewById2(R.id.valmedex_mine_vip_arrow_iv);
        this.freezeArrowView = findViewById2(R.id.freeze_arrow_iv);
        this.freezeHintView = findViewById2(R.id.freeze_hint);
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        // The model is cast first; a model of any other type throws ClassCastException before the
        // patch check runs.
        VipCardViewModel data = (VipCardViewModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, MineVipComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        if (!PatchProxy.applyVoidOneRefs(data, this, MineVipComponent.class, "2")) {
            // From now on every change to the visible LiveData, whatever its value, triggers a
            // full refreshVipState through VipStateObserver.
            observe(data.getVisible(), new VipStateObserver<>(this));
            subscribeEvent(MembershipResponse.MembershipInfo.class, new ActionConsumer<>(this));
        }
        if (!PatchProxy.applyVoid(this, MineVipComponent.class, "3")) {
            // A tap on the root opens the template page, and a tap on the container opens the
            // recharge page. Both handlers disable the root until onResume.
            getRootView().setOnClickListener(new VipNameClickListener(this));
            LinearLayout linearLayout = this.vipContainerView;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserVipContainerView");
                linearLayout = null;
            }
            linearLayout.setOnClickListener(new VipContainerClickListener(this));
        }
        // Paints the card right away, so it shows stored state before any LiveData change or event
        // arrives.
        refreshVipState();
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, MineVipComponent.class, "17")) {
            return;
        }
        super.onResume();
        // Re-enables the root view that a click handler disabled when it opened another page.
        // Because of this, a second tap before returning does nothing.
        getRootView().setEnabled(true);
    }

    /**
     * Repaints the whole card in a fixed order: background and logo, then name and arrow, then
     * expiry text and its style, and visibility last. Each block can be taken over by a patch on
     * its own, and the rest still run.
     */
    public final void refreshVipState() {
        int timeVisibility = 0;
        if (PatchProxy.applyVoid(this, MineVipComponent.class, "6")) {
            return;
        }
        Objects.requireNonNull(VipTextStyler.INSTANCE);
        ((VipCardViewModel) getViewModel()).setVisible(true);
        KeyValueStore keyValueStore = KeyValueStore.INSTANCE;
        // Empty is the default when no tier is stored; queryConfig maps it to defaultConfig.
        String vipType = keyValueStore.getString("valmedex_vip_type", "");
        boolean isFrozen = keyValueStore.getBoolean("valmedex_vip_freeze", false);
        VipTypeConfig config = queryConfig(vipType);
        if (!PatchProxy.applyVoidObjectBoolean(MineVipComponent.class, "8", this, config, isFrozen)) {
            LinearLayout linearLayout = this.vipContainerView;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserVipContainerView");
                linearLayout = null;
            }
            // The frozen flag picks between the config's frozen and normal resources for both the
            // background and the logo.
            linearLayout.setBackgroundResource(isFrozen ? config.bgFreezeResId : config.bgResId);
            ImageView imageView = this.vipLogoView;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVipLogoIv");
                imageView = null;
            }
            imageView.setImageResource(isFrozen ? config.iconFreezeResId : config.iconResId);
        }
        if (!PatchProxy.applyVoidObjectBoolean(MineVipComponent.class, "9", this, config, isFrozen)) {
            TextView nameTextView = this.vipNameView;
            if (nameTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserVipNameView");
                nameTextView = null;
            }
            // The text is set before the gradient is built, because createGradientShader measures
            // the current text to size the gradient.
            nameTextView.setText(AppContextHolder.getAppContext().getString(config.nameResId));
            TextView boldNameView = this.vipNameView;
            if (boldNameView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserVipNameView");
                boldNameView = null;
            }
            boldNameView.getPaint().setFakeBoldText(true);
            TextView shadedNameView = this.vipNameView;
            if (shadedNameView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUserVipNameView");
                shadedNameView = null;
            }
            if (!PatchProxy.applyVoidBooleanObjectObject(MineVipComponent.class, "16", this, isFrozen, shadedNameView, config)) {
                if (isFrozen) {
                    // While frozen, the name gradient comes from the fixed frozen pair, whatever
                    // the tier. invalidate makes the new shader show, since it was set on the
                    // paint and not through a view setter.
                    shadedNameView.getPaint().setShader(createGradientShader(shadedNameView, this.frozenGradientColors.getFirst(), this.frozenGradientColors.getSecond()));
                } else {
                    shadedNameView.getPaint().setShader(createGradientShader(shadedNameView, config.nameGradientStartColor, config.nameGradientEndColor));
                }
                shadedNameView.invalidate();
            }
            if (!PatchProxy.applyVoidBooleanObject(MineVipComponent.class, "15", this, isFrozen, config)) {
                Intrinsics.checkNotNullParameter(config, "config");
                // The right arrow icon is taken from the tier config in both the frozen and the
                // normal state.
                int rightArrowResId = config.rightArrowResId;
                ImageView arrowView = this.vipArrowView;
                if (arrowView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVipRightIv");
                    arrowView = null;
                }
                arrowView.setImageResource(rightArrowResId);
            }
        }
        if (!PatchProxy.applyVoidObjectBoolean(MineVipComponent.class, "10", this, config, isFrozen)) {
            // When a patch returns a result here, all three text branches are skipped and the
            // expiry text keeps its previous value.
            Object applyBoolean = PatchProxy.applyBoolean(MineVipComponent.class, "11", this, isFrozen);
            if (applyBoolean != PatchProxyResult.class) {
                ((Boolean) applyBoolean).booleanValue();
            } else if (ValmeDexUserCenter.INSTANCE.isVipActive()) {
                long timestamp = keyValueStore.getLong("valmedex_lite_vip_time_timestamp", 0L);
                TextView timeView = this.vipTimeView;
                if (timeView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVipTimeTv");
                    timeView = null;
                }
                String timeText;
                // A positive stored timestamp is shown as a prefix string plus a yyyy-MM-dd date,
                // formatted in the device's default time zone. Example: a prefix "P" and a
                // timestamp at noon UTC on the 5th of some month give "P" followed by that date.
                // Zero or less falls back to the stored pre-formatted text, which is empty when
                // none is stored.
                if (timestamp > 0) {
                    Object applyLong = PatchProxy.applyLong(MineVipComponent.class, "12", this, timestamp);
                    if (applyLong != PatchProxyResult.class) {
                        timeText = (String) applyLong;
                    } else {
                        String string = AppContextHolder.getAppContext().getString(2131831711);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        timeText = string + new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(timestamp));
                    }
                } else {
                    timeText = keyValueStore.getString("valmedex_lite_vip_time", "");
                }
                timeView.setText(timeText);
            } else if (isFrozen) {
                TextView timeView = this.vipTimeView;
                if (timeView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVipTimeTv");
                    timeView = null;
                }
                timeView.setText(AppContextHolder.getAppContext().getString(2131837562));
            } else {
                TextView timeView = this.vipTimeView;
                if (timeView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVipTimeTv");
                    timeView = null;
                }
                timeView.setText(AppContextHolder.getAppContext().getString(2131831703));
            }
            TextView styledTimeView = this.vipTimeView;
            if (styledTimeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVipTimeTv");
                styledTimeView = null;
            }
            if (!PatchProxy.applyVoidBooleanObjectObject(MineVipComponent.class, "14", this, isFrozen, styledTimeView, config)) {
                // Frozen cards get a solid color; all others get the tier's time gradient, built
                // from the text that was just set above.
                if (isFrozen) {
                    styledTimeView.setTextColor(Color.parseColor(this.frozenTextColor));
                } else {
                    styledTimeView.getPaint().setShader(createGradientShader(styledTimeView, config.timeGradientStartColor, config.timeGradientEndColor));
                    styledTimeView.invalidate();
                }
            }
        }
        if (!PatchProxy.applyVoidBoolean(MineVipComponent.class, "7", this, isFrozen)) {
            View hintView = this.freezeHintView;
            if (hintView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("freezeHintView");
                hintView = null;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. The hint and freeze arrow show only while
            // frozen, while the right arrow and the expiry line show only while not frozen.
            hintView.setVisibility(isFrozen ? 0 : 8);
            View freezeArrow = this.freezeArrowView;
            if (freezeArrow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("freezeArrowView");
                freezeArrow = null;
            }
            freezeArrow.setVisibility(isFrozen ? 0 : 8);
            ImageView rightArrowView = this.vipArrowView;
            if (rightArrowView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVipRightIv");
                rightArrowView = null;
            }
            rightArrowView.setVisibility(isFrozen ? 8 : 0);
            TextView timeView = this.vipTimeView;
            if (timeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVipTimeTv");
                timeView = null;
            }
            if (isFrozen) {
                timeVisibility = 8;
            }
            timeView.setVisibility(timeVisibility);
        }
    }

    /**
     * Builds a horizontal-and-down gradient spanning the measured text. Example: text 120 px wide
     * at text size 40 runs from (0,0) to (120,40), and CLAMP repeats the end colors beyond that.
     * Color.parseColor throws IllegalArgumentException on a malformed color string.
     */
    public final LinearGradient createGradientShader(TextView textView, String startColor, String endColor) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(textView, startColor, endColor, this, MineVipComponent.class, "13");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (LinearGradient) applyThreeRefs;
        }
        float textWidth = textView.getPaint().measureText(textView.getText().toString());
        return new LinearGradient(0.0f, 0.0f, textWidth, textView.getTextSize(), Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP);
    }

    private VipTypeConfig queryConfig(String vipType) {
        Object applyOneRefs = PatchProxy.applyOneRefs(vipType, this, MineVipComponent.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return (VipTypeConfig) applyOneRefs;
        }
        // Locale.ROOT keeps lowercasing independent of the device language, so "SVIP" always
        // becomes "svip" and finds its entry.
        String key = vipType.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");
        VipTypeConfig vipTypeConfig = this.vipConfigs.get(key);
        // Any miss, including the empty default tier, returns defaultConfig, so the caller never
        // gets null from the map itself.
        return vipTypeConfig == null ? this.defaultConfig : vipTypeConfig;
    }

    public MineVipComponent(@NotNull VipCardViewModel viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        kotlin.Pair[] pairs = new kotlin.Pair[4];
        Locale locale = Locale.ROOT;
        // Each tier passes 0 as its frozen background and mask 8, so the VipTypeConfig constructor
        // swaps in the shared default frozen background for all four tiers.
        pairs[0] = TuplesKt.to("vip".toLowerCase(locale), new VipTypeConfig(2131232448, 2131232449, 2131232110, 0, 2131232487, 2131837538, "#FFE4AD", "#FFF7EB", "#FFE4AD", "#FFF7EB", 8, null));
        pairs[1] = TuplesKt.to("svip".toLowerCase(locale), new VipTypeConfig(2131232446, 2131232447, 2131232109, 0, 2131232488, 2131837533, "#C2DEFF", "#EBF6FF", "#C2DEFF", "#EBF6FF", 8, null));
        pairs[2] = TuplesKt.to("ssvip".toLowerCase(locale), new VipTypeConfig(2131232444, 2131232445, 2131232108, 0, 2131232486, 2131837528, "#CECCFF", "#EBECFF", "#CECCFF", "#EBECFF", 8, null));
        pairs[3] = TuplesKt.to("sssvip".toLowerCase(locale), new VipTypeConfig(2131232442, 2131232443, 2131232112, 0, 2131232485, 2131837524, "#FFBA6B", "#FFF5EB", "#FFBA6B", "#FFF5EB", 8, null));
        this.vipConfigs = MapsKt.mapOf(pairs);
        // The fallback gives its icon the same resource for the frozen and normal states, so the
        // logo does not change when frozen.
        this.defaultConfig = new VipTypeConfig(2131232450, 2131232450, 2131232111, 0, 2131232484, 2131831708, "#000000", "#000000", "#484D52", "#484D52", 8, null);
        this.frozenGradientColors = new kotlin.Pair<>("#ABBBCC", "#FFFFFF");
        this.frozenTextColor = "#FACA5A";
        this.dimRatioMin = 0.64f;
        this.dimRatioMax = 1.0f;
    }

    /**
     * Immutable bundle of one tier's resource ids and gradient color strings. equals, hashCode and
     * toString each cover all ten fields.
     */
    public static final class VipTypeConfig {
        public final int iconResId;
        public final int iconFreezeResId;
        public final int bgResId;
        public final int bgFreezeResId;
        public final int rightArrowResId;
        public final int nameResId;
        @NotNull
        public final String nameGradientStartColor;
        @NotNull
        public final String nameGradientEndColor;
        @NotNull
        public final String timeGradientStartColor;
        @NotNull
        public final String timeGradientEndColor;

        @Override
        public boolean equals(@Nullable Object other) {
            Object objApplyOneRefs = PatchProxy.applyOneRefs(other, this, VipTypeConfig.class, "5");
            if (objApplyOneRefs != PatchProxyResult.class) {
                return ((Boolean) objApplyOneRefs).booleanValue();
            }
            if (this == other) {
                return true;
            }
            if (!(other instanceof VipTypeConfig)) {
                return false;
            }
            VipTypeConfig vipTypeConfig = (VipTypeConfig) other;
            if (this.iconResId != vipTypeConfig.iconResId) {
                return false;
            }
            if (this.iconFreezeResId != vipTypeConfig.iconFreezeResId) {
                return false;
            }
            if (this.bgResId != vipTypeConfig.bgResId) {
                return false;
            }
            if (this.bgFreezeResId != vipTypeConfig.bgFreezeResId) {
                return false;
            }
            if (this.rightArrowResId != vipTypeConfig.rightArrowResId) {
                return false;
            }
            if (this.nameResId != vipTypeConfig.nameResId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.nameGradientStartColor, vipTypeConfig.nameGradientStartColor)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.nameGradientEndColor, vipTypeConfig.nameGradientEndColor)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.timeGradientStartColor, vipTypeConfig.timeGradientStartColor)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.timeGradientEndColor, vipTypeConfig.timeGradientEndColor)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Object objApply = PatchProxy.apply(this, VipTypeConfig.class, "4");
            // Folds the fields in declaration order with multiplier 31, so configs that are equal
            // by equals always hash the same.
            return objApply != PatchProxyResult.class ? ((Number) objApply).intValue() : (((((((((((((((((Integer.hashCode(this.iconResId) * 31) + Integer.hashCode(this.iconFreezeResId)) * 31) + Integer.hashCode(this.bgResId)) * 31) + Integer.hashCode(this.bgFreezeResId)) * 31) + Integer.hashCode(this.rightArrowResId)) * 31) + Integer.hashCode(this.nameResId)) * 31) + this.nameGradientStartColor.hashCode()) * 31) + this.nameGradientEndColor.hashCode()) * 31) + this.timeGradientStartColor.hashCode()) * 31) + this.timeGradientEndColor.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            Object objApply = PatchProxy.apply(this, VipTypeConfig.class, "3");
            return objApply != PatchProxyResult.class ? (String) objApply : "VipTypeConfig(iconResId=" + this.iconResId + ", iconFreezeResId=" + this.iconFreezeResId + ", bgResId=" + this.bgResId + ", bgFreezeResId=" + this.bgFreezeResId + ", rightArrowResId=" + this.rightArrowResId + ", nameResId=" + this.nameResId + ", nameGradientStartColor=" + this.nameGradientStartColor + ", nameGradientEndColor=" + this.nameGradientEndColor + ", timeGradientStartColor=" + this.timeGradientStartColor + ", timeGradientEndColor=" + this.timeGradientEndColor + ')';
        }

        public VipTypeConfig(int iconResId, int iconFreezeResId, int bgResId, int bgFreezeResId, int rightArrowResId, int nameResId, String nameGradientStartColor, String nameGradientEndColor, String timeGradientStartColor, String timeGradientEndColor, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            Intrinsics.checkNotNullParameter(nameGradientStartColor, "nameGradientStartColor");
            Intrinsics.checkNotNullParameter(nameGradientEndColor, "nameGradientEndColor");
            Intrinsics.checkNotNullParameter(timeGradientStartColor, "timeGradientStartColor");
            Intrinsics.checkNotNullParameter(timeGradientEndColor, "timeGradientEndColor");
            // bit 8 of the mask selects the default frozen background
            int resolvedBgFreezeResId = (defaultsMask & 8) != 0 ? 2131232107 : bgFreezeResId;
            this.iconResId = iconResId;
            this.iconFreezeResId = iconFreezeResId;
            this.bgResId = bgResId;
            this.bgFreezeResId = resolvedBgFreezeResId;
            this.rightArrowResId = rightArrowResId;
            this.nameResId = nameResId;
            this.nameGradientStartColor = nameGradientStartColor;
            this.nameGradientEndColor = nameGradientEndColor;
            this.timeGradientStartColor = timeGradientStartColor;
            this.timeGradientEndColor = timeGradientEndColor;
        }
    }

    /**
     * Holds the card's LiveData: a height and a visibility flag, exposed through getHeight and
     * getVisible.
     */
    public static final class VipCardViewModel extends BaseViewModel {

        @NotNull
        public MutableLiveData<Integer> heightLiveData;

        @NotNull
        public MutableLiveData<Boolean> visibleLiveData;

        @NotNull
        public final MutableLiveData<Boolean> getVisible() {
            return this.visibleLiveData;
        }

        @NotNull
        public final MutableLiveData<Integer> getHeight() {
            return this.heightLiveData;
        }

        public VipCardViewModel() {
            if (PatchProxy.applyVoid(this, VipCardViewModel.class, "1")) {
                return;
            }
            // The height starts at 148 dp converted to pixels for the current display, and the
            // card starts visible.
            this.heightLiveData = new MutableLiveData<>(Integer.valueOf(ViewUtil.dpToPx(148.0f)));
            this.visibleLiveData = new MutableLiveData<>(Boolean.TRUE);
        }
    }
}
