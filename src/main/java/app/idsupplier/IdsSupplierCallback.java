/*
 * Turns a bound service's IBinder into an IdsSupplier and returns its ID. A same-process
 * implementation found by queryLocalInterface is used directly; otherwise calls go over the binder
 * through IdsSupplierProxy.
 */
package app.idsupplier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.kuaishou.romid.inlet.OaidBinderReader;

/**
 * <p>标题：IdsSupplierCallback </p>
 * <p>说明：从 IdsSupplier 服务的 Binder 中读取 ID。</p>
 */
public class IdsSupplierCallback implements OaidBinderReader {

    public final CreatorIdsProvider provider;

    public IdsSupplierCallback(CreatorIdsProvider provider) {
        this.provider = provider;
    }

    @Override
    public String readOaid(IBinder iBinder) throws IllegalStateException, RemoteException {
        // 读取该字段会触发 IdsSupplierStub 的类初始化
        int version = IdsSupplierStub.VERSION;
        IdsSupplier idsSupplier;
        // A null binder leads to the IllegalStateException below rather than a
        // NullPointerException.
        if (iBinder == null) {
            idsSupplier = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.android.creator.IdsSupplier");
            if (queryLocalInterface != null && queryLocalInterface instanceof IdsSupplier) {
                idsSupplier = (IdsSupplier) queryLocalInterface;
            } else {
                idsSupplier = new IdsSupplierProxy(iBinder);
            }
        }
        if (idsSupplier == null) {
            throw new IllegalStateException("IdsSupplier is null");
        }
        // Any RemoteException from the remote call, such as a dead service process, propagates to
        // the caller.
        return idsSupplier.getId();
    }

}
