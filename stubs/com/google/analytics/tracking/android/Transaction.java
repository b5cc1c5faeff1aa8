// Stand-in for the Google Analytics v2 transaction (com.google.analytics.tracking.android), which no registry
// serves: PurchaseFinishedListener builds one for a premium purchase and hands it to the (logging) Tracker.
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the Google Analytics v2 class, which also carries tax, shipping and currency and offers
 * getters, this stub keeps only the id, total, affiliation and items, and shows them only through
 * toString for the logging Tracker.
 */
public class Transaction {
	private final String transactionId;
	private final long totalCostInMicros;
	private final String affiliation;
	private final List<Item> items = new ArrayList<Item>();

	private Transaction(Builder builder) {
		transactionId = builder.transactionId;
		totalCostInMicros = builder.totalCostInMicros;
		affiliation = builder.affiliation;
	}

	public void addItem(Item item) {
		items.add(item);
	}

	@Override
	public String toString() {
		return transactionId + " " + affiliation + " " + totalCostInMicros + " " + items;
	}

	public static final class Builder {
		private final String transactionId;
		private final long totalCostInMicros;
		private String affiliation;

		public Builder(String transactionId, long totalCostInMicros) {
			this.transactionId = transactionId;
			this.totalCostInMicros = totalCostInMicros;
		}

		public Builder setAffiliation(String affiliation) {
			this.affiliation = affiliation;
			return this;
		}

		public Transaction build() {
			return new Transaction(this);
		}
	}

	public static final class Item {
		private final String sku;
		private final String name;
		private final long priceInMicros;
		private final long quantity;

		private Item(Builder builder) {
			sku = builder.sku;
			name = builder.name;
			priceInMicros = builder.priceInMicros;
			quantity = builder.quantity;
		}

		@Override
		public String toString() {
			return sku + " " + name + " " + priceInMicros + " x" + quantity;
		}

		public static final class Builder {
			private final String sku;
			private final String name;
			private final long priceInMicros;
			private final long quantity;

			public Builder(String sku, String name, long priceInMicros, long quantity) {
				this.sku = sku;
				this.name = name;
				this.priceInMicros = priceInMicros;
				this.quantity = quantity;
			}

			public Item build() {
				return new Item(this);
			}
		}
	}
}
