package app.valmedex.param;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexHorizontalImageList;

import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders images by the position of their id in orderedIds.
 */
public final class ImageOrderComparator<T> implements Comparator {
    public final List orderedIds;


    public ImageOrderComparator(List list) {

        this.orderedIds = list;
    }

    @Override
    public final int compare(Object a, Object b) {
        Object result = PatchProxy.applyTwoRefs(a, b, (Object) this, ImageOrderComparator.class, "1");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        } else {
            // Images whose id is not in the list sort last
            Integer firstIndex;
            // A duplicated id takes its first position. Ids at position 1000 or beyond tie with
            // ids that are not in the list.
            if (this.orderedIds.contains(((ValmeDexHorizontalImageList.ImageModel) a).getId())) {
                firstIndex = this.orderedIds.indexOf(((ValmeDexHorizontalImageList.ImageModel) a).getId());
            } else {
                firstIndex = 1000;
            }

            Integer secondIndex;
            if (this.orderedIds.contains(((ValmeDexHorizontalImageList.ImageModel) b).getId())) {
                secondIndex = this.orderedIds.indexOf(((ValmeDexHorizontalImageList.ImageModel) b).getId());
            } else {
                secondIndex = 1000;
            }

            return ComparisonsKt.compareValues(firstIndex, secondIndex);
        }
    }
}
