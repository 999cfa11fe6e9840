/*
 * Maps freshly fetched keys onto the repository's cached keys, then emits the parameters the
 * repository builds from those keys and the stored params string.
 */
package com.velbeno.plugin.payment;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class TokenParamsMapper implements Function {
    public final WalletParamsRepository owner;
    public final String params;

    public TokenParamsMapper(WalletParamsRepository walletParamsRepository, String params) {
        this.owner = walletParamsRepository;
        this.params = params;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) throws Exception {
        WalletParamsRepository.CachedKeys cachedKeys = (WalletParamsRepository.CachedKeys) obj;
        // Updates the repository's existing keys object in place, so anything holding owner.keys
        // sees the new token and secret.
        WalletParamsRepository.CachedKeys current = this.owner.keys;
        current.token = cachedKeys.token;
        current.secretKey = cachedKeys.secretKey;
        // Emits a single-item Observable rather than the bare result.
        return Observable.just(this.owner.buildParams(current, this.params));
    }
}
