package teldevik.com.tap.loyalty;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.loyalty.models.LoyaltyConfig;
import teldevik.com.tap.loyalty.models.LoyaltyMenuCard;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;
import teldevik.com.tap.ordertracking.models.OrderMetaData;

/**
 * The loyalty state of the app. The loyalty config last sent by the server (login, OTP checks,
 * logout) is kept in the preferences, so it outlives the process; the menu card is kept in memory
 * only.
 */
public class LoyaltyUtils {

    private static final String PREFERENCES = "tap_loyalty";
    private static final String KEY_LOYALTY_CONFIG = "loyalty_config";
    private static final String DEFAULT_LOYALTY_NAME = "Loyalty";

    /**
     * The card for the menu screen from the last server answer that carried one; null hides it.
     */
    public static LoyaltyMenuCard lastMenuCard;

    private final Context context;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private LoyaltyUtils(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static LoyaltyUtils getInstance(Context context) {
        return new LoyaltyUtils(context);
    }

    /**
     * Loyalty is on for brands whose configuration names a loyalty page. This is known before
     * login, which asks for the loyalty data only when it is on.
     */
    public boolean isLoyaltyEnabled() {
        Configurations configurations = SharedPreferenceUtil.getInstance(context).getConfigurations();
        return configurations != null && !Utils.checkNullOrEmpty(configurations.getLoyaltyUrl());
    }

    public static void updateMenuCard(LoyaltyMenuCard loyaltyMenuCard) {
        lastMenuCard = loyaltyMenuCard;
    }

    /**
     * Replaces the stored config. A null config (loyalty data not asked for or not sent) clears it,
     * so no earlier user's points stay behind. Nothing here throws; the declared exception is part
     * of the contract the managers call through.
     */
    public void updateLoyaltyConfig(LoyaltyConfig loyaltyConfig) throws CustomException {
        if (loyaltyConfig == null) {
            preferences.edit().remove(KEY_LOYALTY_CONFIG).apply();
        } else {
            preferences.edit().putString(KEY_LOYALTY_CONFIG, gson.toJson(loyaltyConfig)).apply();
        }
    }

    /**
     * Never null: without a stored config an empty one is returned, which has no user info.
     */
    public LoyaltyConfig getLoyaltyConfig() {
        String json = preferences.getString(KEY_LOYALTY_CONFIG, null);
        LoyaltyConfig loyaltyConfig = null;
        if (json != null) {
            try {
                loyaltyConfig = gson.fromJson(json, LoyaltyConfig.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return loyaltyConfig == null ? new LoyaltyConfig() : loyaltyConfig;
    }

    public String getLoyaltyName() {
        String name = getLoyaltyConfig().getName();
        return Utils.checkNullOrEmpty(name) ? DEFAULT_LOYALTY_NAME : name;
    }

    /**
     * The thank-you line about loyalty for a placed order, or null when there is no order.
     */
    public String getOrderPointsText(OrderDetailResponseModel orderDetailResponseModel) {
        if (orderDetailResponseModel == null || orderDetailResponseModel.getOrder() == null) {
            return null;
        }
        OrderMetaData order = orderDetailResponseModel.getOrder();
        String orderText = Utils.checkNullOrEmpty(order.getLtOrderId()) ? "this order" : "order " + order.getLtOrderId();
        return "You earn " + getLoyaltyName() + " points on " + orderText + ".";
    }
}
