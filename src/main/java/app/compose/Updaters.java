package app.compose;

import androidx.compose.runtime.Composer;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Java-callable form of the compose runtime's Updater.set / Updater.update (their JVM names,
 * set-impl and update-impl, cannot be called from Java): applies a node property through the
 * composer when the value is new.
 */
public final class Updaters {

    private Updaters() {
    }

    public static <T, V> void set(Composer composer, V value, Function2<? super T, ? super V, Unit> block) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static <T, V> void update(Composer composer, V value, Function2<? super T, ? super V, Unit> block) {
        boolean inserting = composer.getInserting();
        if (inserting || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            if (!inserting) {
                composer.apply(value, block);
            }
        }
    }
}
