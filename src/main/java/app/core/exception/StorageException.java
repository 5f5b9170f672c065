/*
 * Declares an unchecked exception that carries only a message string.
 */
package app.core.exception;

public class StorageException extends RuntimeException {

	public StorageException(String message) {
		super(message);
	}

}
