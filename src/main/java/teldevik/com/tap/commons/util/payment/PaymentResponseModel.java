package teldevik.com.tap.commons.util.payment;

import java.util.List;

/**
 * Answer of the payment-vendors call. callback and webhook are paths under the API's /v1; payserv
 * is the payment page's full address.
 */
public class PaymentResponseModel {
    private List<PaymentModesPresenter> vendors;
    private String callback;
    private String webhook;
    private String payserv;

    public List<PaymentModesPresenter> getVendors() {
        return vendors;
    }

    public String getCallback() {
        return callback;
    }

    public String getWebhook() {
        return webhook;
    }

    public String getPayserv() {
        return payserv;
    }
}
