package albumoptions;

/** The album's pick limits: a single pick or several, and the source (feature) that opened it. */
public final class LimitOption {
    public final boolean singleSelect;
    public final String source;

    LimitOption(Builder builder) {
        this.singleSelect = builder.singleSelect;
        this.source = builder.source;
    }

    public static final class Builder {
        public String source;
        private boolean singleSelect;

        public Builder singleSelect(boolean singleSelect) {
            this.singleSelect = singleSelect;
            return this;
        }

        public LimitOption build() {
            return new LimitOption(this);
        }
    }
}
