/*
 * Turns the binder handed over by the ID service into an IdInterface and reads the device ID
 * through it. It throws IllegalStateException when the binder is null or when the service says it
 * has no support.
 */
package app.idsupplier2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.kuaishou.romid.inlet.OaidBinderReader;

public class MsaIdFetcher implements OaidBinderReader {

    public final MsaIdConfig provider;

    public MsaIdFetcher(MsaIdConfig provider) {
        this.provider = provider;
    }

    @Override
    public String readOaid(IBinder binder) throws IllegalStateException, RemoteException {
        // 触发IdInterfaceStub类初始化
        int baseCode = IdInterfaceStub.BASE_CODE;
        // 针对MSA返回的IBinder对象，作识别转换
        IdInterface idInterface;
        if (binder == null) {
            idInterface = null;
        } else {
            // A binder that lives in this process returns its own IdInterface. A remote binder
            // yields null or some other type, so it is wrapped in IdInterfaceProxy.
            IInterface iInterface = binder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            if (iInterface != null && iInterface instanceof IdInterface) {
                idInterface = (IdInterface) iInterface;
            } else {
                idInterface = new IdInterfaceProxy(binder);
            }
        }

        // 校验返回的IBinder，防止空指针异常
        if (idInterface == null) {
            // Only a null binder reaches this point, because every non-null binder gets either a
            // local interface or a proxy.
            throw new IllegalStateException("MsaIdInterface is null");
        }

        // 返回失败时，需要抛出异常，标明失败原因
        if (!idInterface.isSupported()) {
            throw new IllegalStateException("MsaIdInterface#isSupported return false");
        }

        // 返回String对象，作为设备ID返回
        return idInterface.getId();
    }
}
