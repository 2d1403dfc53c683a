package locking;

/** The store's lock could not be taken in time. Unchecked: it is thrown from SqlFunction.invoke. */
public final class LockException extends RuntimeException {

    public LockException(String message, Throwable cause) {
        super(message, cause);
    }
}
