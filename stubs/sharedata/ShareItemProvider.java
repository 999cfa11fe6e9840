// Stand-in for the share lib's item source, which no registry serves: gives the panel the groups
// of entries it shows, any later updates of a group (none unless it has some), and carries out the
// tap on an entry that is not a pick of a share target.
package sharedata;

import java.util.List;

import io.reactivex.Observable;
import panel.ShareGroup;
import panel.ShareItem;
import panel.ShareSection;

public interface ShareItemProvider {
    List<ShareGroup> provideGroups();

    default Observable<ShareSection> sectionUpdates() {
        return null;
    }

    default void onItemClicked(ShareItem item) {
    }
}
