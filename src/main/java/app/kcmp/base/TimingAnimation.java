/*
 * A mutable description of one timed animation: its type, its timing function, four float
 * parameters, a repeat flag and an extra string, which toString renders as one space-separated
 * line.
 */
package app.kcmp.base;

import com.kwai.kcmp.core.base.AnimationType;
import com.kwai.kcmp.core.base.TimingFuncType;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class TimingAnimation {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @NotNull
    public AnimationType type;
    public TimingFuncType timingFuncType;
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public boolean repeat;
    @NotNull
    public String extra;

    @Override
    @NotNull
    public final String toString() {
        // Fields are joined in declaration order with single spaces, and repeat passes through
        // BoolKt.toInt. The default empty extra leaves a trailing space.
        return this.type.getValue() + ' ' + this.timingFuncType.getValue() + ' ' + this.x1 + ' ' + this.y1 + ' ' + this.x2 + ' ' + this.y2 + ' ' + BoolKt.toInt(this.repeat) + ' ' + this.extra;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public TimingAnimation() {
        this.type = AnimationType.PLAIN;
        this.extra = "";
    }
}
