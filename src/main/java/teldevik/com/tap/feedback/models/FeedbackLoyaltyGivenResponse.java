package teldevik.com.tap.feedback.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import teldevik.com.tap.loyalty.models.LoyaltyConfig;

/** The point transactions a feedback earned, with the user's updated loyalty state. */
public class FeedbackLoyaltyGivenResponse {

    @Expose
    @SerializedName("loyaltyConfig")
    private LoyaltyConfig loyaltyConfig;
    @Expose
    @SerializedName("userTransactions")
    private ArrayList<FeedbackLoyaltyResponse> userTransactions;

    public LoyaltyConfig getLoyaltyConfig() {
        return loyaltyConfig;
    }

    public ArrayList<FeedbackLoyaltyResponse> getUserTransactions() {
        return userTransactions;
    }
}
