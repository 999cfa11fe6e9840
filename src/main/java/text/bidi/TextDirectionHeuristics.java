/*
 * Decides whether a span of text is right-to-left, as androidx TextDirectionHeuristicCompat
 * instances. Each heuristic pairs an optional TextDirectionAlgorithm, which scans the span and
 * reports LTR, RTL or unknown, with an isRtl() fallback: a fixed flag in
 * DefaultTextDirectionHeuristic, or the default locale's direction in
 * LocaleTextDirectionHeuristic. isRtl(CharSequence, start, count) validates the range, then skips
 * the scan when there is no algorithm, or maps the scan's state to a boolean and uses the fallback
 * for unknown. The public constants are ready-made combinations that share the algorithm
 * singletons.
 */
package text.bidi;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextUtilsCompat;

import java.nio.CharBuffer;
import java.util.Locale;

public final class TextDirectionHeuristics {

    public static final TextDirectionHeuristicCompat LTR =
            new DefaultTextDirectionHeuristic(null, false);

    public static final TextDirectionHeuristicCompat RTL =
            new DefaultTextDirectionHeuristic(null, true);

    public static final TextDirectionHeuristicCompat FIRST_STRONG_LTR =
            new DefaultTextDirectionHeuristic(FirstStrongTextDirectionHeuristic.INSTANCE, false);

    public static final TextDirectionHeuristicCompat FIRST_STRONG_RTL =
            new DefaultTextDirectionHeuristic(FirstStrongTextDirectionHeuristic.INSTANCE, true);

    /**
     * Pairs the any-strong scan built with defaultRtl true with an LTR fallback. A strong RTL char
     * anywhere gives RTL at once, and anything else gives LTR; e.g. "abc 123" sees only LTR
     * letters, the scan returns STATE_LTR, and the result is false.
     */
    public static final TextDirectionHeuristicCompat ANY_STRONG_LTR =
            new DefaultTextDirectionHeuristic(AnyStrongTextDirectionHeuristic.ANY_STRONG_RTL_INSTANCE, false);

    public static final TextDirectionHeuristicCompat LOCALE =
            LocaleTextDirectionHeuristic.INSTANCE;

    public interface TextDirectionAlgorithm {

        /**
         * RTL is 0 and LTR is 1, so these are not booleans; doCheck maps them explicitly, and any
         * other value goes to the fallback.
         */
        int STATE_LTR = 1;

        int STATE_RTL = 0;

        int STATE_UNKNOWN = 2;

        int determineDirection(CharSequence text, int start, int count);
    }

    public abstract static class TextDirectionHeuristicImpl
            implements TextDirectionHeuristicCompat {

        public final TextDirectionAlgorithm algorithm;

        public TextDirectionHeuristicImpl(TextDirectionAlgorithm algo) {
            algorithm = algo;
        }

        @Override
        public boolean isRtl(char[] array, int start, int count) {
            return isRtl(CharBuffer.wrap(array), start, count);
        }

        @Override
        public boolean isRtl(CharSequence str, int start, int count) {
            // The range test is written as length - count < start, not start + count > length, so
            // large values cannot overflow int. E.g. with length 5, start 3 and count 3, 2 < 3
            // throws, while count 0 at start 5 passes; the check runs even for heuristics with no
            // algorithm.
            if (str == null || start < 0 || count < 0
                    || str.length() - count < start) {
                throw new IllegalArgumentException();
            }
            if (algorithm == null) {
                return isRtl();
            }
            return doCheck(str, start, count);
        }

        public abstract boolean isRtl();

        /**
         * Does no range check and needs a non-null algorithm, so a direct call must pass a valid
         * span.
         */
        public final boolean doCheck(CharSequence str, int start, int count) {
            switch(algorithm.determineDirection(str, start, count)) {
                case TextDirectionAlgorithm.STATE_LTR:
                    return false;
                case TextDirectionAlgorithm.STATE_RTL:
                    return true;
                default: // STATE_UNKNOWN
                    return isRtl();
            }
        }
    }

