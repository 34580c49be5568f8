package teldevik.com.tap.orderonline.models;

import java.util.List;

/**
 * An outlet with what ordering from it needs: whether it is open, whether it takes pre-orders,
 * its delivery estimate and the minimum order amount.
 */
public class OutletModel {
    private int outletId;
    private int locationId;
    private String outletName;
    private boolean outletOpen;
    private boolean preOrder;
    private boolean onlyPreOrder;
    private String estimatedTime;
    private String minimumAmount;
    private List<PreOrderSlot> preOrderSlots;
    private String openingTime;
    private String closingTime;

    public int getOutletId() {
        return outletId;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getOutletName() {
        return outletName;
    }

    public boolean isOutletOpen() {
        return outletOpen;
    }

    public boolean isPreOrder() {
        return preOrder;
    }

    public boolean isOnlyPreOrder() {
        return onlyPreOrder;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public String getMinimumAmount() {
        return minimumAmount;
    }

    public List<PreOrderSlot> getPreOrderSlots() {
        return preOrderSlots;
    }

    /**
     * Opening and closing time of the day, "HH:mm".
     */
    public String getOpeningTime() {
        return openingTime;
    }

    public String getClosingTime() {
        return closingTime;
    }
}
