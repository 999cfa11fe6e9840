package app.lookup;

import kl2.f_2;

import mh2.t_2;

import nf2.e_2;

/**
 * Service interface for the user lookup request.
 */
public interface UserLookupService {
    /**
     * The query string is fixed, so every call asks for userId 1.
     */
    @f_2("look?userId=1")
    t_2<e_2<String>> queryLookup();
}
