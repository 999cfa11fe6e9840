/*
 * Declares an asynchronous conversion of a list of URI strings into a list of path strings,
 * emitted through an Observable.
 */
package album2;

import java.util.List;

public interface PathResolver {

    io.reactivex.Observable<List<String>> resolvePaths(List<String> uriStrings);
}
