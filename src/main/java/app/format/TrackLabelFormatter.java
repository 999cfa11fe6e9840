/*
 * Builds a readable label for a media track Format from localized resource strings. getLabel
 * classifies the track with getTrackType and then joins pieces chosen by type: role flags,
 * resolution and bitrate for video; a language-and-role main label, channel layout and bitrate for
 * audio; only the main label for any other type. Each piece helper returns an empty string when
 * its data is missing, and joinNonEmpty skips empty pieces, so missing fields drop out. When every
 * piece is empty, a generic resource string is used instead.
 */
package app.format;

import android.content.res.Resources;
import android.text.TextUtils;
import com.kwai.kling.R;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;

import androidx.media3.common.MimeTypes;

import java.util.Locale;

public class TrackLabelFormatter implements LabelFormatter {
    public final Resources resources;

    public TrackLabelFormatter(Resources resources) {
        androidx.media3.common.util.Assertions.checkNotNull(resources);
        this.resources = resources;
    }

    /**
     * The first check that decides wins. A known MimeTypes.getTrackType result is returned first;
     * TRACK_TYPE_UNKNOWN means no rule applied.
     */
    public static int getTrackType(Format format) {
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        if (trackType != C.TRACK_TYPE_UNKNOWN) {
            return trackType;
        }
        if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
            return C.TRACK_TYPE_VIDEO;
        }
        if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
            return C.TRACK_TYPE_AUDIO;
        }
        // Either value set is enough for video. Audio needs channelCount or sampleRate set; with
        // both unset the type is unknown.
        if (format.width != Format.NO_VALUE || format.height != Format.NO_VALUE) {
            return C.TRACK_TYPE_VIDEO;
        }
        if (format.channelCount == Format.NO_VALUE && format.sampleRate == Format.NO_VALUE) {
            return C.TRACK_TYPE_UNKNOWN;
        }
        return C.TRACK_TYPE_AUDIO;
    }

    @Override
    public String getLabel(Format format) {
        int trackType = getTrackType(format);
        // Example: a 1280x720 video at 2,000,000 bps with no role flags joins "", the resolution
        // label and the bitrate label, and the empty role label is skipped.
        String joinNonEmpty = trackType == C.TRACK_TYPE_VIDEO ? joinNonEmpty(getRoleFlagsLabel(format), getResolutionLabel(format), getBitrateLabel(format)) : trackType == C.TRACK_TYPE_AUDIO ? joinNonEmpty(getMainLabel(format), getChannelLabel(format), getBitrateLabel(format)) : getMainLabel(format);
        // An empty label falls back to a resource string, with format.language inserted only when it is
        // non-blank.
        if (joinNonEmpty.length() != 0) {
            return joinNonEmpty;
        }
        String language = format.language;
        if (language == null || language.trim().isEmpty()) {
            return this.resources.getString(R.string.track_label_formatter_label);
        }
        return this.resources.getString(R.string.track_label_formatter_label_2, new Object[]{language});
    }

    public final String getChannelLabel(Format format) {
        int channelCount = format.channelCount;
        // A zero, negative or unset count gives no channel label, so the audio label leaves that
        // part out.
        if (channelCount == Format.NO_VALUE || channelCount < 1) {
            return "";
        }
        if (channelCount == 1) {
            return this.resources.getString(R.string.track_label_formatter_channel_label);
        }
        if (channelCount == 2) {
            return this.resources.getString(R.string.track_label_formatter_channel_label_2);
        }
        // Mapping: 1 and 2 each have their own string, 6 and 7 share one, 8 has its own, and every
        // other count of 3 or more (3, 4, 5, 9 and up) falls to label_3.
        if (channelCount == 6 || channelCount == 7) {
            return this.resources.getString(R.string.track_label_formatter_channel_label_4);
        }
        if (channelCount != 8) {
            return this.resources.getString(R.string.track_label_formatter_channel_label_3);
        }
        return this.resources.getString(R.string.track_label_formatter_channel_label_5);
    }

    public final String getBitrateLabel(Format format) {
        int bitrate = format.bitrate;
        // Bits per second are passed as a float in millions, so 2,500,000 becomes 2.5f for the
        // resource pattern to format.
        return bitrate == Format.NO_VALUE ? "" : this.resources.getString(R.string.track_label_formatter_bitrate_label, new Object[]{Float.valueOf(((float) bitrate) / 1000000.0f)});
    }

    public final String getFallbackLabel(Format format) {
        // Maps a null Format label to an empty string so callers never get null.
        return TextUtils.isEmpty(format.label) ? "" : format.label;
    }

    public final String getMainLabel(Format format) {
        String joinNonEmpty = joinNonEmpty(getLanguageDisplayName(format), getRoleFlagsLabel(format));
        // Language and role flags take precedence, and the Format's own label is used only when
        // both are empty.
        return TextUtils.isEmpty(joinNonEmpty) ? getFallbackLabel(format) : joinNonEmpty;
    }

    public final String getLanguageDisplayName(Format format) {
        String language = format.language;
        // "und" is the BCP 47 tag for an undetermined language and is treated like no language.
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            return "";
        }
        Locale forLanguageTag = Locale.forLanguageTag(language);
        Locale displayLocale = Util.getDefaultDisplayLocale();
        String displayName = forLanguageTag.getDisplayName(displayLocale);
        if (TextUtils.isEmpty(displayName)) {
            return "";
        }
        try {
            // Upper-cases the first code point rather than the first char, so a surrogate pair
            // stays intact; "français" becomes "Français".
            int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
            displayName = displayName.substring(0, offsetByCodePoints).toUpperCase(displayLocale) + displayName.substring(offsetByCodePoints);
        } catch (IndexOutOfBoundsException unused) {
        }
        return displayName;
    }

    public final String getResolutionLabel(Format format) {
        int width = format.width;
        int height = format.height;
        // Both dimensions are needed here, although getTrackType counts a track as video when only
        // one is set.
        if (width == Format.NO_VALUE || height == Format.NO_VALUE) {
            return "";
        }
        return this.resources.getString(R.string.track_label_formatter_resolution_label, new Object[]{Integer.valueOf(width), Integer.valueOf(height)});
    }

    public final String getRoleFlagsLabel(Format format) {
        String label;
        // Flags are tested in a fixed order, so the role label lists alternate, supplementary,
        // commentary and then caption text when each applies.
        if ((format.roleFlags & C.ROLE_FLAG_ALTERNATE) != 0) {
            label = this.resources.getString(R.string.track_label_formatter_role_flags_label);
        } else {
            label = "";
        }
        if ((format.roleFlags & C.ROLE_FLAG_SUPPLEMENTARY) != 0) {
            label = joinNonEmpty(label, this.resources.getString(R.string.track_label_formatter_role_flags_label_4));
        }
        if ((format.roleFlags & C.ROLE_FLAG_COMMENTARY) != 0) {
            label = joinNonEmpty(label, this.resources.getString(R.string.track_label_formatter_role_flags_label_3));
        }
        // Either bit adds the same string.
        return (format.roleFlags & (C.ROLE_FLAG_CAPTION | C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND)) != 0 ? joinNonEmpty(label, this.resources.getString(R.string.track_label_formatter_role_flags_label_2)) : label;
    }

    /**
     * Skips empty parts and folds the others left to right through the join resource: for "A", "",
     * "B", "C" it formats (A, B) first and then that result with C. Every part must be non-null
     * because length() is called on it; the helpers above return "" instead of null.
     */
    public final String joinNonEmpty(String... parts) {
        String joined = "";
        for (String part : parts) {
            if (part.length() > 0) {
                if (TextUtils.isEmpty(joined)) {
                    joined = part;
                } else {
                    joined = this.resources.getString(R.string.track_label_formatter_join_non_empty, new Object[]{joined, part});
                }
            }
        }
        return joined;
    }
}
