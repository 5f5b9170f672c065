// Stand-in for the carried Play services client API's holder of a connection's listener that
// ConnectionFailRunnable tells of a failed connection.
package internal.api.call;

public class ConnectionFailHolder {
    public WorkerThreadListener listener;
}
