/*
 * Defines a closed set of voice states: one holds an optional voice list, a selected flag and an
 * optional voice, while the other holds just a required voice.
 */
package app.valmedex.zenrevel2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import valmedex.model.ValmeDexTTSListResponseData;
import valmedex.model.Tts;

public abstract class VoiceUiState {

    public VoiceUiState() {
    }

    /**
     * The marker is ignored; both subclasses call this constructor with null.
     */
    public VoiceUiState(DefaultConstructorMarker marker) {
    }

    public static final class SelectedVoice extends VoiceUiState {
        @Nullable
        public final ValmeDexTTSListResponseData listData;
        public final boolean selected;
        @Nullable
        public final Tts timbre;

        /**
         * Only the voice has a getter here; the list and the flag are read through their public
         * fields.
         */
        @Nullable
        public final Tts getTimbre() {
            return this.timbre;
        }

        public SelectedVoice(@Nullable ValmeDexTTSListResponseData listData, boolean selected, @Nullable Tts timbre) {
            super(null);
            this.listData = listData;
            this.selected = selected;
            this.timbre = timbre;
        }
    }

    /**
     * Holds a voice that must not be null, with no list or flag.
     */
    public static final class TimbreOnly extends VoiceUiState {
        @NotNull
        public final Tts timbre;

        public TimbreOnly(@NotNull Tts timbre) {
            super(null);
            this.timbre = timbre;
        }
    }
}
