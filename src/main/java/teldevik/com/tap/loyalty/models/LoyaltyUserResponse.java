package teldevik.com.tap.loyalty.models;

import com.google.gson.annotations.SerializedName;

import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;

/** The user who just logged in or registered, with the loyalty state for that user. */
public class LoyaltyUserResponse {

		@SerializedName("userVerifiedModel")
		private UserVerifiedModel userVerifiedModel;

		@SerializedName("loyaltyConfig")
		private LoyaltyConfig loyaltyConfig;

		@SerializedName("loyaltyMenuCard")
		private LoyaltyMenuCard loyaltyMenuCard;

		public UserVerifiedModel getUserVerifiedModel(){
			return userVerifiedModel;
		}

		public LoyaltyConfig getLoyaltyConfig(){
			return loyaltyConfig;
		}

		public LoyaltyMenuCard getLoyaltyMenuCard(){
			return loyaltyMenuCard;
		}
}
