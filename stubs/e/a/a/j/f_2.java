/* Stand-in for the OpenVPN client library's service binder interface (shrunk name e.a.a.j.f_2). Own code written from its callers. */
package e.a.a.j;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The VPN service's binder interface: C stops the VPN. */
public interface f_2 extends IInterface {
    String DESCRIPTOR = "de.blinkt.openvpn.core.IOpenVPNServiceInternal";
    int TRANSACTION_C = IBinder.FIRST_CALL_TRANSACTION;

    boolean C(boolean replaceConnection) throws RemoteException;

    /** The service side; queryLocalInterface finds it in the same process. */
    abstract class a_2 extends Binder implements f_2 {
        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_C) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            boolean result = C(data.readInt() != 0);
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        /** The proxy that transacts C over a binder. */
        public static class a_3 implements f_2 {
            public final IBinder remote;

            public a_3(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean C(boolean replaceConnection) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(replaceConnection ? 1 : 0);
                    remote.transact(TRANSACTION_C, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
