/*
 * Wraps a payment result flag so it can pass between Android components as a Parcelable; the flag
 * travels as a single byte.
 */
package teldevik.com.tap.orderonline.models.ordermodels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The payment gateway's answer that PayserveActivity returns under "payserve_result_key".
 */
public class PaymentResponse implements Parcelable {
    private Boolean status;

    public PaymentResponse(Boolean status) {
        this.status = status;
    }

    /**
     * Must read in the same order that writeToParcel writes; a null status is written as 0 and
     * comes back as false, not null.
     */
    protected PaymentResponse(Parcel in) {
        status = in.readByte() == 1;
    }

    public Boolean getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (Boolean.TRUE.equals(status) ? 1 : 0));
    }

    /**
     * Android uses this to rebuild the object from a Parcel.
     */
    public static final Creator<PaymentResponse> CREATOR = new Creator<PaymentResponse>() {
        @Override
        public PaymentResponse createFromParcel(Parcel in) {
            return new PaymentResponse(in);
        }

        @Override
        public PaymentResponse[] newArray(int size) {
            return new PaymentResponse[size];
        }
    };
}
