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
     * @param iCallBackFromMainProcessToWebViewProcess 回调
     * @throws RemoteException 远程异常
     */
    void forward(java.lang.String key, java.lang.String value, WebViewCallback iCallBackFromMainProcessToWebViewProcess) throws RemoteException;
    abstract class WebToMainStub extends android.os.Binder implements WebToMainInterface {

        public WebToMainStub() {
            this.attachInterface(this, "com.brameza.mobilegroup.huixinyixiaowebview.IWebviewProcessToMainProcessInterface");
        }

        public static WebToMainInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface("com.brameza.mobilegroup.huixinyixiaowebview.IWebviewProcessToMainProcessInterface");
            if (((iin != null) && (iin instanceof WebToMainInterface))) {
                return ((WebToMainInterface) iin);
            }
            return new WebToMainStub.WebToMainProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            String descriptor = "com.brameza.mobilegroup.huixinyixiaowebview.IWebviewProcessToMainProcessInterface";
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case TRANSACTION_forward:
                    data.enforceInterface(descriptor);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    WebViewCallback _arg2;
                    _arg2 = WebViewCallback.CallbackStub.asInterface(data.readStrongBinder());
                    this.forward(_arg0, _arg1, _arg2);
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

        public static class WebToMainProxy implements WebToMainInterface {
            public IBinder remote;

            public WebToMainProxy(IBinder remote) {
                this.remote = remote;
            }


            @Override
            public void forward(String s, String s1, WebViewCallback iCallBack) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brameza.mobilegroup.huixinyixiaowebview.IWebviewProcessToMainProcessInterface");
                    _data.writeString(s);
                    _data.writeString(s1);
                    _data.writeStrongBinder((((iCallBack != null)) ? (iCallBack.asBinder()) : (null)));
                    remote.transact(TRANSACTION_forward, _data, _reply, 0);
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

        static final int TRANSACTION_forward = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
