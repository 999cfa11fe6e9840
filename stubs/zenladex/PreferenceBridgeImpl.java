// Stands in for the host's preferences access that the KCMP engine calls through its bridge. The engine and the
// interface it implements are not in the tree (no caller shows a member), so it has no members.
package zenladex;

public final class PreferenceBridgeImpl {
}
