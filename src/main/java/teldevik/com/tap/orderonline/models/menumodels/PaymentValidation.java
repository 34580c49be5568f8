package teldevik.com.tap.orderonline.models.menumodels;

/**
 * The payment types an applied offer may ask for; ALL accepts any.
 */
public enum PaymentValidation {
    ALL
}
