package teldevik.com.tap.ordertracking.models;

import java.util.List;

import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;

/**
 * An order as the order calls describe it; ltOrderId is the id the user and the tracking screen
 * see. states are the steps of its service, stateIndex the one reached; rating is null until
 * feedback is given.
 */
public class OrderMetaData {
    private String ltOrderId;
    private Double amount;
    private int serviceType;
    private String outletName;
    private long createdAt;
    private int itemCount;
    private String orderState;
    private int stateIndex;
    private List<String> states;
    private Integer rating;
    private BrandUserAddressResponseDTO address;

    public String getLtOrderId() {
        return ltOrderId;
    }

    public Double getAmount() {
        return amount;
    }

    public int getServiceType() {
        return serviceType;
    }

    public String getOutletName() {
        return outletName;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getOrderState() {
        return orderState;
    }

    public int getStateIndex() {
        return stateIndex;
    }

    public List<String> getStates() {
        return states;
    }

    public Integer getRating() {
        return rating;
    }

    public BrandUserAddressResponseDTO getAddress() {
        return address;
    }
}
