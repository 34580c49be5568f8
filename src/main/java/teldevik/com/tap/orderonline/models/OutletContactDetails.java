package teldevik.com.tap.orderonline.models;

import java.util.List;

/**
 * How to reach an outlet; the first phone number is the one called.
 */
public class OutletContactDetails {
    private List<String> phone;

    public List<String> getPhone() {
        return phone;
    }
}
