/*
 * Builds and sends a request once a KeyPair arrives. A fresh map holds the SMS code and the
 * SHA-512 hex digest of the password, the client appends its own parameters, and
 * AccountApi.resetPassword sends the map. Each mapped response passes through
 * LoginSourceOneConsumer.
 */
package app.account.login;

import java.security.KeyPair;
import java.util.HashMap;
import java.util.Objects;

import org.apache.commons.codec.digest.DigestUtils;

import app.account2.AccountApi;

import network.ResponseMapper;

import io.reactivex.functions.Function;

import service.ServiceLocator;

public final class SmsLoginFunction implements Function {
    public final AccountLoginRepository repository;

    public final String smsCode;
    public final String password;

    public SmsLoginFunction(AccountLoginRepository accountLoginRepository, String smsCode, String password) {
        this.repository = accountLoginRepository;
        this.smsCode = smsCode;
        this.password = password;
    }

    @Override
    public final Object apply(Object obj) {
        AccountLoginRepository accountLoginRepository = this.repository;
        String smsCode = this.smsCode;
        String password = this.password;
        KeyPair keyPair = (KeyPair) obj;
        Objects.requireNonNull(accountLoginRepository);
        // A new map is built on every call, so no caller-owned map is changed here.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("smsCode", smsCode);
        hashMap.put("password", DigestUtils.sha512Hex(password));
        accountLoginRepository.client.appendParams(hashMap);
        return ((AccountApi) ServiceLocator.get(1559932927)).resetPassword(hashMap).map(new ResponseMapper<>()).doOnNext(new LoginSourceOneConsumer(accountLoginRepository));
    }
}
