/*
 * Plain holder of two mutable PayOrder references, first and second.
 */
package internal.api.call;

public class ListenerPair<A, L> {
    public PayOrder first;
    public PayOrder second;
}
