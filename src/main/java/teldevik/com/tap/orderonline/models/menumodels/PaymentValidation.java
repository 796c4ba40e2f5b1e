package teldevik.com.tap.orderonline.models.menumodels;

/** Which payment modes an offer allows. */
public enum PaymentValidation {
    ALL, ONLINE, OFFLINE
}
