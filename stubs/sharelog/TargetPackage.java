// Stand-in for the share log proto's target package, which no registry serves: one reported user,
// why it was suggested and its 1-based place in the list.
package sharelog;

public class TargetPackage {
    public long id;
    public int reasonType;
    public int index;
}
