/*
 * A CountDownLatch subclass that only passes its starting count upward.
 */
package app.core.sync;

import java.util.concurrent.CountDownLatch;

public class BarrierLatch extends CountDownLatch {

	public BarrierLatch(int count) {
		super(count);
	}

}
