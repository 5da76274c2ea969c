/*
 * Plain value holding a seat vendor's slug, name and logo string.
 */
package com.pelrano.selterix.data.model.ui

data class SeatVendor(val slug: String, val name: String, val logo: String)
