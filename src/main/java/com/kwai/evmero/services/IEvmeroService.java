/*
 * Binder interface for the log service, written by hand. Proxy2 is the client side: it packs
 * arguments into a Parcel and sends them to a remote binder. Stub is the server side: it unpacks
 * them in onTransact and calls the matching method. Both sides must agree on the descriptor
 * string, the argument order and the transaction codes, which are 1 for addLog, 2 for flush and 3
 * for updateConfig.
 */
package com.kwai.evmero.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Evmero Service 的接口定义。
 *
 */
public interface IEvmeroService extends IInterface {

    void addLog(byte[] data, int eventType) throws RemoteException;

    void updateConfig(String configJson) throws RemoteException;

    void flush() throws RemoteException;

    static abstract class Stub extends Binder implements IEvmeroService {

        public static final int DEFAULT_CODE = 0;

        public static class Proxy2 implements IEvmeroService {

            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void addLog(byte[] data, int eventType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token lets enforceInterface in onTransact reject parcels meant for
                    // another interface.
                    _data.writeInterfaceToken("com.kwai.evmero.services.IEvmeroService");
                    _data.writeByteArray(data);
                    _data.writeInt(eventType);
                    // Code 1 equals FIRST_CALL_TRANSACTION, which the Stub matches. Flags 0 make
                    // the call synchronous, so the caller blocks until the service returns.
                    this.remote.transact(1, _data, _reply, 0);
                    // Rethrows on this side any exception the service wrote into the reply.
                    _reply.readException();
                } finally {
                    // Recycled in finally, so the pooled parcels are returned even when transact
                    // throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateConfig(String config) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.kwai.evmero.services.IEvmeroService");
                    _data.writeString(config);
                    // Code 3 pairs with FIRST_CALL_TRANSACTION + 2 in onTransact, not with the
                    // order in which the methods are declared.
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void flush() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.kwai.evmero.services.IEvmeroService");
                    // Code 2 pairs with FIRST_CALL_TRANSACTION + 1, and no arguments follow the
                    // token.
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }

        // Binder对象的身份标识
        public Stub() {
            attachInterface(this, "com.kwai.evmero.services.IEvmeroService");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query without calling any method.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.kwai.evmero.services.IEvmeroService");
                    return true;
                case FIRST_CALL_TRANSACTION: {
                    data.enforceInterface("com.kwai.evmero.services.IEvmeroService");
                    // Reads in the order Proxy2 wrote: the byte array first, then the event type.
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    this.addLog(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 1: {
                    data.enforceInterface("com.kwai.evmero.services.IEvmeroService");
                    this.flush();
                    reply.writeNoException();
                    return true;
                }
                case FIRST_CALL_TRANSACTION + 2: {
                    data.enforceInterface("com.kwai.evmero.services.IEvmeroService");
                    String arg0 = data.readString();
                    this.updateConfig(arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes fall through to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
