/*
 * Second step of a credential login. It receives the KeyPair emitted by LoginClient.fetchKeyPair
 * and writes the user id, a SHA-512 hex digest of the password and, when a key pair is present,
 * the Base64 public key into the caller's map. The client then adds its own parameters, and the
 * map is sent through AccountApi.resetByToken. Each response is mapped by ResponseMapper and
 * passes through LoginSourceTwoConsumer before reaching the subscriber.
 */
package app.account.login;

import java.security.KeyPair;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.codec.digest.DigestUtils;

import app.account2.AccountApi;

import com.google.common.io.BaseEncoding;

import network.ResponseMapper;

import io.reactivex.functions.Function;

import service.ServiceLocator;

public final class PasswordLoginFunction implements Function {
    public final AccountLoginRepository repository;

    public final Map params;
    public final String userId;

    public final String password;

    public PasswordLoginFunction(AccountLoginRepository accountLoginRepository, Map map, String userId, String password) {
        this.repository = accountLoginRepository;
        this.params = map;
        this.userId = userId;
        this.password = password;
    }

    @Override
    public final Object apply(Object obj) {
        AccountLoginRepository accountLoginRepository = this.repository;
        Map map = this.params;
        String userId = this.userId;
        String password = this.password;
        KeyPair keyPair = (KeyPair) obj;
        Objects.requireNonNull(accountLoginRepository);
        map.put("userId", userId);
        // Only the digest goes into the request map; the plain password stays in this object's
        // field.
        map.put("password", DigestUtils.sha512Hex(password));
        // A null key pair leaves publicKey out of the map instead of failing.
        if (keyPair != null) {
            map.put("publicKey", BaseEncoding.base64().encode(keyPair.getPublic().getEncoded()));
        }
        accountLoginRepository.client.appendParams(map);
        return ((AccountApi) ServiceLocator.get(1559932927)).resetByToken(map).map(new ResponseMapper<>()).doOnNext(new LoginSourceTwoConsumer(accountLoginRepository));
    }
}
