// Stand-in for the Google Play Billing library: the parameter classes and their builders that the
// app's billing plugin builds.
package com.android.billingclient.api

class PendingPurchasesParams private constructor(val oneTimeProducts: Boolean) {
	class Builder internal constructor() {
		private var oneTime = false

		fun enableOneTimeProducts(): Builder {
			oneTime = true
			return this
		}

		fun build(): PendingPurchasesParams = PendingPurchasesParams(oneTime)
	}

	companion object {
		@JvmStatic
		fun newBuilder(): Builder = Builder()
	}
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
	class Product private constructor(val productId: String, val productType: String) {
		class Builder internal constructor() {
			private var id: String? = null
			private var type: String? = null

			fun setProductId(productId: String): Builder {
				id = productId
				return this
			}

			fun setProductType(productType: String): Builder {
				type = productType
				return this
			}

			fun build(): Product = Product(
				id ?: throw IllegalArgumentException("Product id must be provided."),
				type ?: throw IllegalArgumentException("Product type must be provided.")
			)
		}

		companion object {
			@JvmStatic
			fun newBuilder(): Builder = Builder()
		}
	}

	class Builder internal constructor() {
		private var list: List<Product> = emptyList()

		fun setProductList(productList: List<Product>): Builder {
			list = productList.toList()
			return this
		}

		/**
		 * An unset or empty product list, and a list whose products have different product types,
		 * both build here without complaint; the Play Billing library rejects both with an
		 * IllegalArgumentException.
		 */
		fun build(): QueryProductDetailsParams = QueryProductDetailsParams(list)
	}

	companion object {
		@JvmStatic
		fun newBuilder(): Builder = Builder()
	}
}

class QueryPurchasesParams private constructor(val productType: String) {
	class Builder internal constructor() {
		private var type: String? = null

		fun setProductType(productType: String): Builder {
			type = productType
			return this
		}

		fun build(): QueryPurchasesParams = QueryPurchasesParams(type ?: throw IllegalArgumentException("Product type must be set"))
	}

	companion object {
		@JvmStatic
		fun newBuilder(): Builder = Builder()
	}
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
	class Builder internal constructor() {
		private var token: String? = null

		fun setPurchaseToken(purchaseToken: String): Builder {
			token = purchaseToken
			return this
		}

		fun build(): AcknowledgePurchaseParams = AcknowledgePurchaseParams(token ?: throw IllegalArgumentException("Purchase token must be set"))
	}

	companion object {
		@JvmStatic
		fun newBuilder(): Builder = Builder()
	}
}

class ConsumeParams private constructor(val purchaseToken: String) {
	class Builder internal constructor() {
		private var token: String? = null

		fun setPurchaseToken(purchaseToken: String): Builder {
			token = purchaseToken
			return this
		}

		fun build(): ConsumeParams = ConsumeParams(token ?: throw IllegalArgumentException("Purchase token must be set"))
	}

	companion object {
		@JvmStatic
		fun newBuilder(): Builder = Builder()
	}
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>, val obfuscatedAccountId: String?) {
	class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String?) {
		class Builder internal constructor() {
			private var details: ProductDetails? = null
			private var token: String? = null

			fun setProductDetails(productDetails: ProductDetails): Builder {
				details = productDetails
				return this
			}

			fun setOfferToken(offerToken: String): Builder {
				token = offerToken
				return this
			}

			fun build(): ProductDetailsParams = ProductDetailsParams(details ?: throw IllegalArgumentException("ProductDetails is required"), token)
		}

		companion object {
			@JvmStatic
			fun newBuilder(): Builder = Builder()
		}
	}

	class Builder internal constructor() {
		private var list: List<ProductDetailsParams> = emptyList()
		private var account: String? = null

		fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>): Builder {
			list = productDetailsParamsList.toList()
			return this
		}

		fun setObfuscatedAccountId(obfuscatedAccountId: String): Builder {
			account = obfuscatedAccountId
			return this
		}

		fun build(): BillingFlowParams {
			if (list.isEmpty()) throw IllegalArgumentException("Details of the products must be provided.")
			return BillingFlowParams(list, account)
		}
	}

	companion object {
		@JvmStatic
		fun newBuilder(): Builder = Builder()
	}
}
