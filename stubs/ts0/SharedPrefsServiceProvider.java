// Stands in for the host's shared preferences provider for the KDS services that the KCMP engine calls through its bridge. The engine and the
// interface it implements are not in the tree (no caller shows a member), so it has no members.
package ts0;

public final class SharedPrefsServiceProvider {
}
