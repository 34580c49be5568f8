package teldevik.com.tap.orderonline.models.ordermodels;

/**
 * Body of order creation. changeAmountKey is the change the customer asked for with a cash
 * payment, or null.
 */
public class CreateOrderRequestModel {
    private String changeAmountKey;
    private boolean isPreorder;
    private String orderComment;

    public void setChangeAmountKey(String changeAmountKey) {
        this.changeAmountKey = changeAmountKey;
    }

    public void setIsPreorder(boolean isPreorder) {
        this.isPreorder = isPreorder;
    }

    public void setOrderComment(String orderComment) {
        this.orderComment = orderComment;
    }
}
