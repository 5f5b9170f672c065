/*
 * Contract for objects that free their held resources through release().
 */
package internal.api;

public interface Releasable {

	void release();
}
