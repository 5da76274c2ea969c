/*
 * Picks the product registration URL resource by country code; matching is exact and
 * case-sensitive, so "us" or null gets the default URL.
 */
package app.tools

import android.content.Context
import com.pelrano.selterix.R

fun getRegisterProductUrl(context: Context, countryCode: String?): String {
	val id = when (countryCode) {
		"US" -> R.string.url_register_product_united_states
		"CA" -> R.string.url_register_product_canada
		else -> R.string.url_register_product
	}
	return context.getString(id)
}
