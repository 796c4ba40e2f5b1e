/*
 * Request body whose constructor turns an integer amount into a string through
 * Utils.convertToDoublePrecision, stored alongside the vendor id.
 */
package teldevik.com.tap.events.models;

import teldevik.com.tap.commons.util.Utils;

public class ValidateApiRequestModel {
    String amount;
    Integer paymentVendorId;

    public ValidateApiRequestModel(Integer amount , Integer paymentVendorId) {
        this.amount = Utils.convertToDoublePrecision(amount);
        this.paymentVendorId = paymentVendorId;
    }
}
