// Stand-in for com.bytedance.dr.impl.BaseServiceOaidApi, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;

import com.bytedance.bdtracker.OaidServiceConnector;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceBinderCall;
import com.bytedance.bdtracker.ServiceCaller;
import com.bytedance.dr.OaidApi;

/**
 * An {@link OaidApi} that reads the id from a vendor's bound service. Subclasses give the intent
 * (createIntent or buildIntent) and the way to ask the service (getResultConverter, createConverter
 * or createCallback).
 */
public abstract class BaseServiceOaidApi<T> implements OaidApi {
    protected final String servicePackage;

    public BaseServiceOaidApi(String servicePackage) {
        this.servicePackage = servicePackage;
    }

    public Intent createIntent(Context context) {
        return null;
    }

    public Intent buildIntent(Context context) {
        return null;
    }

    public ServiceCaller.ResultConverter<T, String> getResultConverter() {
        return null;
    }

    public OaidServiceConnector.ServiceResultConverter<T, String> createConverter() {
        return null;
    }

    public ServiceBinderCall.Callback<T, String> createCallback() {
        return null;
    }

    @Override
    public boolean support(Context context) {
        return context != null && PackageUtils.isPackageInstalled(context, servicePackage);
    }

    @Override
    public OaidApi.Result getOaid(Context context) {
        Intent intent = createIntent(context);
        if (intent == null) {
            intent = buildIntent(context);
        }
        String value;
        if (getResultConverter() != null) {
            value = new ServiceCaller<>(context, intent, getResultConverter()).call();
        } else if (createConverter() != null) {
            value = new OaidServiceConnector<>(context, intent, createConverter()).execute();
        } else if (createCallback() != null) {
            value = new ServiceBinderCall<>(context, intent, createCallback()).call();
        } else {
            value = null;
        }
        OaidApi.Result result = new OaidApi.Result();
        result.oaid = value;
        return result;
    }
}
