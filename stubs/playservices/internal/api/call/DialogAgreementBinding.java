// Stand-in for the carried Play services client API's connection to one client: the client it holds,
// released by disconnecting it.
package internal.api.call;

import internal.api.Api;

public class DialogAgreementBinding {
    public Api.Client holder;

    public void release() {
        if (holder != null) {
            holder.disconnect("released");
        }
    }
}
