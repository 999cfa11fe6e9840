/*
 * Renders a user-info row in Compose: an optional avatar, a column with the user name and an "ID"
 * line, and an optional scan icon, all inside a clickable row padded from the top. The composable
 * gets a HomeDrawerViewModel from a ViewModelProvider built on the current ViewModelStoreOwner,
 * wraps its getUserInfo() in derived state, and reads avatar, name and id through getUiState. It
 * follows the Compose calling convention: changed flags and a default mask decide whether the body
 * can be skipped, every group it opens is closed in reverse order, and a restart lambda re-invokes
 * it on recomposition.
 */
package app.homedrawer.ui;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import app.compose.Updaters;

import app.canvas2.Alignment;
import app.compose.ext.ComposeExtKt;
import app.compose.image.ImageKt;
import app.compose.inspect.ModifierInspector;
import app.compose.layout.RowScope;
import app.compose.layout.RowScopeInstance;
import app.compose.resource.ImageResource;
import app.home.drawer.HomeDrawerViewModel;
import app.text.TextKt;
import app.userstate.UserInfoState;
import app.viewmodel.core.ViewModel;
import app.viewmodel.core.ViewModelCompositionLocalKt;
import app.viewmodel.core.ViewModelProvider;
import app.viewmodel.core.ViewModelStoreOwner;

import com.kwai.kcmp.compose.foundation.layout.Arrangement;
import com.kwai.kcmp.compose.foundation.layout.ColumnKt;
import com.kwai.kcmp.compose.foundation.layout.PaddingKt;
import com.kwai.kcmp.compose.foundation.layout.RowKt;
import com.kwai.kcmp.compose.foundation.layout.SizeKt;
import com.kwai.kcmp.compose.ui.ComposedModifierKt;
import com.kwai.kcmp.compose.ui.Modifier2;
import graphics.Color2;
import com.kwai.kcmp.compose.ui.graphics.ColorFactory;
import com.kwai.kcmp.compose.ui.node.LayoutNode2;
import font.FontFamilyHolder;
import com.kwai.kcmp.compose.ui.text.style.TextOverflow;
import com.kwai.kcmp.compose.ui.unit.DpUnits;
import com.kwai.kcmp.compose.ui.unit.TextUnitKt;
import com.kwai.kcmp.compose.ui.unit.TextUnitValue;

import androidx.compose.runtime.Applier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.Nullable;

import scroll.state.LayoutPolicy;

import ui.shadow.PaddingModifiers;
import ui.shape.SizeCalculator;

