/*
 * Collects the fields of an order-creation body through setters only, with no getters, so it is
 * filled and then handed on whole.
 */
package teldevik.com.tap.orderonline.models.ordermodels;

import java.util.List;

import teldevik.com.tap.orderonline.models.PreOrderSlot;

/**
 * Body of order creation. changeAmountKey is the change the customer asked for with a cash
 * payment, or null.
 */
public class CreateOrderRequestModel {
    private String changeAmountKey;
    private boolean isPreorder;
    private String orderComment;
    /**
     * Holds a single PreOrderSlot, left null unless the setter supplies one.
     */
    private PreOrderSlot preOrderSlots;
    private OrderCustomer orderCustomer;
    private List<OrderPayment> orderPayments;

    public void setChangeAmountKey(String changeAmountKey) {
        this.changeAmountKey = changeAmountKey;
    }

    public void setIsPreorder(boolean isPreorder) {
        this.isPreorder = isPreorder;
    }

    public void setOrderComment(String orderComment) {
        this.orderComment = orderComment;
    }

    public void setPreOrderSlots(PreOrderSlot preOrderSlots) {
        this.preOrderSlots = preOrderSlots;
    }

    public void setOrderCustomer(OrderCustomer orderCustomer) {
        this.orderCustomer = orderCustomer;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show in this
     * request.
     */
    public void setOrderPayments(List<OrderPayment> orderPayments) {
        this.orderPayments = orderPayments;
    }
}
