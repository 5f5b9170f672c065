/*
 * Stands for the Kuaishou ad SDK's play card's jump state (its interaction kind, order and result): nothing happened (com.kwad.components.core.q.a in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.components.core.q;

public final class a {
    private static final a INSTANCE = new a();
    private boolean pending;
    private int kind;
    private int order;

    public static a rS() {
        return INSTANCE;
    }

    public boolean rY() {
        return pending;
    }

    public void aO(boolean pending) {
        this.pending = pending;
    }

    public boolean rU() {
        return false;
    }

    public boolean rW() {
        return false;
    }

    public int rX() {
        return kind;
    }

    public void aE(int kind) {
        this.kind = kind;
    }

    public void aD(int order) {
        this.order = order;
    }

    public int rT() {
        return order;
    }

    public void clear() {
        pending = false;
        kind = 0;
        order = 0;
    }
}
