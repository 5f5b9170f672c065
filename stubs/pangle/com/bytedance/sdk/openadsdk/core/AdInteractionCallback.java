// Stand-in for the Pangle SDK's own missing internals: the AIDL listener of a rewarded/full-screen
// ad's interaction that another process registers (written from its caller,
// multipro.aidl.callback2.AdCallbackBroadcaster: the calls it hands on by event name).
package com.bytedance.sdk.openadsdk.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AdInteractionCallback extends IInterface {
    void onAdShow() throws RemoteException;

    void onAdClick() throws RemoteException;

    void onAdClose() throws RemoteException;

    void onVideoComplete() throws RemoteException;

    void onVideoError() throws RemoteException;

    void onResult(boolean verified, int amount, String name, int code, String message) throws RemoteException;

    void onResultWithData(boolean verified, int type, Bundle extra) throws RemoteException;

    void onSkippedVideo() throws RemoteException;

    void onRelease() throws RemoteException;
}
