/*
 * Declares an unchecked exception that carries only a message string.
 */
package app.core.exception;

public class AppRuntimeException extends RuntimeException {

	public AppRuntimeException(String message) {
		super(message);
	}

}
