/*
 * Decides once, lazily, whether androidx FragmentActivity can be loaded. The Lazy runs
 * FragmentSupportCheck on first access and caches the Boolean for later reads.
 */
package memory.lifecycle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupportHolder {

    /**
     * 当前项目是否引入了 androidx fragment 库
     */
    public static final Lazy fragmentSupportAvailable = LazyKt.lazy(FragmentSupportCheck.INSTANCE);

    public static final class FragmentSupportCheck extends Lambda implements Function0 {
        public static final FragmentSupportCheck INSTANCE = new FragmentSupportCheck();

        public final boolean checkSupported() {
            try {
                // Loading the class fails when the fragment library is missing
                Class.forName("androidx.fragment.app.FragmentActivity");
                return true;
            } catch (Throwable e) {
                return false;
            }
        }

        public FragmentSupportCheck() {
            // Arity 0 matches Function0, which takes no arguments.
            super(0);
        }

        @Override
        public Object invoke() {
            return checkSupported();
        }
    }
}
