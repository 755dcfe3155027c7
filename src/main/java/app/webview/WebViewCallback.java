/*
 * Declares the Binder callback through which a parameter name and a JSON string are sent to
 * another process. It is built like the forward interface: asInterface yields the local Stub or a
 * Proxy, and the Proxy writes the descriptor token and both strings before calling transact.
 * Stub.onTransact then reads them back in order and calls deliver. Unlike forward, it carries no
 * binder argument, so the exchange ends here.
 */
package app.webview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface WebViewCallback extends IInterface {
    /**
     * 跨进程回调
     *
     * @param parameter 参数字段
     * @param json      回调数据
     * @throws RemoteException 远程异常
     */
    void deliver(String parameter, String json) throws RemoteException;

    /**
     * Implement deliver in the process that should receive results, then pass the instance as the
     * callback argument of WebToMainInterface.forward.
     */
    abstract class Stub extends Binder implements WebViewCallback {
        public Stub() {
            this.attachInterface(this, "com.brameza.mobilegroup.huixinyixiaowebview.ICallBackFromMainProcessToWebViewProcessInterface");
        }

        /**
         * Returns null for a null binder, the local object when the binder lives in this process,
         * and otherwise a Proxy over it.
         */
        public static WebViewCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface("com.brameza.mobilegroup.huixinyixiaowebview.ICallBackFromMainProcessToWebViewProcessInterface");
            if (((iin != null) && (iin instanceof WebViewCallback))) {
                return ((WebViewCallback) iin);
            }
            return new Stub.Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.brameza.mobilegroup.huixinyixiaowebview.ICallBackFromMainProcessToWebViewProcessInterface";

            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                // Reads the parameter before the JSON, matching the write order in Proxy.deliver;
                // changing the order on one side alone would swap the two arguments.
                case TRANSACTION_deliver:
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.deliver(_arg0, _arg1);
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

        public static class Proxy implements WebViewCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void deliver(String parameter, String json) throws RemoteException {
                // The pooled Parcels are released in finally, whatever transact does.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brameza.mobilegroup.huixinyixiaowebview.ICallBackFromMainProcessToWebViewProcessInterface");
                    _data.writeString(parameter);
                    _data.writeString(json);
                    // This is a blocking transaction with flags 0, so the caller waits until
                    // deliver returns on the other side.
                    remote.transact(TRANSACTION_deliver, _data, _reply, 0);
                    // Rethrows an exception reported by the remote deliver.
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
         * This is the only call code for this interface, and onTransact matches it.
         */
        static final int TRANSACTION_deliver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
