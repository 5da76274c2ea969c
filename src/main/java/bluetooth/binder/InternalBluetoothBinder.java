/*
 * Defines a cross-process interface with eleven calls that take device ids, device types,
 * commands, timeouts and listeners, and carries the Binder code for both ends. A caller gets an
 * instance from Stub.asInterface. It returns the service object itself when that object lives in
 * the same process, and otherwise a Proxy2 that writes each call into a Parcel and sends it with a
 * numeric code. On the service side, Stub.onTransact reads the code, unpacks the arguments in the
 * same order, calls the matching abstract method and writes the reply. ParcelUtils gives both ends
 * the same null-flag encoding for Parcelable arguments.
 */
package bluetooth.binder;

import app.alarm.view.StateStoreBridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.pelrano.selterix.data.model.aildwrapper.DeviceTypeWrapper;
import com.pelrano.selterix.data.model.db.CarType;

import app.device3.CommandWrapper;

/**
 * None of these methods declare RemoteException, so Proxy2 passes transport failures to the caller
 * as undeclared exceptions.
 */
public interface InternalBluetoothBinder extends IInterface {
    void addListener(StateStoreBridge listener, String id);

    void configure(CommandWrapper commandWrapper);

    void connect(String id);

    void disconnect(String id);

    boolean registerDevice(String id, DeviceTypeWrapper type, long timeout);

    void removeListener(StateStoreBridge listener, String id);

    void sendCommand(String id, DeviceTypeWrapper type, int command);

    void setEnabled(boolean enabled);

    void setTimeout(String id, long delay);

    void unpair(String id);

    void updateVehicle(String id, String vehicleId, CarType type);

    /**
     * A service subclasses Stub and implements the interface methods, and onTransact calls them.
     * The call codes used here must match those in Proxy2: sendCommand 1, connect 2, setTimeout 3,
     * disconnect 4, updateVehicle 5, setEnabled 6, registerDevice 7, addListener 8, removeListener
     * 9, unpair 10, configure 11.
     */
    public static abstract class Stub extends Binder implements InternalBluetoothBinder {

        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface in the same
            // process finds it, letting asInterface skip the proxy.
            attachInterface(this, "com.pelrano.selterix.IInternalBluetoothBinder");
        }

        /**
         * Each method writes the interface token, then its arguments in a fixed order, and makes a
         * synchronous transact with its code. It then calls readException, which rethrows any
         * exception the service wrote in place of writeNoException.
         */
        private static class Proxy2 implements InternalBluetoothBinder {
            /**
             * The binder of the service, which receives every transact call.
             */
            private IBinder remote;

            Proxy2(IBinder obj) {
                this.remote = obj;
            }

            public void connect(String adress) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.pelrano.selterix.IInternalBluetoothBinder");
                    _data.writeString(adress);
                    // Flags 0 makes the call block until the service has written the reply, so the
                    // reply can be read straight after.
                    remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    // The finally block recycles both parcels whether transact succeeded or threw.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void disconnect(String adress) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.pelrano.selterix.IInternalBluetoothBinder");
                    _data.writeString(adress);
                    remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public IBinder asBinder() {
                return remote;
            }

