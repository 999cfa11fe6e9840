package media;

import android.media.CamcorderProfile;
import android.media.EncoderProfiles;
import android.os.Build;

import androidx.camera.core.impl.EncoderProfilesProxy;

/**
 * Converters from {@link CamcorderProfile} and {@link EncoderProfiles} to {@link f0_2}.
 */
public final class ProfileConverters {

    /**
     * Converts from a {@link CamcorderProfile} to a {@link f0_2}.
     */
    @androidx.annotation.NonNull
    public static EncoderProfilesProxy fromCamcorderProfile(@androidx.annotation.NonNull CamcorderProfile profile) {
        // This works on any API level, unlike fromEncoderProfiles.
        return CamcorderProfileConverter.convert(profile);
    }

    /**
     * Converts from {@link EncoderProfiles} to a {@link f0_2}.
     *
     * @throws RuntimeException if called on an API level below 31.
     */
    @androidx.annotation.NonNull
    public static EncoderProfilesProxy fromEncoderProfiles(@androidx.annotation.NonNull EncoderProfiles profiles) {
        // Test the higher level first. Checking 31 first would send API 33 and above to the older
        // converter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return androidx.camera.core.impl.compat.EncoderProfilesProxyCompat.from(profiles);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return EncoderProfilesConverter.convert(profiles);
            }
            // EncoderProfiles exists only from API 31, so below that there is no converter to
            // choose.
            throw new RuntimeException("Unable to call from(EncoderProfiles) on API "
                    + Build.VERSION.SDK_INT + ". Version 31 or higher required." + "");
        }
    }

}
