package internal.api.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * An abstraction for an Api call task.
 */
public abstract class ApiCallTask {
	/**
	 * Fixed at construction. ResultCallTask rejects auto-resolving methods when this is 2.
	 */
	public final int type;

	/**
	 * Converts a RemoteException into a Status.
	 *
	 * @param exception The remote exception.
	 * @return The resulting Status.
	 */
	public static Status toStatus(RemoteException exception) {
		String name = exception.getClass().getSimpleName();
		String localizedMessage = exception.getLocalizedMessage();
		// A RemoteException with message "x" gives "RemoteException: x". A null message becomes
		// the text "null". The status code is always 19.
		String message = name + ": " + localizedMessage;
		return new Status(19, message);
	}

	/**
	 * Creates the ApiCallTask with the given type.
	 *
	 * @param type the type of the task
	 */
	public ApiCallTask(int type) {
		this.type = type;
	}

	/**
	 * Fails the task with the given exception.
	 *
	 * @param exception The exception.
	 */
	public abstract void fail(@NonNull Exception exception);

	/**
	 * Completes the task.
	 *
	 * @param model The result holder.
	 * @param value The boolean value.
	 */
	public abstract void complete(@NonNull AdViewModel model, boolean value);

	/**
	 * Executes the task.
	 *
	 * @param binding The dialog agreement binding.
	 * @throws DeadObjectException
	 */
	public abstract void execute(DialogAgreementBinding binding) throws DeadObjectException;

	/**
	 * Fails the task with the given status.
	 *
	 * @param status The status.
	 */
	public abstract void failWithStatus(@NonNull Status status);
}
