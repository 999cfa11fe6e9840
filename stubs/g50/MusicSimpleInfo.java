// Stand-in for the post SDK's music answer (no registry serves the SDK): a music id and its type.
package g50;

public class MusicSimpleInfo implements java.io.Serializable {
    public String mMusicId;
    public int mMusicType;

    public MusicSimpleInfo(String musicId, int musicType) {
        mMusicId = musicId;
        mMusicType = musicType;
    }
}
