/*
 * Logs one JSON event per value from the resource-load subject. The event holds status success or
 * fail from the boolean, duration as ServerClock.now() minus the presenter's loadStartTime, and
 * so_already_loaded from soLoaded. For example, true with now() at 1500 and a start of 1000 gives
 * status success and duration 500.
 */
package app.qrcode.scan;

import io.reactivex.functions.Consumer;
import logging.Logger;
import clock.ServerClock;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * so 加载结果埋点
 */
public final
class SoLoadResultConsumer implements Consumer {
    public final QRScanInitPresenter initPresenter;

    public SoLoadResultConsumer(QRScanInitPresenter initPresenter) {
        this.initPresenter = initPresenter;
    }

    @Override
    public final void accept(Object obj) {
        QRScanInitPresenter presenter = this.initPresenter;
        long startTime = presenter.loadStartTime;
        boolean alreadyLoaded = presenter.soLoaded;
        boolean booleanValue = (Boolean) obj;
        HashMap hashMap = new HashMap();
        hashMap.put("status", booleanValue ? "success" : "fail");
        hashMap.put("duration", "" + (ServerClock.now() - startTime));
        hashMap.put("so_already_loaded", alreadyLoaded + "");
        Logger.info("QRCodeScanSoLoadResult", new Gson().toJson(hashMap));
    }
}
