package app.format;

import android.content.res.Resources;
import android.text.TextUtils;
import com.kwai.kling.R;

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
     * The first check that decides wins. A non-minus-one r_2.k result is returned first; -1 means
     * no rule applied.
     */
    public static int getTrackType(Format format) {
        int k = MimeTypes.getTrackType(format.sampleMimeType);
        if (k != -1) {
            return k;
        }
        if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
            return 2;
        }
        if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
            return 1;
        }
        // Either value set is enough for type 2. Type 1 needs D or E set; with both unset the
        // result is -1.
        if (format.width != -1 || format.height != -1) {
            return 2;
        }
        if (format.channelCount == -1 && format.sampleRate == -1) {
            return -1;
        }
        return 1;
    }

    @Override
    public String getLabel(Format format) {
        int trackType = getTrackType(format);
        String joinNonEmpty = trackType == 2 ? joinNonEmpty(getRoleFlagsLabel(format), getResolutionLabel(format), getBitrateLabel(format)) : trackType == 1 ? joinNonEmpty(getMainLabel(format), getChannelLabel(format), getBitrateLabel(format)) : getMainLabel(format);
        // An empty label falls back to a resource string, with format.language inserted only when it is
        // non-blank.
        if (joinNonEmpty.length() != 0) {
            return joinNonEmpty;
        }
        String str = format.language;
        if (str == null || str.trim().isEmpty()) {
            return this.resources.getString(R.string.track_label_formatter_label);
        }
        return this.resources.getString(R.string.track_label_formatter_label_2, new Object[]{str});
    }

    public final String getChannelLabel(Format format) {
        int i = format.channelCount;
        // No label for counts below 1. 6 and 7 share one string, 8 has its own, and 3 to 5 and 9
        // up share a generic one.
        if (i == -1 || i < 1) {
            return "";
        }
        if (i == 1) {
            return this.resources.getString(R.string.track_label_formatter_channel_label);
        }
        if (i == 2) {
            return this.resources.getString(R.string.track_label_formatter_channel_label_2);
        }
        if (i == 6 || i == 7) {
            return this.resources.getString(R.string.track_label_formatter_channel_label_4);
        }
        if (i != 8) {
            return this.resources.getString(R.string.track_label_formatter_channel_label_3);
        }
        return this.resources.getString(R.string.track_label_formatter_channel_label_5);
    }

    public final String getBitrateLabel(Format format) {
        int i = format.bitrate;
        // Scaled by 1,000,000 before formatting, e.g. 2,500,000 becomes 2.5.
        return i == -1 ? "" : this.resources.getString(R.string.track_label_formatter_bitrate_label, new Object[]{Float.valueOf(((float) i) / 1000000.0f)});
    }

    public final String getFallbackLabel(Format format) {
        return TextUtils.isEmpty(format.label) ? "" : format.label;
    }

    public final String getMainLabel(Format format) {
        String joinNonEmpty = joinNonEmpty(getLanguageDisplayName(format), getRoleFlagsLabel(format));
        return TextUtils.isEmpty(joinNonEmpty) ? getFallbackLabel(format) : joinNonEmpty;
    }

    public final String getLanguageDisplayName(Format format) {
        String str = format.language;
        // "und" is the undetermined-language tag, so it yields no name.
        if (TextUtils.isEmpty(str) || "und".equals(str)) {
            return "";
        }
        Locale forLanguageTag = Locale.forLanguageTag(str);
        Locale displayLocale = Util.getDefaultDisplayLocale();
        String displayName = forLanguageTag.getDisplayName(displayLocale);
        if (TextUtils.isEmpty(displayName)) {
            return "";
        }
        try {
            // Upper-cases the first code point rather than the first char, so a surrogate pair
            // stays whole, e.g. "français" becomes "Français".
            int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
            displayName = displayName.substring(0, offsetByCodePoints).toUpperCase(displayLocale) + displayName.substring(offsetByCodePoints);
        } catch (IndexOutOfBoundsException unused) {
        }
        return displayName;
    }

    public final String getResolutionLabel(Format format) {
        int i = format.width;
        int i2 = format.height;
        // Both values must be set; either one alone gives no label.
        if (i == -1 || i2 == -1) {
            return "";
        }
        return this.resources.getString(R.string.track_label_formatter_resolution_label, new Object[]{Integer.valueOf(i), Integer.valueOf(i2)});
    }

    public final String getRoleFlagsLabel(Format format) {
        String str;
        if ((format.roleFlags & 2) != 0) {
            str = this.resources.getString(R.string.track_label_formatter_role_flags_label);
        } else {
            str = "";
        }
        if ((format.roleFlags & 4) != 0) {
            str = joinNonEmpty(str, this.resources.getString(R.string.track_label_formatter_role_flags_label_4));
        }
        if ((format.roleFlags & 8) != 0) {
            str = joinNonEmpty(str, this.resources.getString(R.string.track_label_formatter_role_flags_label_3));
        }
        // 1088 is 1024 + 64, so either bit adds the same string.
        return (format.roleFlags & 1088) != 0 ? joinNonEmpty(str, this.resources.getString(R.string.track_label_formatter_role_flags_label_2)) : str;
    }

    /**
     * Empty parts are skipped and the rest are joined pairwise through a resource format, e.g.
     * join(join(a, b), c). Parts must not be null, since length() is called on each.
     */
    public final String joinNonEmpty(String... strArr) {
        String str = "";
        for (String str2 : strArr) {
            if (str2.length() > 0) {
                if (TextUtils.isEmpty(str)) {
                    str = str2;
                } else {
                    str = this.resources.getString(R.string.track_label_formatter_join_non_empty, new Object[]{str, str2});
                }
            }
        }
        return str;
    }
}