@SourceDebugExtension("SMAP\nValmedexUserInfoCardSettingUI.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmedexUserInfoCardSettingUI.kt\ncom/kwai/kmp/feature/home/homedrawer/ui/ValmedexUserInfoCardSettingUIKt\n+ 2 ViewModelCompositionLocal.kt\ncom/kwai/kmp/module/core/viewmodel/ViewModelCompositionLocalKt\n+ 3 CompositionLocal.kt\nandroidx/compose/runtime/CompositionLocal\n+ 4 Composer.kt\nandroidx/compose/runtime/ComposerKt\n+ 5 ViewModelProvider.kt\ncom/kwai/kmp/module/core/viewmodel/ViewModelProvider\n+ 6 Dp.kt\ncom/kwai/kcmp/compose/ui/unit/DpKt\n+ 7 Row.kt\ncom/kwai/kcmp/compose/foundation/layout/RowKt\n+ 8 Layout.kt\ncom/kwai/kcmp/compose/ui/layout/LayoutKt\n+ 9 Composables.kt\nandroidx/compose/runtime/ComposablesKt\n+ 10 Composer.kt\nandroidx/compose/runtime/Updater\n+ 11 Column.kt\ncom/kwai/kcmp/compose/foundation/layout/ColumnKt\n+ 12 SnapshotState.kt\nandroidx/compose/runtime/SnapshotStateKt__SnapshotStateKt\n*L\n1#1,81:1\n23#2,4:82\n27#2:87\n28#2:91\n32#2,5:95\n37#2:103\n77#3:86\n1225#4,3:88\n1228#4,3:92\n1225#4,6:104\n1225#4,6:111\n1225#4,6:196\n43#5,3:100\n149#6:110\n149#6:152\n149#6:153\n149#6:189\n149#6:190\n149#6:195\n95#7,6:117\n101#7:151\n105#7:205\n83#8,6:123\n90#8,4:138\n94#8,2:148\n83#8,6:160\n90#8,4:175\n94#8,2:185\n98#8:193\n98#8:204\n368#9,9:129\n377#9:150\n368#9,9:166\n377#9:187\n378#9,2:191\n378#9,2:202\n4034#10,6:142\n4034#10,6:179\n82#11,6:154\n88#11:188\n92#11:194\n81#12:206\n81#12:207\n*S KotlinDebug\n*F\n+ 1 ValmedexUserInfoCardSettingUI.kt\ncom/kwai/kmp/feature/home/homedrawer/ui/ValmedexUserInfoCardSettingUIKt\n*L\n35#1:82,4\n35#1:87\n35#1:91\n35#1:95,5\n35#1:103\n35#1:86\n35#1:88,3\n35#1:92,3\n36#1:104,6\n39#1:111,6\n76#1:196,6\n35#1:100,3\n39#1:110\n46#1:152\n51#1:153\n54#1:189\n64#1:190\n76#1:195\n38#1:117,6\n38#1:151\n38#1:205\n38#1:123,6\n38#1:138,4\n38#1:148,2\n51#1:160,6\n51#1:175,4\n51#1:185,2\n51#1:193\n38#1:204\n38#1:129,9\n38#1:150\n51#1:166,9\n51#1:187\n51#1:191,2\n38#1:202,2\n38#1:142,6\n51#1:179,6\n51#1:154,6\n51#1:188\n51#1:194\n36#1:206\n37#1:207\n*E\n")
public final class ValmedexUserInfoCardSettingUIKt {
    // Reading a State value during composition is recorded as a snapshot read, so the composition
    // that reads it is invalidated when the value changes.
    public static final UserInfoState getUiState(State<UserInfoState> state) {
        return state.getValue();
    }

