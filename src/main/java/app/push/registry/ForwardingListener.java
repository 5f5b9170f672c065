/*
 * Adapts a listener returned by n0 to n0.pgla by passing each callback and its arguments unchanged
 * to the wrapped delegate, and returns the delegate's map from ooOO0o00 as is.
 */
package app.push.registry;

import java.util.Map;

import ms.bz.bd.c.Pgl.m0;
import ms.bz.bd.c.Pgl.n0;

public final class ForwardingListener implements n0.pgla {
    public final n0.pgla delegate;

    public ForwardingListener(m0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void o0ooo(String token) {
        delegate.o0ooo(token);
    }

    @Override
    public void oOoOO00O(String error) {
        delegate.oOoOO00O(error);
    }

    @Override
    public Map<String, String> ooOO0o00(String token, byte[] data) {
        return delegate.ooOO0o00(token, data);
    }
}
