/*
 * Turns each lifecycle-style call into a call on the delegate c, passing a decoded event name
 * along with any Bundle, Context or inflation arguments. The event getters and setTarget are
 * forwarded to that delegate unchanged. The delegate is created by a(IAdInterListener). That
 * method must get a non-null listener before any other method runs, because the rest read the
 * field without a null check and would throw NullPointerException.
 */
package com.baidu.mobads.sdk.internal.a;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

// Forwards host callbacks to the delegate as named events.
public class e implements a {

    private c a;

    public void a(IAdInterListener listener) {
        // A null listener leaves the current delegate in place, so an earlier one stays in use.
        boolean hasListener = listener != null;
        if (hasListener) {
            c created = c.a(listener, this);
            this.a = created;
        }

    }

    /**
     * Decodes with the same arguments as f(), but also passes the Bundle to the delegate.
     */
    public void b(@Nullable Bundle savedInstanceState) {
        byte[] encoded = new byte[]{};
        short key = 126;
        String type = StringDecodeKt.decodeString(encoded, key);
        this.a.a(type, savedInstanceState);
    }

    public void c() {
        c delegate = this.a;
        byte[] encoded = new byte[]{};
        short key = 187;
        String type = NativeStringDecoder.decodeString(encoded, key);
        delegate.a(type);
    }

    public void d() {
        c delegate = this.a;
        byte[] encoded = new byte[]{};
        short key = 166;
        String type = NativeStringDecoder.decodeString(encoded, key);
        delegate.a(type);
    }

    public void e() {
        c delegate = this.a;
        byte[] encoded = new byte[]{};
        short key = 40;
        String type = StringDecodeKt.decodeString(encoded, key);
        delegate.a(type);
    }

    public void f() {
        c delegate = this.a;
        byte[] encoded = new byte[]{};
        short key = 126;
        String type = StringDecodeKt.decodeString(encoded, key);
        delegate.a(type);
    }

    public void g() {
        c delegate = this.a;
        byte[] encoded = new byte[]{};
        short key = 54;
        String type = NativeStringDecoder.decodeString(encoded, key);
        delegate.a(type);
    }

    @Override
    public int getCode() {
        return this.a.getCode();
    }

    @Override
    public Map<String, Object> getData() {
        return this.a.getData();
    }

    @Override
    @NonNull
    public IAdInterListener getDelegator() {
        return this.a.getDelegator();
    }

    @Override
    public String getMessage() {
        return this.a.getMessage();
    }

    @Override
    public Object getTarget() {
        return this.a.getTarget();
    }

    @Override
    public String getType() {
        return this.a.getType();
    }

    @Override
    public void setTarget(Object target) {
        this.a.setTarget(target);
    }

    /**
     * The Context is forwarded unchanged as the only argument after the name.
     */
    public void a(Context context) {
        c delegate = this.a;
        byte[] encoded = new byte[]{};
        short key = 47;
        String type = NativeStringDecoder.decodeString(encoded, key);
        delegate.a(type, context);
    }

    public void b() {
        c delegate = this.a;
        byte[] encoded = new byte[]{};
        short key = 49;
        String type = NativeStringDecoder.decodeString(encoded, key);
        delegate.a(type);
    }

    public void a(@Nullable Bundle outState) {
        c delegate = this.a;
        byte[] encoded = new byte[]{};
        short key = 93;
        String type = StringDecodeKt.decodeString(encoded, key);
        delegate.a(type, outState);
    }

    @Nullable
    public View a(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        c delegate = this.a;
        byte[] encoded = new byte[]{};
        short key = 72;
        String type = StringDecodeKt.decodeString(encoded, key);
        Object result = delegate.a(type, inflater, container, savedInstanceState);
        // A delegate result is returned only when it is a View; anything else, including null,
        // gives null.
        boolean isView = result instanceof View;
        if (!isView) {
            result = null;
        }
        return (View)result;
    }

    public void a() {
        c delegate = this.a;
        byte[] encoded = new byte[]{};
        short key = 167;
        String type = StringDecodeKt.decodeString(encoded, key);
        delegate.a(type);
    }

    /**
     * Returns null without reading its arguments, so a d listener given this object as its handler
     * stores null back into the event data.
     */
    @Override
    public Object handleEvent(String type, String message, Object[] args) {
        return null;
    }
}
