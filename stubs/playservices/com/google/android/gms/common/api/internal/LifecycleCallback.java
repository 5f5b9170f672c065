// Stand-in for Play services' activity-lifecycle callback base that internal.api.call.DialogCancelCallback
// extends: no lifecycle fragment is attached here.
package com.google.android.gms.common.api.internal;

public abstract class LifecycleCallback {
}
