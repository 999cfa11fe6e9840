/*
 * Holds a list's media kind and whether several items may be picked; the builder fills both and
 * build copies them into final fields.
 */
package albumoptions;

import albummedia.AlbumMediaType;

/** What the album's list shows (the kind of media) and whether several can be picked. */
public final class ListOption {
    public final boolean multiSelect;
    public final AlbumMediaType mediaType;

    ListOption(Builder builder) {
        this.multiSelect = builder.multiSelect;
        this.mediaType = builder.mediaType;
    }

    public static final class Builder {
        /**
         * Defaults to true, so several picks are allowed unless multiSelect(false) is called;
         * mediaType stays null unless set.
         */
        private boolean multiSelect = true;
        private AlbumMediaType mediaType;

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder mediaType(AlbumMediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public ListOption build() {
            return new ListOption(this);
        }
    }
}
