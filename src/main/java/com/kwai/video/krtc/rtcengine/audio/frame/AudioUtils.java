/*
 * Static helpers for an AAC encoding path: thread and device strings for logs, joining two
 * buffers, building an AAC-LC MediaFormat, and writing the 7-byte ADTS header that goes before a
 * raw AAC frame. createAdtsHeader gets its sampling-frequency index from getSampleRateIndex.
 */
package com.kwai.video.krtc.rtcengine.audio.frame;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import app.startup2.LogOptFlag;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioUtils {

    public static String getThreadInfo() {
        Thread t = Thread.currentThread();
        return "@[name=" + t.getName() + ", id=" + t.getId() + ", priority=" + t.getPriority() + "]";
    }

    public static String getDeviceName(){
        String model = Build.MODEL;
        String brand = Build.BRAND;

        // Returns an empty string unless both brand and model are present and non-empty, giving
        // the form brand(model).
        if(model != null && !model.isEmpty() && brand != null && !brand.isEmpty()){
            return brand + "(" + model + ")";
        }
        return "";
    }


    public static void logDeviceInfo(String tag) {
        if (LogOptFlag.logOptFlag != 0) {
            String release = Build.VERSION.RELEASE;
            String brand = Build.BRAND;
            String device = Build.DEVICE;
            String id = Build.ID;
            String hardware = Build.HARDWARE;
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String product = Build.PRODUCT;
        }
    }

    public static ByteBuffer concatBuffers(ByteBuffer buffer1,
                                           ByteBuffer buffer2) {
        // Each buffer is copied from its position to its limit, e.g. an encoder output with a
        // non-zero offset adds only its payload.
        ByteBuffer audioData = ByteBuffer.allocate(buffer1.remaining() + buffer2.remaining());
        // Each put reads its source up to the limit, so neither input has bytes remaining
        // afterwards; flip then exposes the joined bytes from position 0.
        audioData.put(buffer1);
        audioData.put(buffer2);
        audioData.flip();

        return audioData;
    }

    public static int getSampleRateIndex(int sampleRate) {
        // 15 is returned for any rate not listed; for example, 44100 gives 4 and 48000 gives 3,
        // matching the ADTS sampling-frequency index.
        int index = 15;
        switch (sampleRate) {
            case 7350: {
                index = 12;
                break;
            }
            case 8000: {
                index = 11;
                break;
            }
            case 11025: {
                index = 10;
                break;
            }
            case 12000: {
                index = 9;
                break;
            }
            case 16000: {
                index = 8;
                break;
            }
            case 22050: {
                index = 7;
                break;
            }
            case 24000: {
                index = 6;
                break;
            }
            case 32000: {
                index = 5;
                break;
            }
            case 44100: {
                index = 4;
                break;
            }
            case 48000: {
                index = 3;
                break;
            }
            case 64000: {
                index = 2;
                break;
            }
            case 88200: {
                index = 1;
                break;
            }
            case 96000: {
                index = 0;
                break;
            }
        }
        return index;
    }

    public static MediaFormat createAudioFormat(int sampleRate, int channelCount, int maxBitRate) {
        MediaFormat mediaFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC,
                sampleRate, channelCount);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, maxBitRate);
        mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
        mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
        // Fixes the profile to AAC Low Complexity; the bitrate is used as given, in bits per
        // second.
        mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        return mediaFormat;
    }

    public static ByteBuffer createAdtsHeader(int aacSize,int aacProfile, int sampleRate, int channel) {
        int sampleRateIndex = getSampleRateIndex(sampleRate);
        int adtsLenth = aacSize + 7;// payload plus the 7-byte ADTS header
        ByteBuffer bb = ByteBuffer.allocateDirect(7);
        bb.order(ByteOrder.nativeOrder());
        // 0xFF 0xF1 is the ADTS sync word followed by MPEG-4, layer 0 and no CRC, which is why the
        // header is 7 bytes.
        bb.put((byte) (0xFF));
        bb.put((byte) (0xF1));
        // Worked example for aacSize 100, profile 2 (LC), 44100 Hz and 2 channels: the length is
        // 107, and bytes 2 to 5 come out as 0x50, 0x80, 0x0D and 0x7F.
        bb.put((byte) (((aacProfile - 1) << 6) + (sampleRateIndex << 2) + (channel >> 2)));
        // The 13-bit frame length is split: its top 2 bits go here, the middle 8 bits in the next
        // byte, and the low 3 bits in the one after that.
        bb.put((byte) (((channel & 3) << 6) + (adtsLenth >> 11)));
        bb.put((byte) ((adtsLenth & 0x7FF) >> 3));
        bb.put((byte) (((adtsLenth & 7) << 5) + 0x1F));
        bb.put((byte) 0xFC);
        // Only the position is rewound; the limit stays at the capacity of 7, so a reader gets the
        // whole header.
        bb.position(0);
        return bb;
    }

}
