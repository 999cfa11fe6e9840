/*
 * Fetches two keys from separate services, caches them as a KeyPair, and turns a source string
 * into a map of per-key ciphertexts, IVs and key hashes. loadParams builds one merged request and
 * stores it in cachedRequest. getParams and refresh both subscribe through loadParams and copy the
 * result into the shared cache field. resetCache empties both keys and drops the stored request,
 * so the next loadParams builds a new one.
 */
package com.velbeno.plugin.payment;

import android.text.TextUtils;

import com.kwai.framework.model.user.QCurrentUser;

import eg2.WalletApiService;

import androidx.annotation.NonNull;

import io.reactivex.internal.functions.Functions;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

import io.reactivex.Observable;

import t52.ApiService;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import yd0.HostConfigManager;

import service.ServiceLocator;

import zf2.CacheErrorHandler;
import zf2.KeySaver;
import zf2.ParamsMerger;
import zf2.TokenSaver;

import app.crypto.CipherHelper;
import app.crypto.HexCodec;
import app.crypto.RandomUtils;

public class WalletParamsRepository {
    /**
     * Null means no request has been built since the last reset, which makes loadParams create
     * one.
     */
    public Observable<KeyPair> cachedRequest;
    public final KeyPair cache = new KeyPair();

    public void resetCache() {
        KeyPair current = cache;
        current.key2 = "";
        current.key1 = "";
        cachedRequest = null;
    }

    /**
     * 同时请求两把密钥，两者都返回后合并为一个结果
     */
    public final Observable<KeyPair> loadParams() {
        // Once a request exists, a filled cache is returned at once; otherwise the stored request
        // is returned again through share() instead of building another.
        if (cachedRequest != null) {
            if (isCacheValid()) {
                return Observable.just(cache);
            }
            return cachedRequest.share();
        }
        resetCache();
        KeyPair keyPair = new KeyPair();
        // Each key request reports its host on error and retries up to that host's configured
        // count while online. TokenSaver and KeySaver write into the local keyPair, buffer(2)
        // waits until both requests have emitted, and ParamsMerger combines the pair.
        Observable<KeyPair> request = Observable.merge(((ApiService) ServiceLocator.get(-840798238)).requestPayKey(QCurrentUser.me().getSecurityToken()).doOnError(PayErrorHandler.INSTANCE).retry(HostConfigManager.getInstance().getRetryCount("pay"), LoginStatePredicate.INSTANCE).doOnNext(new TokenSaver(keyPair)), ((WalletApiService) ServiceLocator.get(1439613878)).requestPayCheckKey().doOnError(PayCheckErrorHandler.INSTANCE).retry(HostConfigManager.getInstance().getRetryCount("pay_check"), LoginCheckPredicate.INSTANCE).doOnNext(new KeySaver(keyPair))).buffer(2).map(new ParamsMerger(this, keyPair)).doOnError(new CacheErrorHandler(this));
        cachedRequest = request;
        return request;
    }

    public void refresh() {
        // Errors go to an empty consumer, so a failed refresh leaves the cache unchanged.
        loadParams().subscribe(new Consumer() {
            @Override
            public void accept(Object obj) throws Exception {
                KeyPair pair = (KeyPair) obj;
                KeyPair current = cache;
                current.key2 = pair.key2;
                current.key1 = pair.key1;
            }
        }, Functions.emptyConsumer());
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a new instance with null fields counts as
     * invalid, just as one cleared by resetCache does.
     */
    public final boolean isCacheValid() {
        KeyPair current = this.cache;
        return !TextUtils.isEmpty(current.key2) && !TextUtils.isEmpty(current.key1);
    }

    public Observable<Map<String, String>> getParams(@NonNull final String source) {
        // Each loaded pair overwrites the shared cache before the map is built, so later
        // loadParams calls can answer from the cache.
        return loadParams().flatMap(new Function() {
            @Override
            public Object apply(Object obj) throws Exception {
                KeyPair pair = (KeyPair) obj;
                KeyPair current = cache;
                current.key1 = pair.key1;
                current.key2 = pair.key2;
                return Observable.just(encryptParams(current, source));
            }
        });
    }

    /**
     * Both hex key strings are decoded to bytes. Each key gets its own random IV: key1 with iv
     * produces e, and key2 with iv2 produces e2, both from the same data. kh and kh2 are SHA-1 hex
     * digests of the raw key bytes.
     */
    public Map<String, String> encryptParams(KeyPair keyPair, String data) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        String iv = RandomUtils.generateIv();
        byte[] key1Bytes = HexCodec.getInstance().decode(keyPair.key1);
        byte[] key2Bytes = HexCodec.getInstance().decode(keyPair.key2);
        hashMap.put("iv", iv);
        hashMap.put("e", CipherHelper.decrypt(key1Bytes, iv, data));
        String iv2 = RandomUtils.generateIv();
        hashMap.put("iv2", iv2);
        hashMap.put("e2", CipherHelper.decrypt(key2Bytes, iv2, data));
        hashMap.put("kh", DigestUtils.sha1Hex(key1Bytes));
        hashMap.put("kh2", DigestUtils.sha1Hex(key2Bytes));
        return hashMap;
    }

    public static class KeyPair {
        public String key1;
        public String key2;
    }
}