    // modifier goes to the outer row, z shows the scan icon, function0 runs on a tap on the row
    // and function02 on a tap on the scan icon; i carries three changed-flag bits per parameter
    // and i2 has one bit per omitted parameter.
    public static final void ValmedexUserInfoCardSettingUI(@Nullable Modifier2 modifier, boolean z, @Nullable Function0<Unit> function0, @Nullable Function0<Unit> function02, @Nullable Composer composer, final int i, final int i2) {
        Modifier2 modifier2;
        boolean z2;
        Function0<Unit> function03;
        Function0<Unit> function04;
        int i3;
        // Opens the restartable group closed by endRestartGroup at the end; everything recorded
        // between the two belongs to this call's recompose scope.
        Composer startRestartGroup = composer.startRestartGroup(102715649);
        // Bit 0 of i2 means the modifier was omitted, so its three-bit slot in i3 is marked static
        // with 6; if the caller left the slot empty, changed() records 4 for a new value or 2 for
        // an equal one, otherwise the caller's bits are kept.
        int i4 = i2 & 1;
        if (i4 != 0) {
            modifier2 = modifier;
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            modifier2 = modifier;
            i3 = (startRestartGroup.changed(modifier2) ? 4 : 2) | i;
        } else {
            i3 = i;
            modifier2 = modifier;
        }
        // The same scheme repeats with each slot shifted by three bits: z uses 48, 32 and 16,
        // function0 uses 384, 256 and 128, function02 uses 3072, 2048 and 1024; the two lambdas
        // are compared by instance with changedInstance.
        int i5 = i2 & 2;
        if (i5 != 0) {
            z2 = z;
            i3 |= 48;
        } else {
            z2 = z;
            if ((i & 48) == 0) {
                i3 |= startRestartGroup.changed(z2) ? 32 : 16;
            }
        }
        int i6 = i2 & 4;
        if (i6 != 0) {
            i3 |= 384;
            function03 = function0;
        } else if ((i & 384) == 0) {
            function03 = function0;
            i3 |= startRestartGroup.changedInstance(function03) ? 256 : 128;
        } else {
            function03 = function0;
        }
        int i7 = i2 & 8;
        if (i7 != 0) {
            i3 |= 3072;
            function04 = function02;
        } else if ((i & 3072) == 0) {
            function04 = function02;
            i3 |= startRestartGroup.changedInstance(function04) ? 2048 : 1024;
        } else {
            function04 = function02;
        }
        // Skip the body when no parameter changed and the composer allows skipping
        if ((i3 & 1171) == 1170 && startRestartGroup.getSkipping()) {
            // 1170 is the sum of the four "same" values 2 + 16 + 128 + 1024, and 1171 adds bit 0.
            // With all four arguments omitted (i = 0, i2 = 15) i3 = 3510, and 3510 & 1171 = 1170,
            // so the body is skipped when the composer allows it; a changed modifier sets 4
            // instead of 2, giving 1168, and the body runs.
            startRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are applied only when the body runs; omitted parameters become
            // Modifier2.Companion, false and the two no-op singletons.
            if (i4 != 0) {
                modifier2 = Modifier2.Companion;
            }
            if (i5 != 0) {
                z2 = false;
            }
            if (i6 != 0) {
                function03 = NoOpClickAction.INSTANCE;
            }
            if (i7 != 0) {
                function04 = NoOpScanAction.INSTANCE;
            }
            // Trace events are emitted only while a trace is in progress and are closed by
            // traceEventEnd before the restart group ends.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(102715649, i3, -1, "com.kwai.kmp.feature.home.homedrawer.ui.ValmedexUserInfoCardSettingUI (ValmedexUserInfoCardSettingUI.kt:32)");
            }
            Function0<HomeDrawerViewModel> function07 = UserInfoViewModelFactory.INSTANCE;
            // Outer replaceable group around the whole view-model lookup, closed after both inner
            // groups; start and end calls must stay balanced and in this order so the slot table
            // lines up on the next composition.
            startRestartGroup.startReplaceableGroup(-1256692364);
            CompositionLocal<ViewModelStoreOwner> localViewModelStoreOwner = ViewModelCompositionLocalKt.getLocalViewModelStoreOwner();
            ViewModelStoreOwner viewModelStoreOwner = startRestartGroup.consume(localViewModelStoreOwner);
            startRestartGroup.startReplaceableGroup(-1855613758);
            // The provider is remembered and rebuilt only when the store owner changes or the slot
            // is still empty on first composition.
            boolean changed = startRestartGroup.changed(viewModelStoreOwner);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ViewModelProvider(viewModelStoreOwner);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            ViewModelProvider viewModelProvider2 = (ViewModelProvider) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.startReplaceableGroup(-1855610970);
            // The view model is remembered with null as its only key and otherwise reused from the
            // slot; its lookup key is the Kotlin qualified class name, and a class without one
            // throws IllegalArgumentException.
            boolean changed2 = startRestartGroup.changed(null);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                String qualifiedName = Reflection.getOrCreateKotlinClass(HomeDrawerViewModel.class).getQualifiedName();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("ViewModel class must have a name");
                }
                // The provider receives the class name as key and UserInfoViewModelFactory, which
                // constructs a new HomeDrawerViewModel.
                rememberedValue2 = viewModelProvider2.get(qualifiedName, function07);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            ViewModel viewModel = (ViewModel) rememberedValue2;
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            HomeDrawerViewModel homeDrawerViewModel = (HomeDrawerViewModel) viewModel;
            startRestartGroup.startReplaceableGroup(-1398070948);
            // The getter lambda is remembered per view-model instance and recreated when
            // changedInstance reports a different one, so it reads from the current model.
            boolean changedInstance = startRestartGroup.changedInstance(homeDrawerViewModel);
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (changedInstance || rememberedValue3 == Composer.Companion.getEmpty()) {
                final HomeDrawerViewModel homeDrawerViewModel2 = homeDrawerViewModel;
                final class UserInfoGetter extends Lambda<UserInfoState> implements Function0<UserInfoState> {
                    UserInfoGetter() {
                        super(0);
                    }

                    @Override // kotlin.jvm.functions.Function0
                    public final UserInfoState invoke() {
                        return homeDrawerViewModel2.getUserInfo();
                    }
                }
                rememberedValue3 = new UserInfoGetter();
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            final Function0 function08 = (Function0) rememberedValue3;
            startRestartGroup.endReplaceableGroup();
            // uiState wraps getUserInfo() in derived state; the avatar, name and id below are all
            // read from it through getUiState.
            final State uiState = SnapshotStateKt.derivedStateOf(function08);
            final State topPaddingState = SnapshotStateKt.derivedStateOf(QrSizeProvider.INSTANCE);
            // Top padding comes from ExtSizes.defaultSize() via QrSizeProvider, converted from int
            // to float and used as a dp value.
            float topPadding = ((Number) topPaddingState.getValue()).intValue();
            DpUnits.checkDp(topPadding);
            // padding$default mask 13 marks the first, third and fourth values as defaulted, so
            // only the top value is applied to the caller's modifier and the 0.0f arguments are
            // ignored.
            Modifier2 paddedModifier = PaddingKt.padding$default(modifier2, 0.0f, topPadding, 0.0f, 0.0f, 13, null);
            startRestartGroup.startReplaceableGroup(-1398065491);
            // The click wrapper is rebuilt only when the function0 slot holds 256, meaning
            // changedInstance saw a new lambda; an omitted handler gives 384, and 384 & 896 = 384,
            // so the remembered wrapper is reused.
            boolean changed3 = (i3 & 896) == 256;
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            if (changed3 || rememberedValue4 == Composer.Companion.getEmpty()) {
                final Function0<Unit> function09 = function03;
                final class OnClickWrapper extends Lambda implements Function0 {
                    OnClickWrapper() {
                        super(0);
                    }

                    public final void invokeClick() {
                        function09.invoke();
                    }

                    @Override // kotlin.jvm.functions.Function0
                    public Object invoke() {
                        invokeClick();
                        return Unit.INSTANCE;
                    }
                }
                rememberedValue4 = new OnClickWrapper();
                startRestartGroup.updateRememberedValue(rememberedValue4);
            }
            startRestartGroup.endReplaceableGroup();
            // clickOnUI attaches the remembered wrapper to the padded modifier, so taps on the row
            // call function0.
            Modifier2 clickOnUI = ComposeExtKt.clickOnUI(paddedModifier, (Function0) rememberedValue4);
            Alignment.Companion alignments = Alignment.Companion;
            Alignment.VerticalAligner centerVertically = alignments.getCenterVertically();
            startRestartGroup.startReplaceableGroup(-1312640838);
            Arrangement arrangement = Arrangement.INSTANCE;
            // Row measure policy: children start-arranged and centered vertically; the trailing 48
            // is the flags argument for that call.
            LayoutPolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, startRestartGroup, 48);
            startRestartGroup.startReplaceableGroup(529985912);
            // Node emission: composite key hash, current locals and the materialized modifier are
            // captured before the node is started, then pushed into it once the node exists.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier2 materialize = ComposedModifierKt.materialize(startRestartGroup, clickOnUI);
            boolean isStateful = ModifierInspector.isStatefulModifier(materialize);
            LayoutNode2.Companion companion = LayoutNode2.Companion;
            // The node constructor is chosen by whether the materialized modifier is stateful.
            Function0 materializer = (Function0) companion.getConstructor().invoke(isStateful);
            // An applier of the wrong type stops composition through invalidApplier.
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            // A new layout node is created only while inserting; on recomposition the existing
            // node is reused via useNode.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(materializer);
            } else {
                startRestartGroup.useNode();
            }
            // Updaters.set pushes the measure policy and the composition locals into the node.
            Updaters.set(startRestartGroup, rowMeasurePolicy, companion.getSetMeasurePolicy());
            Updaters.set(startRestartGroup, currentCompositionLocalMap, companion.getSetCompositionLocalMap());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The key hash is remembered and re-applied only when inserting or when it differs
            // from the remembered value.
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                startRestartGroup.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                startRestartGroup.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            Updaters.set(startRestartGroup, materialize, companion.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            String userAvatar = getUiState(uiState).userAvatar;
            // Replaceable group around the optional avatar so the slot table keeps the same shape
            // whether or not the image is emitted.
            startRestartGroup.startReplaceableGroup(-1839106468);
            // A null avatar URL emits no image and reserves no space for it.
            if (userAvatar != null) {
                ImageResource fromUrl = ImageResource.Companion.fromUrl(userAvatar);
                Modifier2.Companion companion2 = Modifier2.Companion;
                // The avatar is a 48-dp square clipped to SquircleShape and loaded from the URL.
                float avatarSize = 48;
                DpUnits.checkDp(avatarSize);
                ImageKt.Image(fromUrl, PaddingModifiers.clip(SizeKt.size(companion2, avatarSize), SizeCalculator.SquircleShape), null, null, null, 0.0, null, false, false, false, null, null, null, null, null, null, null, null, startRestartGroup, ImageResource.$stable, 0, 262140);
                Unit unit = Unit.INSTANCE;
            }
            startRestartGroup.endReplaceableGroup();
            Modifier2.Companion companion3 = Modifier2.Companion;
            // Column padding: mask 10 defaults the second and fourth values, so start is 12 and
            // end is 4 while top and bottom stay default; weight 1 with mask 2 (fill defaulted)
            // gives the column the width left between avatar and scan icon.
            float startPadding = 12;
            DpUnits.checkDp(startPadding);
            float spacing = 4;
            DpUnits.checkDp(spacing);
            Modifier2 weight = RowScope.DefaultImpls.weight$default(rowScopeInstance, PaddingKt.padding$default(companion3, startPadding, 0.0f, spacing, 0.0f, 10, null), 1.0f, false, 2, null);
            startRestartGroup.startReplaceableGroup(905889064);
            // Column with top arrangement and start alignment, emitted with the same node sequence
            // as the row and closed by endNode before the row continues.
            LayoutPolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignments.getStart(), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(529985912);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier2 materialize2 = ComposedModifierKt.materialize(startRestartGroup, weight);
            boolean isStateful2 = ModifierInspector.isStatefulModifier(materialize2);
            Function0 materializer2 = (Function0) companion.getConstructor().invoke(isStateful2);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(materializer2);
            } else {
                startRestartGroup.useNode();
            }
            Updaters.set(startRestartGroup, columnMeasurePolicy, companion.getSetMeasurePolicy());
            Updaters.set(startRestartGroup, currentCompositionLocalMap2, companion.getSetCompositionLocalMap());
            Function2 setCompositeKeyHash2 = companion.getSetCompositeKeyHash();
            if (startRestartGroup.getInserting() || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                startRestartGroup.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
                startRestartGroup.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
            }
            Updaters.set(startRestartGroup, materialize2, companion.getSetModifier());
            String userName = getUiState(uiState).userName;
            // A null name is shown as empty text.
            if (userName == null) {
                userName = "";
            }
            DpUnits.checkDp(spacing);
            // Each text line gets 4 dp of top padding, again through mask 13 so only the top value
            // applies.
            Modifier2 namePadding = PaddingKt.padding$default(companion3, 0.0f, spacing, 0.0f, 0.0f, 13, null);
            // Name style: 15 sp bold, 24 sp line height, ellipsis on overflow.
            long nameLineHeight = TextUnitKt.getSp(24);
            long nameColor = ColorFactory.fromLong(4294573052L);
            FontFamilyHolder.Companion fontWeights = FontFamilyHolder.Companion;
            FontFamilyHolder bold = fontWeights.getBold();
            long nameFontSize = TextUnitKt.getSp(15);
            TextOverflow.Companion overflows = TextOverflow.Companion;
            int nameOverflow = overflows.getEllipsis();
            TextKt.Text(userName, namePadding, Color2.box(nameColor), nameFontSize, null, bold, null, null, null, null, TextUnitValue.box(nameLineHeight), nameOverflow, false, 1, 0, null, null, startRestartGroup, 200112, 3126, 119760);
            // The id line is "ID " followed by userId.
            String str = "ID " + getUiState(uiState).userId;
            DpUnits.checkDp(spacing);
            Modifier2 idPadding = PaddingKt.padding$default(companion3, 0.0f, spacing, 0.0f, 0.0f, 13, null);
            // Id style: 12 sp medium weight, 20 sp line height, ellipsis on overflow.
            long idLineHeight = TextUnitKt.getSp(20);
            long idColor = ColorFactory.fromLong(4284375654L);
            FontFamilyHolder medium = fontWeights.getMedium();
            long idFontSize = TextUnitKt.getSp(12);
            int idOverflow = overflows.getEllipsis();
            TextKt.Text(str, idPadding, Color2.box(idColor), idFontSize, null, medium, null, null, null, null, TextUnitValue.box(idLineHeight), idOverflow, false, 1, 0, null, null, startRestartGroup, 200112, 3126, 119760);
            // endNode closes the column node; the two following calls close the groups opened for
            // it, in reverse order.
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            // Group around the optional scan icon so slot positions match whether z2 is true or
            // false.
            startRestartGroup.startReplaceableGroup(-1839077993);
            // The scan icon appears only when z2 is true; an omitted z defaults to false, so
            // callers must pass true to show it.
            if (z2) {
                ImageResource fromAsset = ImageResource.Companion.fromAsset("valmedex_kcmp_scan_scan.png");
                float scanSize = 40;
                DpUnits.checkDp(scanSize);
                Modifier2 size = SizeKt.size(companion3, scanSize);
                startRestartGroup.startReplaceableGroup(-1839073264);
                final Function0<Unit> function011 = function04;
                // Same rebuild test as the row click: 7168 masks the function02 slot, and 2048
                // means changedInstance saw a new lambda.
                boolean changedScan = (i3 & 7168) == 2048;
                Object rememberedValue5 = startRestartGroup.rememberedValue();
                if (changedScan || rememberedValue5 == Composer.Companion.getEmpty()) {
                    final class OnClickScanWrapper extends Lambda implements Function0 {
                        OnClickScanWrapper() {
                            super(0);
                        }

                        public final void invokeScan() {
                            function011.invoke();
                        }

                        @Override // kotlin.jvm.functions.Function0
                        public Object invoke() {
                            invokeScan();
                            return Unit.INSTANCE;
                        }
                    }
                    rememberedValue5 = new OnClickScanWrapper();
                    startRestartGroup.updateRememberedValue(rememberedValue5);
                }
                startRestartGroup.endReplaceableGroup();
                // The 40-dp icon loaded from the bundled asset calls function02 when tapped.
                ImageKt.Image(fromAsset, ComposeExtKt.clickOnUI(size, (Function0) rememberedValue5), null, null, null, 0.0, null, false, false, false, null, null, null, null, null, null, null, null, startRestartGroup, ImageResource.$stable, 0, 262140);
            }
            startRestartGroup.endReplaceableGroup();
            // Closes the row node and then the two row groups, mirroring their start calls.
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Final copies let the restart lambda capture the parameters; i2 is passed on unchanged,
        // so omitted ones are defaulted again on the next run.
        final Modifier2 finalModifier = modifier2;
        final boolean z5 = z2;
        final Function0<Unit> function012 = function03;
        final Function0<Unit> function013 = function04;
        // A non-null scope means this call can be restarted; it receives a lambda that re-invokes
        // the composable with the same arguments.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final class ContentLambda extends Lambda implements Function2 {
                ContentLambda() {
                    super(2);
                }

                public final void invoke(Composer composer3, int i9) {
                    // Bit 0 set by i | 1 lies inside the 1171 mask of the skip test.
                    ValmedexUserInfoCardSettingUIKt.ValmedexUserInfoCardSettingUI(finalModifier, z5, function012, function013, composer3, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                }

                @Override // kotlin.jvm.functions.Function2
                public Object invoke(Object obj, Object obj2) {
                    // Bridge for the untyped Function2 interface: unboxes the flags and returns
                    // Unit.
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new ContentLambda());
        }
    }
}
