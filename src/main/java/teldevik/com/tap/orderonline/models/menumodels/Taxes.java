package teldevik.com.tap.orderonline.models.menumodels;

import java.io.Serializable;

/**
 * One row of the bill. For a tax of type 0 the value is the percentage rate; the app also builds
 * rows of its own (subtotal, discounts, total) with the same fields.
 */
public class Taxes implements Serializable {
    private String taxName;
    private Float taxValue;
    private Float taxAmount;
    private Integer taxType;

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public Float getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(Float taxValue) {
        this.taxValue = taxValue;
    }

    public Float getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(Float taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Integer getTaxType() {
        return taxType;
    }
}
