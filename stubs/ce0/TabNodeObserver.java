// Stands in for the KCube tab framework's node observer (the framework is not in the tree): told
// which child a container node wants selected.
package ce0;

public interface TabNodeObserver {

    void onSelect(int index);
}
