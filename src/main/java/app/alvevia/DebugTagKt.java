/*
 * Draws one fixed label in white at 16sp, with 20dp padding on every side, as a restartable
 * composable. The body runs whenever any change flag is set or the composer is not skipping.
 * Otherwise the whole group is skipped. After the group closes, a restart callback is attached so
 * the runtime can re-run the function when its scope is invalidated.
 */
package app.alvevia;

import com.kwai.kcmp.compose.foundation.layout.PaddingKt;
import com.kwai.kcmp.compose.ui.Modifier2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import textstyle.LineHeight;

import units.DpUnits;
import units.TextUnitValue;

import org.jetbrains.annotations.Nullable;

import graphics.Color2;

import app.text.TextKt;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class DebugTagKt {

    public static final void DebugTag(@Nullable Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(2092747286);
        // This is a whole-value test, not a bitmask test: any nonzero $changed forces the body to
        // run. The skip branch is taken only for zero with skipping allowed.
        if ($changed != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2092747286, $changed, -1, "com.kwai.kmp.module.alvevia.DebugTag (DebugTag.kt:12)");
            }
            Modifier2.Companion companion = Modifier2.Companion;
            float padding = 20;
            DpUnits.validate_Impl(padding);
            Modifier2 modifier = PaddingKt.padding(companion, padding);
            long white = Color2.Companion.getWhite();
            long fontSize = TextUnitValue.getSp(16);
            int lineHeight = LineHeight.Companion.getDefault();
            TextKt.Text("KCMP", modifier, Color2.of(white), fontSize, null, null, null, null, null, LineHeight.of(lineHeight), null, 0, false, 0, 0, null, null, $composer, 3510, 0, 130544);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // A null scope leaves nothing to restart, so no callback is attached.
        ScopeUpdateScope it = $composer.endRestartGroup();
        if (it != null) {
            // Restarts DebugTag when its scope is invalidated.
            final class RestartLambda extends Lambda implements Function2 {
                public final int changed;

                public RestartLambda(int changed) {
                    super(2);
                    this.changed = changed;
                }

                @Override
                public Object invoke(Object composer2, Object num) {
                    invoke((Composer) composer2, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i) {
                    // Re-enters with the captured flags plus the low bit, passed through
                    // updateChangedFlags, so the re-run is driven by a nonzero flag value.
                    DebugTagKt.DebugTag(composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }
            it.updateScope(new RestartLambda($changed));
        }
    }
}
