/*
 * Minimal paged-result contract: the items of one page and whether more pages follow.
 */
package paging;

import java.util.List;

public interface Pageable<MODEL> {
    boolean hasMore();

    List<MODEL> getItems();
}
