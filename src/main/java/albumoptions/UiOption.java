package albumoptions;

/** The album page's words: its title and the line that says what to pick. */
public final class UiOption {
    public final String title;
    public final String description;

    UiOption(Builder builder) {
        this.title = builder.title;
        this.description = builder.description;
    }

    public static final class Builder {
        private String title;
        private String description;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public UiOption build() {
            return new UiOption(this);
        }
    }
}
