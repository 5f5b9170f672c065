/*
 * Declares an unchecked exception that carries only a message string.
 */
package app.core.exception;

public class ValidationException extends RuntimeException {

	public ValidationException(String message) {
		super(message);
	}

}
