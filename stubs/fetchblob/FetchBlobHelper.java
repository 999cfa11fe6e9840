// Stands in for the request hook of the maker's fork of the npm module rn-fetch-blob, which no
// registry serves: it keeps the factory the fork's module builds its requests with.
package fetchblob;

import blobrequest.BlobRequestFactory;

public final class FetchBlobHelper {

    private static BlobRequestFactory requestFactory;

    private FetchBlobHelper() {
    }

    public static void setRequestFactory(BlobRequestFactory factory) {
        requestFactory = factory;
    }

    public static BlobRequestFactory getRequestFactory() {
        return requestFactory;
    }
}
