// Stands in for the configuration of the maker's emotion (sticker) SDK (com.kwai.emotionsdk), which
// no registry serves: the Retrofit the SDK's requests go through (null: the app builds its own) and
// where its files are kept.
package com.kwai.emotionsdk;

import retrofit2.Retrofit;

public class EmotionConfig {

    /** Where the SDK keeps its files. */
    public static class FileConfig {
        public String rootDir;

        public String getRootDir() {
            return rootDir;
        }
    }

    public Retrofit retrofit;
    public final FileConfig fileConfig = new FileConfig();
}
