package teldevik.com.tap.orderonline.models.responsemodel;

/**
 * Envelope of every single-object server answer: {"result": ...} on success and
 * {"error": {"developerCode": ..., "message": ...}} on failure.
 */
public class BaseObjectResponseModel<T> {
    public T result;
    public ErrorModel error;
}
