/*
 * Receiving side of a callback interface: onTransact unpacks incoming Binder transactions into
 * calls to notifyValues or notifyBundle, which a concrete subclass must implement. The stub
 * registers itself under a descriptor in its constructor. Each handled call checks the caller's
 * interface token before it reads any argument.
 */
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.natives.codec.strings.NativeStringDecoder;

public interface ICallbackService extends IInterface{

    void notifyValues(int intValue, long longValue, boolean booleanValue, float floatValue, double doubleValue, String stringValue);

    void notifyBundle(int intValue, Bundle bundleValue);

    abstract class CallbackServiceStub extends Binder implements ICallbackService{


        public CallbackServiceStub() {
            // Registering here lets queryLocalInterface on this binder return the object itself to
            // callers in the same process.
            this.attachInterface(this, NativeStringDecoder.decodeString(new byte[]{}, 139));
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            String descriptor = NativeStringDecoder.decodeString(new byte[]{}, 18);

            // Code 1 maps to notifyValues and code 2 to notifyBundle. INTERFACE_TRANSACTION
            // answers with the descriptor, and any other code falls to Binder's default handling.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;

                case 1:
                    data.enforceInterface(descriptor);
                    // Arguments must be read in the order the sender wrote them: int, long, a
                    // boolean sent as an int (non-zero is true), float, double, string. Any other
                    // order would misread the parcel.
                    notifyValues(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(), data.readDouble(), data.readString());
                    break;

                case 2:
                    data.enforceInterface(descriptor);
                    // A leading int says whether a Bundle follows. Zero gives null, and any other
                    // value parses the Bundle from the rest of the parcel.
                    notifyBundle(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    break;

                default:
                    return super.onTransact(code, data, reply, flags);

            }

            // Both handled codes end here and write an empty exception header, so the caller's
            // readException sees success.
            reply.writeNoException();
            return true;
        }



    }

}
