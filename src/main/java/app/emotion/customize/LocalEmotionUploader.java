/*
 * flatMap step of the upload chain: it takes the compressed or original file and returns the
 * upload call, built from the configured emotion type, the adapter's multipart image part and the
 * literal "emotion_local", which equals the adapter's localTag.
 */
package app.emotion.customize;

import app.emotion.network.EmotionApiClient;

import com.kwai.emotionsdk.EmotionSdk;

import io.reactivex.functions.Function;

import java.io.File;

/**
 * 上传压缩后的本地图片
 */
public final class LocalEmotionUploader implements Function {
    public final EmotionAdapter adapter;

    public LocalEmotionUploader(EmotionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object apply(Object o) {
        File file = (File) o;
        return EmotionApiClient.getInstance().getApi().uploadEmotion(EmotionSdk.getInstance().getConfig().uploadConfig.emotionType, adapter.buildImagePart(file.getAbsolutePath()), "emotion_local");
    }
}
