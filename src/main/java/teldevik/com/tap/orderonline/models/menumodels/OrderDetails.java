/*
 * Gathers an order's choices from the choice of outlet through to checkout: the constructors fix
 * the service, outlet, locality and pre-order flag, and setters later add the slot, the address,
 * the cart and the created order. Some fields, such as city, minimumAmount and payment_mode, have
 * only setters, and locationId has neither a getter nor a setter, so they can be written but not
 * read back through this class.
 */
package teldevik.com.tap.orderonline.models.menumodels;

import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.PreOrderSlot;
import teldevik.com.tap.orderonline.models.responsemodel.CreateOrderResponseModel;

/**
 * What the user chose before the menu: the service (1 pickup, 2 delivery), the outlet and
 * locality, for a pre-order its slot, and the delivery address. Kept in the preferences as JSON.
 */
public class OrderDetails {
    private int serviceId;
    private int outletId;
    private Integer locationId;
    private boolean isPreorder;
    private OutletModel outletModel;
    private PreOrderSlot preOrderSlot;
    private String city;
    private String suggestedLocations;
    /**
     * Primitive long, so an order with no address chosen reads 0, not null.
     */
    private long brandUserAddressId;
    private Double minimumAmount;
    private Integer payment_mode;
    private Cart cart;
    private CreateOrderResponseModel createOrderResponseModel;

    /**
     * Leaves every field at its default: service and outlet 0, flags false, objects null.
     */
    public OrderDetails() {
    }

    public OrderDetails(int serviceId, int outletId, Integer locationId, boolean isPreorder) {
        this.serviceId = serviceId;
        this.outletId = outletId;
        this.locationId = locationId;
        this.isPreorder = isPreorder;
    }

    /**
     * Delegates to the four-argument constructor first, then adds the outlet; without the chained
     * call the other four fields would stay at their defaults.
     */
    public OrderDetails(int serviceId, int outletId, Integer locationId, boolean isPreorder, OutletModel outletModel) {
        this(serviceId, outletId, locationId, isPreorder);
        this.outletModel = outletModel;
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getOutletId() {
        return outletId;
    }

    /**
     * Reads the flag fixed by a constructor; there is no setter, so it changes only by building a
     * new object.
     */
    public boolean isPreorder() {
        return isPreorder;
    }

    public PreOrderSlot getPreOrderSlot() {
        return preOrderSlot;
    }

    public void setPreOrderSlot(PreOrderSlot preOrderSlot) {
        this.preOrderSlot = preOrderSlot;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSuggestedLocations() {
        return suggestedLocations;
    }

    public void setSuggestedLocations(String suggestedLocations) {
        this.suggestedLocations = suggestedLocations;
    }

    public long getBrandUserAddressId() {
        return brandUserAddressId;
    }

    public void setBrandUserAddressId(long brandUserAddressId) {
        this.brandUserAddressId = brandUserAddressId;
    }

    public OutletModel getOutletModel() {
        return outletModel;
    }

    public void setMinimumAmount(Double minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public void setPayment_mode(Integer payment_mode) {
        this.payment_mode = payment_mode;
    }

    public Cart getCart() {
        return cart;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    public CreateOrderResponseModel getCreateOrderResponseModel() {
        return createOrderResponseModel;
    }

    public void setCreateOrderResponseModel(CreateOrderResponseModel createOrderResponseModel) {
        this.createOrderResponseModel = createOrderResponseModel;
    }
}
