/*
 * As a Callable, finds the index in an adapter list of the first item whose path equals a target
 * path, logging the hit, or returns -1 when no item matches.
 */
package album.viewmodel2;

import app.media.AlbumItem;
import app.startup2.LogOptFlag;
import com.velbeno.utility.KLogger;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.Callable;

public final class QMediaPositionFinder implements Callable<Integer> {
    public final List adapterList;
    public final String path;

    public QMediaPositionFinder(List list, String path) {
        this.adapterList = list;
        this.path = path;
    }

    @Override
    public final Integer call() {
        List<AlbumItem> list = this.adapterList;
        String targetPath = this.path;
        Intrinsics.checkNotNullParameter(list, "$adapterList");

        for (int i = 0; i < list.size(); i++) {
            // areEqual accepts nulls, so a null target matches the first item with a null path.
            // Example: paths [x, y, y] with target y returns 1.
            if (Intrinsics.areEqual(list.get(i).getPath(), targetPath)) {
                if (LogOptFlag.logOptFlag != 0) {
                    KLogger.a("ElveNorViewModel", "getQMediaPositionByPath init: " + i + " " + targetPath);
                }
                return i;
            }
        }
        return -1;
    }
}
