package app.valmedex.param;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexHorizontalImageList;

import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders images by the position of their name in orderedIds.
 */
public final class ImageOrderComparator<T> implements Comparator {
    public final List orderedIds;


    public ImageOrderComparator(List list) {

        this.orderedIds = list;
    }

    @Override
    public final int compare(Object a, Object b) {
        Object result = PatchProxy.applyTwoRefs(a, b, this, ImageOrderComparator.class, "1");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        } else {
            // Images whose name is not in the list sort last
            Integer firstIndex;
            // A duplicated name takes its first position. Names at position 1000 or beyond tie with
            // names that are not in the list.
            if (this.orderedIds.contains(((ValmeDexHorizontalImageList.ImageModel) a).getName())) {
                firstIndex = this.orderedIds.indexOf(((ValmeDexHorizontalImageList.ImageModel) a).getName());
            } else {
                firstIndex = 1000;
            }

            Integer secondIndex;
            if (this.orderedIds.contains(((ValmeDexHorizontalImageList.ImageModel) b).getName())) {
                secondIndex = this.orderedIds.indexOf(((ValmeDexHorizontalImageList.ImageModel) b).getName());
            } else {
                secondIndex = 1000;
            }

            return ComparisonsKt.compareValues(firstIndex, secondIndex);
        }
    }
}
