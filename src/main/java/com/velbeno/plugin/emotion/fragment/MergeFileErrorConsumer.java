package com.velbeno.plugin.emotion.fragment;

import editorutil.EditorLogger;
import io.reactivex.functions.Consumer;

/** Logs a failed merge of an AIGC picture's file; the comment is then not sent. */
public final class MergeFileErrorConsumer implements Consumer<Throwable> {
    public static final MergeFileErrorConsumer INSTANCE = new MergeFileErrorConsumer();

    private MergeFileErrorConsumer() {
    }

    @Override
    public void accept(Throwable throwable) {
        EditorLogger.get().info("EmotionFloatEditorFragment", "AIGC merge file failed: " + throwable);
    }
}
