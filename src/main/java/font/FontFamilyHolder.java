/*
 * A font weight compared by value, with shared normal, medium and bold instances on Companion.
 */
package font;

/**
 * A text font weight, 1 to 1000: 400 normal, 500 medium, 700 bold. Text draws with the normal
 * weight unless one is given.
 */
public final class FontFamilyHolder {
    public static final Companion Companion = new Companion();

    public final int weight;

    public FontFamilyHolder(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash use only the weight, so new FontFamilyHolder(500) equals getMedium().
        return other instanceof FontFamilyHolder && ((FontFamilyHolder) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }

    @Override
    public String toString() {
        // Bold prints as "FontWeight(weight=700)".
        return "FontWeight(weight=" + weight + ")";
    }

    public static final class Companion {
        private static final FontFamilyHolder NORMAL = new FontFamilyHolder(400);
        private static final FontFamilyHolder MEDIUM = new FontFamilyHolder(500);
        private static final FontFamilyHolder BOLD = new FontFamilyHolder(700);

        private Companion() {
        }

        public FontFamilyHolder getNormal() {
            return NORMAL;
        }

        /**
         * Returns the same instance as getNormal, weight 400.
         */
        public FontFamilyHolder getDefault() {
            return NORMAL;
        }

        public FontFamilyHolder getMedium() {
            return MEDIUM;
        }

        public FontFamilyHolder getBold() {
            return BOLD;
        }
    }
}
