// Stands in for the KCube tab framework's tab listener (the framework is not in the tree): told when
// a child tab of a container asks to be shown.
package ce0;

public interface TabListener {

    void onSelectRequest(TabNode child);
}
