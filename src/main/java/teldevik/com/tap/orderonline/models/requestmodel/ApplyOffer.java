package teldevik.com.tap.orderonline.models.requestmodel;

/**
 * Body of the apply and remove offer calls: the offer's code.
 */
public class ApplyOffer {
    public String offerCode;

    public ApplyOffer(String offerCode) {
        this.offerCode = offerCode;
    }
}
