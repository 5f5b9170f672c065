package internal.api.call;

import androidx.annotation.Nullable;

/**
 * ListenerHolder holds a reference to a listener and its key.
 *
 * @param <L> The type of the listener
 */


public final class ListenerHolder<L> {
    /**
     * Both fields are volatile so a write on one thread is seen by readers on other threads
     * without locking.
     */
    @Nullable
    public volatile Object listener;
    @Nullable
    public volatile ListenerKey key;

    public static final class ListenerKey<L> {
        public Object listener;
        public String listenerType;

        /**
         * Indicates whether an object is equal to this one on the basis of reference equality.
         *
         * @param o The object being compared to.
         * @return Whether an object is reference equal on {@code listener} and equal on listenerType
         */
        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ListenerKey)) {
                return false;
            }
            ListenerKey<?> otherListenerKey = (ListenerKey<?>) o;
            // Listeners compare by identity, so distinct but equal listeners give distinct keys. A
            // null listenerType throws NullPointerException.
            return (listener == otherListenerKey.listener) && listenerType.equals(otherListenerKey.listenerType);
        }

        /**
         * Gets a hash code for this object using identity for {@code listener}.
         *
         * @return hash using object identity
         */
        @Override
        public int hashCode() {
            // Consistent with equals: identity hash for listener, value hash for listenerType.
            return 31 * System.identityHashCode(listener) + listenerType.hashCode();
        }
    }
}
