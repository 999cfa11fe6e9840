package media;

import android.media.CamcorderProfile;

import e1.f0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Converter from CamcorderProfile to {@link f0_2}.
 */
public class CamcorderProfileConverter {

    @g0.a_2
    public static f0_2 convert(@g0.a_2 CamcorderProfile profile) {
        return f0_2.b_2.h(
                profile.duration,
                profile.fileFormat,
                convertAudioProfiles(profile),
                convertVideoProfiles(profile));
    }

    @g0.a_2
    public static List<f0_2.a_2> convertAudioProfiles(@g0.a_2 CamcorderProfile profile) {
        List<f0_2.a_2> result = new ArrayList<>();
        // A CamcorderProfile holds a single audio setting, so the list always has exactly one
        // entry. Media type and profile come from the codec through f0_2, since CamcorderProfile
        // has no such fields.
        result.add(f0_2.a_2.a(
                profile.audioCodec,
                f0_2.g(profile.audioCodec),
                profile.audioBitRate,
                profile.audioSampleRate,
                profile.audioChannels,
                f0_2.a(profile.audioCodec)));
        return result;
    }

    @g0.a_2
    public static List<f0_2.c_2> convertVideoProfiles(@g0.a_2 CamcorderProfile profile) {
        List<f0_2.c_2> result = new ArrayList<>();
        // This list also has exactly one entry. Here -1 fills the profile slot that the
        // EncoderProfiles path reads from the platform.
        result.add(f0_2.c_2.a(
                profile.videoCodec,
                f0_2.f(profile.videoCodec),
                profile.videoBitRate,
                profile.videoFrameRate,
                profile.videoFrameWidth,
                profile.videoFrameHeight,
                -1,
                8,
                0,
                0));
        return result;
    }
}
