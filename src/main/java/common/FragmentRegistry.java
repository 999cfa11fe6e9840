package common;

import java.util.HashSet;
import java.util.Set;

/** The fragment classes that have registered themselves once, at class load. */
public final class FragmentRegistry {
    private static final FragmentRegistry INSTANCE = new FragmentRegistry();

    public final Set<Class<?>> registeredClasses = new HashSet<>();

    private FragmentRegistry() {
    }

    public static FragmentRegistry getInstance() {
        return INSTANCE;
    }
}
