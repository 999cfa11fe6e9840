package editormodel;

import android.view.View;

import com.kwai.emotionsdk.bean.EmotionInfo;

/** Asks the preview of an emotion over the panel it was picked in. */
public class EmotionPreviewEvent {
    public final View mAnchor;
    public final EmotionInfo mEmotionInfo;
    public final boolean mShow;

    public EmotionPreviewEvent(View anchor, EmotionInfo emotionInfo, boolean show) {
        mAnchor = anchor;
        mEmotionInfo = emotionInfo;
        mShow = show;
    }
}
