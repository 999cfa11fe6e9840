package editormodel;

import io.reactivex.subjects.BehaviorSubject;

import media.QMedia;

/**
 * A picture made from the text (AIGC). Its file is merged after it is picked: the merge subject
 * gives the merged file's path once it is done.
 */
public class AIGCMedia extends QMedia {
    private static final long serialVersionUID = 1L;

    public String mMergeFilePath;
    public final transient BehaviorSubject<String> mMergeFileSubject = BehaviorSubject.create();

    /** Sets the merged file and tells who waits for it. */
    public void onMergeFileReady(String path) {
        mMergeFilePath = path;
        mMergeFileSubject.onNext(path);
    }

    /** An AIGC media whose merged file is not there yet. */
    public static boolean needCheckAIGCMergeFile(QMedia media) {
        return media instanceof AIGCMedia && ((AIGCMedia) media).mMergeFilePath == null;
    }

    public static AIGCMedia getAsAIGCQMedia(QMedia media) {
        return media instanceof AIGCMedia ? (AIGCMedia) media : null;
    }
}
