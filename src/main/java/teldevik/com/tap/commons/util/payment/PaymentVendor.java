/*
 * Carries one payment vendor as read from JSON. Gson fills each @Expose field from the key named
 * in its @SerializedName, and the getters and setters read or replace those fields directly.
 */
package teldevik.com.tap.commons.util.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import teldevik.com.tap.commons.Model;

public class PaymentVendor extends Model {

  @Expose
  @SerializedName("change")
  public ArrayList<String> change;

  @Expose
  @SerializedName("id")
  public Integer id;

  @Expose
  @SerializedName("vendor_sub_text")
  public String vendorSubText;

  @Expose
  @SerializedName("payment_type")
  public Integer paymentType;

  @Expose
  @SerializedName("sub_payment_option")
  public Integer subPaymentOption;

  @Expose
  @SerializedName("vendor")
  public String vendor;

  /**
   * Being a primitive int, this stays 0 when the key is missing, while the boxed Integer fields
   * above stay null.
   */
  @Expose
  @SerializedName("cloud_site_id")
  public int cloudSiteId;

  @Expose
  @SerializedName("display_name")
  public String displayName;

  public ArrayList<String> getChange() {
    return change;
  }

  public void setChange(ArrayList<String> change) {
    this.change = change;
  }

  public void setVendorSubText(String vetorSubText) {
    this.vendorSubText = vetorSubText;
  }

  public Integer getPaymentType() {
    return paymentType;
  }

  public void setPaymentType(Integer paymentType) {
    this.paymentType = paymentType;
  }

  public Integer getId() {
    return id;
  }

  public void setSubPaymentOption(Integer subPaymentOption) {
    this.subPaymentOption = subPaymentOption;
  }

  public Integer getSubPaymentOption() {
    return subPaymentOption;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getVendor() {
    return vendor;
  }

  public void setVendor(String vendor) {
    this.vendor = vendor;
  }

  public int getCloudSiteId() {
    return cloudSiteId;
  }

  public void setCloudSiteId(int cloudSiteId) {
    this.cloudSiteId = cloudSiteId;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }


  /**
   * Returns an empty string in place of null, so callers can show the sub text without a null
   * check; every other getter returns its field as is, null included.
   */
  public String getVendorSubText() {
    return vendorSubText == null ? "" : vendorSubText;
  }

  /**
   * Prints only id, vendor, cloudSiteId and displayName; payment type, sub option, sub text and
   * the change list are left out.
   */
  @Override
  public String toString() {
    return "PaymentVendor{" +
        "id=" + id +
        ", vendor='" + vendor + '\'' +
        ", cloudSiteId=" + cloudSiteId +
        ", displayName='" + displayName + '\'' +
        '}';
  }
}
