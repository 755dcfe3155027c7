package storage;

/**
 * Thrown when a key has no value in a KeyValueStore.
 */
public class MissingKeyException extends Exception {
    public MissingKeyException(String key) {
        super("no value for " + key);
    }
}
