/*
 * Empty base class with no fields or behavior of its own.
 */
package internal.api.call;

public class ListenerBase {

}
