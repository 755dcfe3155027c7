/*
 * Defines a one-method Binder interface that carries a key string, a value string and a callback
 * binder across processes. Callers get an instance from asInterface, which returns the local Stub
 * when the binder lives in the same process and otherwise a Proxy. The Proxy writes the arguments
 * into a Parcel and calls transact. On the receiving side, Stub.onTransact reads them back in the
 * same order and calls forward. The descriptor string must be identical in the constructor,
 * asInterface, onTransact and the Proxy, or the interface token check fails.
 */
package app.webview;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface WebToMainInterface extends IInterface {
    /**
     * 数据转发到主进程。
     *
     * @param key 数据键
     * @param value 数据
     * @param callback 回调
     * @throws RemoteException 远程异常
     */
    void forward(java.lang.String key, java.lang.String value, WebViewCallback callback) throws RemoteException;
    /**
     * Subclass this in the receiving process and implement forward. The constructor registers this
     * object under the descriptor so that queryLocalInterface can find it.
     */
    abstract class Stub extends android.os.Binder implements WebToMainInterface {

        public Stub() {
            this.attachInterface(this, "com.brameza.mobilegroup.huixinyixiaowebview.IWebviewProcessToMainProcessInterface");
        }

        /**
         * A null binder gives null. A binder in this process that already implements the interface
         * is returned as is, with no Parcel round trip. Any other binder is wrapped in a new
         * Proxy.
         */
        public static WebToMainInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface("com.brameza.mobilegroup.huixinyixiaowebview.IWebviewProcessToMainProcessInterface");
            if (((iin != null) && (iin instanceof WebToMainInterface))) {
                return ((WebToMainInterface) iin);
            }
            return new Stub.Proxy(obj);
        }

        /**
         * INTERFACE_TRANSACTION is answered with the descriptor, TRANSACTION_forward is unpacked
         * and dispatched, and any other code falls through to Binder's default handling.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            String descriptor = "com.brameza.mobilegroup.huixinyixiaowebview.IWebviewProcessToMainProcessInterface";
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case TRANSACTION_forward:
                    // Throws SecurityException if the token written by writeInterfaceToken does
                    // not match this descriptor.
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    WebViewCallback _arg2;
                    // A null binder becomes a null callback here, so forward implementations must
                    // accept null.
                    _arg2 = WebViewCallback.Stub.asInterface(data.readStrongBinder());
                    this.forward(_arg0, _arg1, _arg2);
                    // Writes the no-exception header that Proxy.forward's readException reads.
                    reply.writeNoException();
                    return true;
                default:
                    break;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements WebToMainInterface {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }


            @Override
            public void forward(String key, String value, WebViewCallback callback) throws RemoteException {
                // Both Parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brameza.mobilegroup.huixinyixiaowebview.IWebviewProcessToMainProcessInterface");
                    _data.writeString(key);
                    _data.writeString(value);
                    // Sends the callback's binder so the receiver can call back into this process;
                    // null is written when no callback is given.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // Flags 0 make this a blocking call that waits for the reply.
                    remote.transact(TRANSACTION_forward, _data, _reply, 0);
                    // Rethrows any exception the remote side reported in the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

        /**
         * Call codes are scoped to each interface, so WebViewCallback using the same value does
         * not clash with this one.
         */
        static final int TRANSACTION_forward = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
