package teldevik.com.tap.events.models;

/**
 * Answer of a booking's validation. result.status: 1 = not paid yet, 2 = paid and booked,
 * 3 = failed.
 */
public class ValidateApiResponseModel {
    public Result result;

    public static class Result {
        public int status;
    }
}
