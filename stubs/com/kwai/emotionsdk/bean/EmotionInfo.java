// Stands in for an emotion (sticker) of the maker's emotion SDK (com.kwai.emotionsdk), which no
// registry serves: its id, its small image URLs and the codes that stand for it in text.
package com.kwai.emotionsdk.bean;

import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;
import java.util.List;

public class EmotionInfo implements Serializable {

    /** The text codes of an emotion in one language. */
    public static class EmotionCode implements Serializable {
        public String mLanguage;
        public List<String> mCode;
    }

    public String mId;
    public List<CDNUrl> mEmotionImageSmallUrl;
}
