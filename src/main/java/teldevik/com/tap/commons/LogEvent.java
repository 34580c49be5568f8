/*
 * Builds one analytics event and sends it to Answers and CleverTap, and can also log a cart's
 * revenue events. The constructor seeds a shared attribute map with the logged-in user's mobile
 * number and, when readable, the device line number. Calls such as name() and data() add to that
 * map, and submit() copies every entry into an Answers custom event and hands the raw map to
 * CleverTap. Exceptions in logRevenue and submit are printed and swallowed, so a failed log never
 * reaches the caller.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.AddToCartEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.StartCheckoutEvent;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.CleverTap;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;

/**
 * responsible for sending events to
 * answers
 * clevertap
 */
public class LogEvent {

	public static final String EVENT_CRITICAL = "critical";
	public static final String EVENT_ERROR = "error";
	public static final String EVENT_WARNING = "warn";
	public static final String EVENT_INFO = "info";

	Context context;
	/**
	 * Every entry here becomes a custom attribute on submit; a later put with the same key,
	 * including "user" or "level", overwrites the earlier value.
	 */
	HashMap<String, Object> data = new HashMap<>();

	String name;

	public LogEvent(Context c) throws Exception {

		this.context = c;
		SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil.getInstance(c);

		if (sharedPreferenceUtil.isUserLoggedIn() &&
				sharedPreferenceUtil.getUserData() != null) {
			data.put("user", sharedPreferenceUtil.getUserData().getUserMobile());
			try {
				// Any exception while reading the line number is swallowed below, so the event is
				// still built, just without "device_number".
				TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				String mPhoneNumber = tMgr.getLine1Number();
				if(mPhoneNumber != null) {
					data.put("device_number",mPhoneNumber);
					Crashlytics.setString("phoneNo", String.valueOf(mPhoneNumber));
				}
			} catch (Exception e) {
				// do nothing for now.
			}
		}
	}

	public static LogEvent with(Context c) throws Exception {
		return new LogEvent(c);
	}


	/**
	 * Returns void, so it cannot be chained like name() and data(); call it as a separate
	 * statement.
	 */
	public void level(String eventLevel) {
		data.put("level", eventLevel);
	}

	public LogEvent name(String name) {
		this.name = name;
		return this;
	}

	public LogEvent data(String name, String value) {
		data.put(name, value);
		return this;
	}

	public LogEvent data(String name, Object value) {
		data.put(name, value);
		return this;
	}

	/**
	 * For a cart with 2 items and a discount of 50, this sends 2 add-to-cart events, 3 purchase
	 * events (one per item plus the discount) and 1 start-checkout event. If Currency.getInstance
	 * rejects the configured code, no events are sent.
	 */
	public LogEvent logRevenue(Cart cart) {
		try {
			String currency = SharedPreferenceUtil.getInstance(context).getConfigurations().getCurrencyCode();
			Currency currencyInstance = Currency.getInstance(currency);

			if (cart != null && cart.getCartItems() != null) {

				for (CartItem c : cart.getCartItems()) {
					// The add-to-cart name joins item and variant name with a space, while the
					// purchase event below uses the item name alone.
					Answers.getInstance().logAddToCart(new AddToCartEvent().putItemPrice(BigDecimal.valueOf(c.getItemPrice().doubleValue()))
							.putItemName(c.getItemName() + " " + c.getItemVariantName())
							.putItemType(c.getCategoryName())
							.putCurrency(currencyInstance)
							.putItemId(String.valueOf(c.getOutletProductSkuId())));
					Answers.getInstance().logPurchase(new PurchaseEvent().putItemPrice(BigDecimal.valueOf(c.getItemPrice().doubleValue()))
							.putItemId(String.valueOf(c.getOutletProductSkuId()))
							.putItemName(c.getItemName())
							.putCurrency(currencyInstance)
							.putSuccess(true)
					);
				}

				// The discount is logged only when it is non-null and above zero.
				if (cart.getTotalDiscount() != null && cart.getTotalDiscount() > 0.0) {
					Answers.getInstance().logPurchase(new PurchaseEvent().putItemPrice(BigDecimal.valueOf(cart.getTotalDiscount().doubleValue()))
							.putItemId("discount")
							.putItemName("discount")
							.putCurrency(currencyInstance)
							.putSuccess(true)
					);
				}


				Answers.getInstance().logStartCheckout(new StartCheckoutEvent()
						.putTotalPrice(BigDecimal.valueOf(cart.getPayableAmount().doubleValue()))
						.putCurrency(currencyInstance)
						.putItemCount(cart.getCartItems().size()));

				MyLogger.debug("logging revenue");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return this;
	}

	public void submit() {
		try {

			MyLogger.info("Event ---> " + name);
			CustomEvent event = new CustomEvent(name);
			Bundle bundle = new Bundle();

			for (Map.Entry<String, Object> pair : data.entrySet()) {
				MyLogger.info("Key = " + pair.getKey() + ", Value = " + pair.getValue());
				// A null map value throws here and lands in the catch, so neither Answers nor
				// CleverTap receives the event.
				bundle.putString(pair.getKey(), pair.getValue().toString());
				event.putCustomAttribute(pair.getKey(), String.valueOf(pair.getValue()));
			}

			Answers.getInstance().logCustom(event);

			// CleverTap gets the map with its original value types, not the string copies made
			// above.
			new CleverTap(context).logEvent(name, data);


		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

}
