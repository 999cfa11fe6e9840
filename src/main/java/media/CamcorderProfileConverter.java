/*
 * Turns a legacy CamcorderProfile into an immutable EncoderProfilesProxy. The profile's flat
 * fields yield exactly one audio entry and one video entry, each in its own list. MIME types and
 * the audio profile are derived from the codec ids through EncoderProfilesProxy helpers, and
 * duration and file format pass straight through.
 */
package media;

import android.media.CamcorderProfile;

import androidx.camera.core.impl.EncoderProfilesProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Converter from CamcorderProfile to {@link f0_2}.
 */
public class CamcorderProfileConverter {

    @androidx.annotation.NonNull
    public static EncoderProfilesProxy convert(@androidx.annotation.NonNull CamcorderProfile profile) {
        return EncoderProfilesProxy.ImmutableEncoderProfilesProxy.create(
                profile.duration,
                profile.fileFormat,
                convertAudioProfiles(profile),
                convertVideoProfiles(profile));
    }

    @androidx.annotation.NonNull
    public static List<EncoderProfilesProxy.AudioProfileProxy> convertAudioProfiles(@androidx.annotation.NonNull CamcorderProfile profile) {
        List<EncoderProfilesProxy.AudioProfileProxy> result = new ArrayList<>();
        // CamcorderProfile exposes no audio profile field, so the required one is looked up from
        // the codec id.
        result.add(EncoderProfilesProxy.AudioProfileProxy.create(
                profile.audioCodec,
                EncoderProfilesProxy.getAudioCodecMimeType(profile.audioCodec),
                profile.audioBitRate,
                profile.audioSampleRate,
                profile.audioChannels,
                EncoderProfilesProxy.getRequiredAudioProfile(profile.audioCodec)));
        return result;
    }

    @androidx.annotation.NonNull
    public static List<EncoderProfilesProxy.VideoProfileProxy> convertVideoProfiles(@androidx.annotation.NonNull CamcorderProfile profile) {
        List<EncoderProfilesProxy.VideoProfileProxy> result = new ArrayList<>();
        result.add(EncoderProfilesProxy.VideoProfileProxy.create(
                profile.videoCodec,
                EncoderProfilesProxy.getVideoCodecMimeType(profile.videoCodec),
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
