/*
 * Turns the generated key pair into the reset request. It fills the parameter map with the hashed
 * new password, the public key, the device model, a signed timestamp, the reset token and, when
 * present, the auth token. It then returns the AccountApi reset call, which flatMap subscribes to.
 */
package account.password;

import util.StringUtils2;

import app.account2.AccountApi;

import com.google.common.io.BaseEncoding;

import com.kwai.framework.accountsecurity.AccountSecurityHelper;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.codec.digest.DigestUtils;

import app.context.AppContextHolder;
import io.reactivex.functions.Function;
import service.ServiceLocator;

public final class PasswordResetFunction implements Function {
    public final ResetPasswordPresenter presenter;
    public final Map params;

    public PasswordResetFunction(ResetPasswordPresenter resetPasswordPresenter, Map map) {
        this.presenter = resetPasswordPresenter;
        this.params = map;
    }

    @Override // ph2.o_2
    public final Object apply(Object obj) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        ResetPasswordPresenter resetPasswordPresenter = this.presenter;
        Map map = this.params;
        KeyPair keyPair = (KeyPair) obj;
        Objects.requireNonNull(resetPasswordPresenter);
        // The same millisecond timestamp is both signed into secret and sent as raw, so both
        // entries must come from this one value.
        String valueOf = String.valueOf(System.currentTimeMillis());
        // Only the SHA-512 hex digest of the typed password goes into the map.
        map.put("password", DigestUtils.sha512Hex(resetPasswordPresenter.passwordEdit.getText().toString()));
        map.put("publicKey", BaseEncoding.base64().encode(keyPair.getPublic().getEncoded()));
        map.put("deviceName", AppContextHolder.model);
        map.put("secret", AccountSecurityHelper.sign(keyPair.getPrivate(), valueOf));
        map.put("raw", valueOf);
        map.put("resetToken", resetPasswordPresenter.resetToken);
        // authToken is injected with injectIfPresent, so a null or empty value leaves the key out.
        if (!StringUtils2.isEmpty(resetPasswordPresenter.authToken)) {
            map.put("authToken", resetPasswordPresenter.authToken);
        }
        return ((AccountApi) ServiceLocator.get(1559932927)).resetByTokenLogined(map);
    }
}
