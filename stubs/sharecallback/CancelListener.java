// Stand-in for the share lib's cancel callback, which no registry serves: told when the user
// leaves the panel's multi-select without sending.
package sharecallback;

public interface CancelListener {
    void onCancel();
}
