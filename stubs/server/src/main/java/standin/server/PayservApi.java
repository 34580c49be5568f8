// Stand-in for the brand's backend server and the PayServe payment gateway, which can't be had
// here. The gateway is a billing service: it never takes a payment and always answers unpaid.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The payment vendors of a module (from the data file) and the gateway's payment page.
 */
public class PayservApi {
    private final JsonObject payment;

    public PayservApi(State state) {
        this.payment = state.data("payment");
    }

    public void register(Router router) {
        router.add("GET", "/v1/payserv/getVendors", request -> {
            if (request.query("moduleName") == null) {
                throw new ApiError(400, "E400", "moduleName is required");
            }
            JsonObject result = payment.deepCopy();
            // Online ordering has its own vendors (cash on delivery with change to bring).
            JsonElement orderOnline = result.remove("orderOnlineVendors");
            if ("orderonline".equals(request.query("moduleName"))) {
                result.add("vendors", orderOnline);
            }
            result.addProperty("payserv", request.baseUrl() + "/payserv/pay");
            return result;
        });
        // The gateway's page: whatever is posted, the payment is not made, and the page sends the
        // user back to the callback address with the unpaid result.
        router.add("POST", "/payserv/pay", request -> {
            String callback = request.query("callback_url");
            if (callback == null) {
                throw new ApiError(400, "E400", "callback_url is required");
            }
            JsonObject result = new JsonObject();
            result.addProperty("redirect", callback + "?transactionId=" + request.query("reference")
                    + "&paymentMethod=" + request.query("vendor_id") + "&isPaymentComplete=false&status_code=UNPAID");
            return result;
        });
    }
}
