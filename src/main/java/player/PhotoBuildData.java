package player;

import com.kwai.video.wayne.player.builder.WayneBuildData;

/** Build data of a player made for one photo's media; tag names it in the player's logs. */
public class PhotoBuildData extends WayneBuildData {

    public final String tag;

    public PhotoBuildData(String tag) {
        this.tag = tag;
    }
}
