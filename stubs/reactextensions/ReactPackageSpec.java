// Stands in for the React Native fork's package marker (package reactextensions), which no
// registry serves: the packages the fork's host registers are marked with it; it adds no members.
package reactextensions;

public interface ReactPackageSpec {
}
