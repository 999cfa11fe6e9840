// Stand-in for the share log proto's share package, which no registry serves: the list a report
// is about, its action and the targets reported.
package sharelog;

public class SharePackage {
    public String listId = "";
    public int action;
    public TargetPackage[] targets = new TargetPackage[0];
}
