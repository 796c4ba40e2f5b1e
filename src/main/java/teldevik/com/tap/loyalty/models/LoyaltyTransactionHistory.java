package teldevik.com.tap.loyalty.models;

import com.google.gson.annotations.SerializedName;

/**
 * One point transaction: points credited or debited (transactionType "CREDIT"/"DEBIT"), the balance
 * after it and its time in epoch seconds.
 */
public class LoyaltyTransactionHistory {

		@SerializedName("referenceId")
		private String referenceId;

		@SerializedName("title")
		private String title;

		@SerializedName("transactionType")
		private String transactionType;

		@SerializedName("point")
		private int point;

		@SerializedName("remainingPoints")
		private int remainingPoints;

		@SerializedName("createdAt")
		private long createdAt;

		public String getReferenceId(){
			return referenceId;
		}

		public String getTitle(){
			return title;
		}

		public String getTransactionType(){
			return transactionType;
		}

		public int getPoint(){
			return point;
		}

		public int getRemainingPoints(){
			return remainingPoints;
		}

		public long getCreatedAt(){
			return createdAt;
		}
}
