package teldevik.com.tap.feedback.models;

import java.util.List;

/** Ids of the orders whose feedback was submitted on this device; kept in preferences. */
public class SavedFeedbackDataCache {

    private List<String> orderIds;

    public SavedFeedbackDataCache() {
    }

    public List<String> getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(List<String> orderIds) {
        this.orderIds = orderIds;
    }
}
