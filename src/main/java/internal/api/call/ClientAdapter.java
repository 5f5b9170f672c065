/*
 * Connection callbacks adapter that only keeps a DialogAgreementBinding and overrides no callback
 * method itself.
 */
package internal.api.call;

import shaded.services.client.core.internal.support.Connection;

public final class ClientAdapter implements Connection.ConnectionCallbacks {
    public final DialogAgreementBinding client;

    public ClientAdapter(DialogAgreementBinding client) {
        this.client = client;
    }
}
