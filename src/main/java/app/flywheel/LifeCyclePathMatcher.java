/*
 * Matches page paths against suffix patterns, where a leading '*' accepts any prefix, while
 * walking map entries backward from wherever the caller placed a ListIterator. Both search methods
 * consume the iterator through previous(), so position carries across calls, and
 * matchesAllFrontPaths relies on that to demand an order.
 */
package app.flywheel;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LifeCyclePathMatcher {
    @NotNull
    public static final LifeCyclePathMatcher instance = new LifeCyclePathMatcher();

    @Nullable
    public final FlyWheelManager.PageRecord2 findLastMatchingState(@NotNull String path,
                                                                   @NotNull ListIterator<? extends Map.Entry<? extends FlyWheelManager.PageKey, ? extends FlyWheelManager.PageRecord2>> iterator) {
        while (iterator.hasPrevious()) {
            Map.Entry<? extends FlyWheelManager.PageKey, ? extends FlyWheelManager.PageRecord2> entry = iterator.previous();
            String entryPath = entry.getKey().path;
            if (matchesPattern(entryPath, path)) {
                return entry.getValue();
            }
        }

        return null;
    }

    /**
     * Each pattern must match an entry older than the previous pattern's match: with entries A, X,
     * B oldest first, patterns [B, A] give true, but [A, B] give false because finding A uses up
     * every entry. An empty list returns true.
     */
    public final boolean matchesAllFrontPaths(@NotNull List<String> frontPath,
                                              @NotNull ListIterator<? extends Map.Entry<? extends FlyWheelManager.PageKey, ? extends FlyWheelManager.PageRecord2>> iterator) {
        outer:
        for (String element : frontPath) {
            while (iterator.hasPrevious()) {
                Map.Entry<? extends FlyWheelManager.PageKey, ? extends FlyWheelManager.PageRecord2> entry = iterator.previous();
                LifeCyclePathMatcher matcher = LifeCyclePathMatcher.instance;
                String path = entry.getKey().path;
                if (matcher.matchesPattern(path, element)) {
                    continue outer;
                }
            }
            return false;
        }

        return true;
    }

    // Compares from the end; a '*' at the start of the pattern matches any remaining prefix of the path.
    public final boolean matchesPattern(@NotNull String path, @Nullable String pattern) {
        if (pattern == null) {
            return false;
        }

        // Example: path "/home/detail" with pattern "*detail" matches six characters from the end,
        // then meets '*' at index 0 and returns true; "detail" alone matches only when both
        // strings run out together.
        int patternIndex = pattern.length() - 1;
        int pathIndex = path.length() - 1;

        while (true) {
            if (patternIndex < 0 || pathIndex < 0) {
                break;
            }

            char patternChar = pattern.charAt(patternIndex);
            if (patternIndex <= 0 && patternChar == '*') {
                return true;
            }

            char pathChar = path.charAt(pathIndex);
            if (pathChar != patternChar) {
                break;
            }

            patternIndex--;
            pathIndex--;
        }

        // Catches a path that runs out exactly at the '*', as with "detail" against "*detail"; a
        // '*' anywhere else is compared literally, and an empty pattern matches only an empty
        // path.
        if (patternIndex == 0 && pattern.charAt(patternIndex) == '*') {
            return true;
        }

        return pathIndex < 0 && patternIndex < 0;
    }
}
