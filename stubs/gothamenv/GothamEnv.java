// Stands in for the environment of the maker's Gotham player kit, which no registry serves: what
// the host app hands the kit at start (its player factory, the debug-report switch, the host
// delegate). The kit that would read them is not part of this build; they are only kept.
package gothamenv;

import functional.ValueSupplier;

import gotham.GothamPlayer;

import gothamhost.GothamPlayerDelegate;

public final class GothamEnv {

    public static volatile GothamPlayer.Factory playerFactory;
    public static volatile ValueSupplier debugReportSwitch;
    public static volatile GothamPlayerDelegate delegate;

    private GothamEnv() {
    }
}