            /**
             * Uses code 7 and is the only call whose reply carries a value after the exception
             * header: an int where any nonzero value means true. For example, a service reply of 1
             * gives true and 0 gives false.
             */
            public boolean registerDevice(String adress, DeviceTypeWrapper deviceType, long timeout) {
                boolean _result = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.pelrano.selterix.IInternalBluetoothBinder");
                    _data.writeString(adress);
                    // Writes a 1 flag and the object, or only a 0 when deviceType is null, so a
                    // null type reaches the service as null.
                    ParcelUtils.writeParcelable(_data, deviceType, 0);
                    _data.writeLong(timeout);
                    remote.transact(7, _data, _reply, 0);
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the address, then the type, then the command, in the same order that case 1
             * in onTransact reads them.
             */
            public void sendCommand(String adress, DeviceTypeWrapper deviceType, int command) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.pelrano.selterix.IInternalBluetoothBinder");
                    _data.writeString(adress);
                    ParcelUtils.writeParcelable(_data, deviceType, 0);
                    _data.writeInt(command);
                    remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setEnabled(boolean enabled) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.pelrano.selterix.IInternalBluetoothBinder");
                    // The boolean goes over as an int, 1 or 0, and case 6 turns any nonzero value
                    // back into true.
                    _data.writeInt(enabled ? 1 : 0);
                    remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void setTimeout(String adress, long delay) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.pelrano.selterix.IInternalBluetoothBinder");
                    _data.writeString(adress);
                    _data.writeLong(delay);
                    remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void unpair(String adress) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.pelrano.selterix.IInternalBluetoothBinder");
                    _data.writeString(adress);
                    remote.transact(10, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void addListener(StateStoreBridge listener, String id) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.pelrano.selterix.IInternalBluetoothBinder");
                    // Sends the listener's binder, which the service turns back into a
                    // StateStoreBridge through StateStoreBridge.Stub.asInterface.
                    _data.writeStrongInterface(listener);
                    _data.writeString(id);
                    remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void removeListener(StateStoreBridge listener, String id) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.pelrano.selterix.IInternalBluetoothBinder");
                    _data.writeStrongInterface(listener);
                    _data.writeString(id);
                    remote.transact(9, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void configure(CommandWrapper command) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.pelrano.selterix.IInternalBluetoothBinder");
                    ParcelUtils.writeParcelable(_data, command, 0);
                    remote.transact(11, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void updateVehicle(String id, String vehicleId, CarType type) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.pelrano.selterix.IInternalBluetoothBinder");
                    _data.writeString(id);
                    _data.writeString(vehicleId);
                    ParcelUtils.writeParcelable(_data, type, 0);
                    remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                } catch (RemoteException e) {
                    throw rethrow(e);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * A null binder gives null. A binder that has a local InternalBluetoothBinder under this
         * descriptor gives that object, and any other binder is wrapped in a new Proxy2.
         */
        public static InternalBluetoothBinder asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.pelrano.selterix.IInternalBluetoothBinder");
            if (iin == null || !(iin instanceof InternalBluetoothBinder)) {
                return new Proxy2(obj);
            }
            return (InternalBluetoothBinder) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only call codes FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION must carry the
            // token; system codes such as the descriptor query arrive without one.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                // enforceInterface throws a SecurityException when the token at the start of the
                // parcel does not match this descriptor, so a call meant for another interface is
                // rejected before any argument is read.
                data.enforceInterface("com.pelrano.selterix.IInternalBluetoothBinder");
            }
            switch (code) {
                case 1:
                    // Java evaluates arguments from left to right, so these inline reads take the
                    // string, the type and the int in the order Proxy2 wrote them.
                    sendCommand(data.readString(), (DeviceTypeWrapper) ParcelUtils.readParcelable(data, DeviceTypeWrapper.CREATOR), data.readInt());
                    // Every handled call writes the no-exception header, because Proxy2 always
                    // calls readException before reading anything else.
                    reply.writeNoException();
                    return true;
                case 2:
                    connect(data.readString());
                    reply.writeNoException();
                    return true;
                case 3:
                    setTimeout(data.readString(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 4:
                    disconnect(data.readString());
                    reply.writeNoException();
                    return true;
                case 5:
                    updateVehicle(data.readString(), data.readString(), (CarType) ParcelUtils.readParcelable(data, CarType.CREATOR));
                    reply.writeNoException();
                    return true;
                case 6:
                    setEnabled(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 7:
                    boolean _result;
                    String _arg0 = data.readString();
                    DeviceTypeWrapper _arg1 = (DeviceTypeWrapper) ParcelUtils.readParcelable(data, DeviceTypeWrapper.CREATOR);
                    long _arg2 = data.readLong();
                    _result = registerDevice(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    // The result goes after the exception header, which is where registerDevice in
                    // Proxy2 reads it.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 8:
                    // If the listener's binder belongs to this process, asInterface returns the
                    // listener object itself rather than a proxy.
                    addListener(app.alarm.view.StateStoreBridge.Stub.asInterface(data.readStrongBinder()), data.readString());
                    reply.writeNoException();
                    return true;
                case 9:
                    removeListener(app.alarm.view.StateStoreBridge.Stub.asInterface(data.readStrongBinder()), data.readString());
                    reply.writeNoException();
                    return true;
                case 10:
                    unpair(data.readString());
                    reply.writeNoException();
                    return true;
                case 11:
                    configure((CommandWrapper) ParcelUtils.readParcelable(data, CommandWrapper.CREATOR));
                    reply.writeNoException();
                    return true;
                // Answers with the descriptor only, with no exception header.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.pelrano.selterix.IInternalBluetoothBinder");
                    return true;
                default:
                    // Any other code goes to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * A class declared inside an interface is implicitly public and static. The two public helpers
     * forward to the nullable pair, and both ends of the Binder call use them.
     */
    abstract class ParcelUtils {

        static Object readParcelable(Parcel in, Parcelable.Creator creator) {
            return ParcelUtils.readNullable(in, creator);
        }

        static void writeParcelable(Parcel out, Parcelable parcelable, int flags) {
            ParcelUtils.writeNullable(out, parcelable, flags);
        }

        private static Object readNullable(Parcel in, Parcelable.Creator creator) {
            // A flag of 0 means the object was null, and nothing more is read for it. Any other
            // flag means the object's fields follow and are read by the creator.
            if (in.readInt() != 0) {
                return creator.createFromParcel(in);
            }
            return null;
        }

        /**
         * The int flag always comes first, so readNullable can tell a null object from a present
         * one before it reads any fields.
         */
        private static void writeNullable(Parcel parcel, Parcelable parcelable, int i) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, i);
                return;
            }
            parcel.writeInt(0);
        }
    }
}
