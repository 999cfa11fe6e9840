/*
 * Function form of the getParams step: given a loaded KeyPair, it copies both keys into the owning
 * repository's shared cache. It then emits the parameter map for the stored source as a one-item
 * Observable, which suits flatMap.
 */
package com.velbeno.plugin.payment;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public class WalletResultMapper implements Function {
    public final WalletParamsRepository owner;
    public final String source;

    @Override
    public Object apply(Object obj) throws Exception {
        WalletParamsRepository.KeyPair keyPair = (WalletParamsRepository.KeyPair) obj;
        WalletParamsRepository repository = this.owner;
        WalletParamsRepository.KeyPair current = repository.cache;
        current.key2 = keyPair.key2;
        current.key1 = keyPair.key1;
        return Observable.just(repository.encryptParams(current, this.source));
    }

    public WalletResultMapper(WalletParamsRepository repository, String source) {
        this.owner = repository;
        this.source = source;
    }
}