    public static class DefaultTextDirectionHeuristic
            extends TextDirectionHeuristicImpl {

        public final boolean rtlDefault;

        @Override
        public boolean isRtl() {
            return rtlDefault;
        }

        /**
         * Creates the heuristic.
         * @param algorithm the algorithm used to calculate the direction. If null,
         * computed direction is ignored and the default is used.
         * @param defaultIsRtl whether the RTL direction is the default direction.
         */
        public DefaultTextDirectionHeuristic(
                TextDirectionAlgorithm algorithm, boolean defaultIsRtl) {
            super(algorithm);
            rtlDefault = defaultIsRtl;
        }
    }

    public static class LocaleTextDirectionHeuristic
            extends TextDirectionHeuristicImpl {

        public static final LocaleTextDirectionHeuristic INSTANCE =
                new LocaleTextDirectionHeuristic();

        public LocaleTextDirectionHeuristic() {
            super(null);
        }

        @Override
        public boolean isRtl() {
            // A result of 1 is the RTL layout direction; Locale.getDefault() is read on every
            // call, so a locale change is picked up without a new instance.
            return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        }
    }

    public static class FirstStrongTextDirectionHeuristic
            implements TextDirectionAlgorithm {

        public static final FirstStrongTextDirectionHeuristic INSTANCE =
                new FirstStrongTextDirectionHeuristic();

        @Override
        public int determineDirection(CharSequence text, int start, int count) {
            int result = STATE_UNKNOWN;

            // The loop stops at the first char whose state is known, so later chars never count.
            // E.g. "12 ab" passes the digits and the space as unknown and returns LTR at 'a'; a
            // count of 0 leaves the state unknown.
            for (int i = start, e = start + count; i < e && result == STATE_UNKNOWN; i++) {
                result = TextDirectionHeuristics.getStrongOrEmbeddingDirection(Character.getDirectionality(text.charAt(i)));
            }

            return result;
        }
    }

    public static class AnyStrongTextDirectionHeuristic
            implements TextDirectionAlgorithm {

        public static final AnyStrongTextDirectionHeuristic ANY_STRONG_RTL_INSTANCE =
                new AnyStrongTextDirectionHeuristic(true);

        public final boolean defaultRtl;

        public AnyStrongTextDirectionHeuristic(boolean defaultRtl) {
            this.defaultRtl = defaultRtl;
        }

        @Override
        public int determineDirection(CharSequence text, int start, int count) {
            int dir;
            int endInterval = start + count;
            boolean haveUnresolvedDirection = false;

            for (int i = start; i < endInterval; ++i) {
                // Uses getStrongDirection, so unlike the first-strong scan, embedding and override
                // marks are ignored here.
                dir = TextDirectionHeuristics.getStrongDirection(Character.getDirectionality(text.charAt(i)));
                switch(dir) {
                    case STATE_LTR:
                        if (!defaultRtl) {
                           return STATE_LTR;
                        }
                        // A strong char of the non-preferred direction does not end the scan; it
                        // is only remembered, because a later preferred char still wins.
                        haveUnresolvedDirection = true;
                        break;
                    case STATE_RTL:
                        if (defaultRtl) {
                           return STATE_RTL;
                        }
                        haveUnresolvedDirection = true;
                        break;
                    default:
                        break;
                }
            }
            // Reached only if no preferred-direction char appeared: any opposite strong char makes
            // the opposite direction the answer, and with no strong char at all the state stays
            // unknown.
            if (haveUnresolvedDirection) {
                return defaultRtl ? STATE_LTR : STATE_RTL;
            }

            return STATE_UNKNOWN;
        }
    }

    // Direction state of a character, counting only strong left-to-right and right-to-left characters.
    public static int getStrongDirection(int directionality) {
        switch (directionality) {
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT: // fall through
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                return TextDirectionAlgorithm.STATE_RTL;
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                return TextDirectionAlgorithm.STATE_LTR;
        }
        return TextDirectionAlgorithm.STATE_UNKNOWN;
    }

    // Like getStrongDirection, but also counts embedding and override characters.
    public static int getStrongOrEmbeddingDirection(int directionality) {
        // Embedding and override marks count as strong here, so a span that opens with a
        // right-to-left override mark is RTL to the first-strong scan before any letter is seen.
        switch (directionality) {
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT: // fall through
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                return TextDirectionAlgorithm.STATE_LTR;
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT: // fall through
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                return TextDirectionAlgorithm.STATE_RTL;
        }
        return TextDirectionAlgorithm.STATE_UNKNOWN;
    }
}
