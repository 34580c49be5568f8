/*
 * Read-only holder filled from the booking response, exposing result and error unchanged. The
 * nested Result carries the booking's id, its transactionId and payserv_hash.
 */
package teldevik.com.tap.events.models;

import teldevik.com.tap.orderonline.models.responsemodel.ErrorModel;

/**
 * Answer of a booking: the booking's transaction, or the error that refused it.
 */
public class BookEventResponseModel {
    private Result result;
    private ErrorModel error;

    public Result getResult() {
        return result;
    }

    public ErrorModel getError() {
        return error;
    }

    /**
     * Result has no setters or constructor, so its fields are set only by reflection-based
     * deserialization.
     */
    public static class Result {
        private Integer id;
        private String transactionId;
        private String payserv_hash;

        public Integer getId() {
            return id;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getPayserv_hash() {
            return payserv_hash;
        }
    }
}
