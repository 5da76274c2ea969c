/*
 * Carries a StateView from one process to another over Binder in the usual AIDL layout.
 * Stub.asInterface gives callers either the local Stub itself or a Proxy that writes the interface
 * token and the StateView into a Parcel and sends transaction code 1. On the receiving side
 * Stub.onTransact checks the token, rebuilds the StateView with StateView.CREATOR and calls the
 * subclass's updateState. ParcelUtils frames each value with an int flag so a null StateView
 * survives the trip.
 */
package app.alarm.view;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface StateStoreBridge extends IInterface {
    void updateState(StateView aState);

    abstract class Stub extends Binder implements StateStoreBridge {
        /**
         * Proxy writes it as the token, enforceInterface checks it and INTERFACE_TRANSACTION
         * returns it, so both ends must hold the same string.
         */
        private static final String DESCRIPTOR = "com.pelrano.selterix.ss3.es.projection.state.StateStoreBridge";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * A null binder gives null; a binder for which queryLocalInterface finds nothing is
         * wrapped in a new Proxy on each call.
         */
        public static StateStoreBridge asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface localInterface = obj.queryLocalInterface(DESCRIPTOR);
                if (localInterface instanceof StateStoreBridge) {
                    return (StateStoreBridge)localInterface;
                } else {
                    return new StateStoreBridge.Stub.Proxy(obj);
                }
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes from FIRST_CALL_TRANSACTION up to LAST_CALL_TRANSACTION carry an
            // interface token. Other codes are read without enforceInterface.
            if (IBinder.FIRST_CALL_TRANSACTION <= code && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }

            // INTERFACE_TRANSACTION lies above LAST_CALL_TRANSACTION, so it is answered without
            // any token check.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else {
                switch(code) {
                    case 1:
                        // Must stay in step with Proxy.updateState: code 1, then a flag-framed
                        // StateView, which arrives as null if the sender wrote flag 0.
                        this.updateState((StateView) StateStoreBridge.ParcelUtils.readParcelable(data, StateView.CREATOR));
                        // Lets the proxy's readException return without throwing.
                        reply.writeNoException();
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Used when the binder belongs to another process; each call is marshalled into a Parcel
         * and sent through remote.
         */
        private static class Proxy implements StateStoreBridge {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void updateState(StateView aState) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    // Both pooled parcels are recycled in finally, even when transact or
                    // readException throws.
                    try {
                        _data.writeInterfaceToken(Stub.DESCRIPTOR);
                        StateStoreBridge.ParcelUtils.writeParcelable(_data, aState, 0);
                        // Flags 0 makes the call two-way, so it blocks until the reply arrives.
                        this.remote.transact(1, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            // Rethrows checked exceptions such as RemoteException without declaring them
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    abstract class ParcelUtils {
        static Object readParcelable(Parcel data, Parcelable.Creator creator) {
            return readNullableParcelable(data, creator);
        }

        static void writeParcelable(Parcel data, Parcelable aParcelable, int aFlags) {
            writeNullableParcelable(data, aParcelable, aFlags);
        }

        private static Object readNullableParcelable(Parcel data, Parcelable.Creator creator) {
            // Any non-zero flag means an object follows, read entirely by the given creator.
            return data.readInt() != 0 ? creator.createFromParcel(data) : null;
        }

        private static void writeNullableParcelable(Parcel data, Parcelable aParcelable, int aFlags) {
            if (aParcelable != null) {
                data.writeInt(1);
                aParcelable.writeToParcel(data, aFlags);
            } else {
                data.writeInt(0);
            }

        }
    }
}
