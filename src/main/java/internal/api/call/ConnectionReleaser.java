/*
 * Runnable that releases a DialogAgreementBinding when run, so the release can be posted to a
 * handler or executor.
 */
package internal.api.call;

public final class ConnectionReleaser implements Runnable {
    public final DialogAgreementBinding client;

    public ConnectionReleaser(DialogAgreementBinding client) {
        this.client = client;
    }

    @Override
    public final void run() {
        this.client.release();
    }
}
