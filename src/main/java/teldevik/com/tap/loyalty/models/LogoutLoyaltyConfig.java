package teldevik.com.tap.loyalty.models;

import com.google.gson.annotations.SerializedName;

/** The loyalty state for a guest, returned on logout. */
public class LogoutLoyaltyConfig {

		@SerializedName("loyaltyConfig")
		private LoyaltyConfig loyaltyConfig;

		@SerializedName("loyaltyMenuCard")
		private LoyaltyMenuCard loyaltyMenuCard;

		public LoyaltyConfig getLoyaltyConfig(){
			return loyaltyConfig;
		}

		public LoyaltyMenuCard getLoyaltyMenuCard(){
			return loyaltyMenuCard;
		}
}
