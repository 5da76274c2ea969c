package app.selterix.setup

import com.pelrano.selterix.data.model.ui.ProductSetupParameters

/**
 * Maps a setup options result onto ProductSetupParameters, keeping only the product's slug.
 */
fun app.selterix.setup.ProductSetupOptionsResult.toProductSetupParameters(): ProductSetupParameters {
	// Arguments are positional, so their order must match the ProductSetupParameters constructor.
	return ProductSetupParameters(
		dorraRixId,
		product.slug,
		isInitialOnboarding,
		addSelteRix,
		addEvreRo,
	)
}
