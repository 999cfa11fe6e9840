package media;

import android.media.EncoderProfiles;

import e1.f0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Converter from EncoderProfiles to {@link f0_2}.
 */
public class EncoderProfilesConverter {

    /**
     * Callers must be on API 31 or above, where EncoderProfiles exists. ProfileConverters routes
     * only API 31 and 32 here.
     */
    @g0.a_2
    public static f0_2 convert(@g0.a_2 EncoderProfiles profiles) {
        return f0_2.b_2.h(
                profiles.getDefaultDurationSeconds(),
                profiles.getRecommendedFileFormat(),
                convertAudioProfiles(profiles.getAudioProfiles()),
                convertVideoProfiles(profiles.getVideoProfiles()));
    }

    @g0.a_2
    public static List<f0_2.a_2> convertAudioProfiles(
            @g0.a_2 List<EncoderProfiles.AudioProfile> audioProfiles) {
        List<f0_2.a_2> result = new ArrayList<>();
        // Keeps the platform's order. An empty list yields an empty result, not a failure.
        for (EncoderProfiles.AudioProfile audioProfile : audioProfiles) {
            result.add(f0_2.a_2.a(audioProfile.getCodec(),
                    audioProfile.getMediaType(),
                    audioProfile.getBitrate(),
                    audioProfile.getSampleRate(),
                    audioProfile.getChannels(),
                    audioProfile.getProfile()));
        }
        return result;
    }

    @g0.a_2
    public static List<f0_2.c_2> convertVideoProfiles(
            @g0.a_2 List<EncoderProfiles.VideoProfile> videoProfiles) {
        List<f0_2.c_2> result = new ArrayList<>();
        for (EncoderProfiles.VideoProfile videoProfile : videoProfiles) {
            // Every entry gets the fixed trailing values 8, 0, 0. Only the first seven arguments
            // come from the platform profile.
            result.add(f0_2.c_2.a(videoProfile.getCodec(),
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
