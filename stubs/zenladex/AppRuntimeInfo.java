// Stands in for the host's app runtime info that the KCMP engine calls through its bridge. The engine and the
// interface it implements are not in the tree (no caller shows a member), so it has no members.
package zenladex;

public final class AppRuntimeInfo {
}
