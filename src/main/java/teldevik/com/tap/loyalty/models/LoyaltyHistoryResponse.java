package teldevik.com.tap.loyalty.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A page of the user's point transactions; count is the total number of transactions. */
public class LoyaltyHistoryResponse {

		@SerializedName("count")
		private Integer count;

		@SerializedName("remainingPointsToBeShown")
		private Boolean remainingPointsToBeShown;

		@SerializedName("transactions")
		private List<LoyaltyTransactionHistory> transactions;

		public Integer getCount(){
			return count;
		}

		public Boolean getRemainingPointsToBeShown(){
			return remainingPointsToBeShown;
		}

		public List<LoyaltyTransactionHistory> getTransactions(){
			return transactions;
		}
}
