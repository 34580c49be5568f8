/*
 * Mutable holder of the booking user's email, phone, first and last name and id, filled through
 * setters; lastName and userId can be set but have no getters.
 */
package teldevik.com.tap.events.models;

/**
 * The user a booking is made for, as stored on the device.
 */
public class UserDetails {
    private String email;
    private String phoneNumber;
    private String firstName;
    private String lastName;
    /**
     * Boxed, so an id never set stays null instead of 0.
     */
    private Integer userId;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
