package unnamed;

/** A JSON document (or apps.json) that cannot be read; the message says where and why. */
public final class JsonParseException extends RuntimeException {
    public JsonParseException(String message) {
        super(message);
    }
}
