/*
 * Lazily creates one shared GoogleIapHelperWrapper through Companion.getInstance, which uses
 * double-checked locking on the Companion object around the volatile instance field.
 */
package app.billing;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GoogleIapHelperWrapper {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * getInstance writes this under the Companion lock, and it is volatile so a thread reading it
     * outside the lock sees the published object.
     */
    @Nullable
    public static volatile GoogleIapHelperWrapper instance;

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final GoogleIapHelperWrapper getInstance() {
            GoogleIapHelperWrapper googleIapHelperWrapper = GoogleIapHelperWrapper.instance;
            if (googleIapHelperWrapper == null) {
                synchronized (this) {
                    // Read again under the lock so that two threads that both saw null create only
                    // one wrapper, and the later thread reuses the first one's object.
                    googleIapHelperWrapper = GoogleIapHelperWrapper.instance;
                    if (googleIapHelperWrapper == null) {
                        GoogleIapHelperWrapper googleIapHelperWrapper2 = new GoogleIapHelperWrapper();
                        Companion companion = GoogleIapHelperWrapper.Companion;
                        GoogleIapHelperWrapper.instance = googleIapHelperWrapper2;
                        googleIapHelperWrapper = googleIapHelperWrapper2;
                    }
                }
            }
            return googleIapHelperWrapper;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
