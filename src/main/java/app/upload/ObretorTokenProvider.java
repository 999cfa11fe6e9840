/*
 * TokenSource that always returns the one ObretorToken given at construction, and returns null
 * from fetchResumeInfo for every key, so no resume data is offered.
 */
package app.upload;

import app.obretor.ObretorToken;
import app.obretor.TokenSource;

public class ObretorTokenProvider implements TokenSource {
    public final ObretorToken obretorToken;

    public ObretorTokenProvider(ObretorToken obretorToken2) {
        this.obretorToken = obretorToken2;
    }

    @Override
    public ObretorToken fetchResumeInfo(String str) {
        return null;
    }

    @Override
    public ObretorToken fetchObretorToken() {
        return this.obretorToken;
    }
}
