// Stand-in for the album's data item, which the tree names only under the invented package wr1:
// the live-photo clip page's state LiveData carries it and nothing reads its fields.
package wr1;

public class AlbumDataItem {
}
