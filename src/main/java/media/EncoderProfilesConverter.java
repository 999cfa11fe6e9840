/*
 * Copies an EncoderProfiles, available from API 31, into an immutable EncoderProfilesProxy,
 * mapping each audio and video entry one to one in list order. Unlike the CamcorderProfile path,
 * MIME types and profile ids come straight from each entry's getters instead of being derived from
 * codec ids. An empty input list yields an empty proxy list, and default duration and recommended
 * file format pass through unchanged.
 */
package media;

import android.media.EncoderProfiles;

import androidx.camera.core.impl.EncoderProfilesProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Converter from EncoderProfiles to {@link f0_2}.
 */
public class EncoderProfilesConverter {

    @androidx.annotation.NonNull
    public static EncoderProfilesProxy convert(@androidx.annotation.NonNull EncoderProfiles profiles) {
        return EncoderProfilesProxy.ImmutableEncoderProfilesProxy.create(
                profiles.getDefaultDurationSeconds(),
                profiles.getRecommendedFileFormat(),
                convertAudioProfiles(profiles.getAudioProfiles()),
                convertVideoProfiles(profiles.getVideoProfiles()));
    }

    @androidx.annotation.NonNull
    public static List<EncoderProfilesProxy.AudioProfileProxy> convertAudioProfiles(
            @androidx.annotation.NonNull List<EncoderProfiles.AudioProfile> audioProfiles) {
        List<EncoderProfilesProxy.AudioProfileProxy> result = new ArrayList<>();
        for (EncoderProfiles.AudioProfile audioProfile : audioProfiles) {
            result.add(EncoderProfilesProxy.AudioProfileProxy.create(audioProfile.getCodec(),
                    audioProfile.getMediaType(),
                    audioProfile.getBitrate(),
                    audioProfile.getSampleRate(),
                    audioProfile.getChannels(),
                    audioProfile.getProfile()));
        }
        return result;
    }

    @androidx.annotation.NonNull
    public static List<EncoderProfilesProxy.VideoProfileProxy> convertVideoProfiles(
            @androidx.annotation.NonNull List<EncoderProfiles.VideoProfile> videoProfiles) {
        List<EncoderProfilesProxy.VideoProfileProxy> result = new ArrayList<>();
        for (EncoderProfiles.VideoProfile videoProfile : videoProfiles) {
            result.add(EncoderProfilesProxy.VideoProfileProxy.create(videoProfile.getCodec(),
                    videoProfile.getMediaType(),
                    videoProfile.getBitrate(),
                    videoProfile.getFrameRate(),
                    videoProfile.getWidth(),
                    videoProfile.getHeight(),
                    videoProfile.getProfile(),
                    8,
                    0,
                    0));
        }
        return result;
    }
}
