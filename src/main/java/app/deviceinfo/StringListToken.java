package app.deviceinfo;

import java.util.List;

import uj.a_2;

/**
 * Lets getPrefValue read the IPv6 path list as a list of strings.
 */
public final class StringListToken extends a_2<List<? extends String>> {
}
