package flags;

import app.function.ValueProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlagHolder {


    /**
     * Always yields true. It is the initial value of defaultFlag.
     */
    public static final class TrueSupplier<T> implements ValueProvider<Boolean> {
        public static final TrueSupplier INSTANCE = new TrueSupplier();

        @Override
        public Boolean get() {
            return true;
        }
    }

    /**
     * Starts null, so readers must check it before use.
     */
    @Nullable
    public static ValueProvider<Boolean> sharedFlag = null;
    public static final FlagHolder INSTANCE = new FlagHolder();

    @NotNull
    public static ValueProvider<Boolean> defaultFlag = TrueSupplier.INSTANCE;

}
