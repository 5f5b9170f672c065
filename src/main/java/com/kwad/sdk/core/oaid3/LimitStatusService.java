/*
 * A proxy for a remote Binder service that is queried for two values, a boolean flag and an
 * identifier string. Both methods send only an interface token under transaction code 1 and differ
 * only in the token and in how the reply is read. Both recycle their parcels in finally.
 */
package com.kwad.sdk.core.oaid3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.codec.strings.StringDecodeKt;

public interface LimitStatusService extends IInterface {
    public static final class LimitStatusProxy implements LimitStatusService {
        private IBinder binder;

        @Override
        public final IBinder asBinder() {
            return this.binder;
        }

        public LimitStatusProxy(IBinder iBinder) {
            this.binder = iBinder;
        }

        public final boolean isTrackingAllowed() {
            // Starts as false, and that value is returned when the transaction or the reply read
            // throws.
            boolean z = false;
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(StringDecodeKt.decodeString(new byte[]{}, 146));
                this.binder.transact(1, parcel, parcel2, 0);
                parcel2.readException();
                // A reply int of 0 maps to true and any other value leaves false, so a reply of 1,
                // for example, returns false.
                if (parcel2.readInt() == 0) {
                    z = true;
                }
            } catch (Exception e) {
            } finally {
                parcel.recycle();
                parcel2.recycle();
            }
            return z;
        }

        public final String getIdentifier() {
            String string;
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(StringDecodeKt.decodeString(new byte[]{}, 0));
                // This uses the same transaction code 1 as isTrackingAllowed, but reads the reply
                // as a string instead of an int.
                this.binder.transact(1, parcel, parcel2, 0);
                parcel2.readException();
                string = parcel2.readString();
            } catch (Exception e) {
                // Null here covers a failed transaction, a remote exception or a failed read
                // alike.
                string = null;
            } finally {
                parcel.recycle();
                parcel2.recycle();
            }
            return string;
        }
    }
}
