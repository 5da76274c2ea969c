package com.pelrano.selterix.data.model.db.converter

import com.google.gson.Gson
import product2.ProductInfo

class ProductInfoTypeConverter {

    fun fromProductInfo(productInfo: ProductInfo): String {
        val gson = Gson()
        // Convert object to string (json)
        return gson.toJson(productInfo)
    }

    /**
     * Reverses fromProductInfo; both use a default Gson instance, so formats match.
     */
    fun toProductInfo(data: String): ProductInfo {
        val gson = Gson()
        // Convert String (json) to object
        return gson.fromJson<ProductInfo>(data, ProductInfo::class.java)
    }
}
