package app.data.repository

import a3.k_2
import W2.i_2
import W2.j_2
import W2.s_2
import W2.y_2
import Y2.e_2
import app.soothing.mode.ProductSlug
import com.pelrano.selterix.data.model.db.product.ProductCategoryEntity
import com.pelrano.selterix.data.model.db.product.ProductCountryCodeEntity
import com.pelrano.selterix.data.model.db.product.ProductEntity
import java.util.concurrent.Callable

class DeleteStaleProductsCallable(private val slugs: List<ProductSlug>, private val dao: ProductDaoImpl) : Callable<Unit> {
	/**
	 * Deletes products from the 'Product' table that are not in the provided list of product slugs.
	 */
	fun deleteStaleProducts() {
		val stringBuilder = e_2.b()
		stringBuilder.append("DELETE FROM Product WHERE slug NOT IN (")
		val size: Int = slugs.size
		e_2.a(stringBuilder, size)
		stringBuilder.append(")")
		val query: String = stringBuilder.toString()
		val wStmt: k_2 = dao.database.g(query)

		// Placeholders are numbered from 1, and each slug takes the next one in list order. For
		// slugs [a, b] the statement gets a at 1 and b at 2, matching the two placeholders built
		// for size 2.
		var _stmtIndex = 1
		for (slug in slugs) {
			val value: ProductSlug = slug
			val v: String? = value.value
			// A null slug throws here, inside the loop. Nothing after the loop runs, so no rows
			// are deleted.
			if (v == null) {
				throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ProductSlug' to a NOT NULL column.")
			}
			wStmt.V0(_stmtIndex, v)
			_stmtIndex++
		}

		dao.database.e()
		try {
			wStmt.K()
			dao.database.G()
		} finally {
			dao.database.j()
		}
	}

	override fun call() {
		deleteStaleProducts()
	}
}

class ProductCategoryInsertAdapter : j_2<ProductCategoryEntity> {
	constructor(database: s_2) : super(database)

	protected override fun e(): String {
		// OR IGNORE skips a pair that would break a uniqueness constraint, so inserting an
		// existing pair again is not an error.
		return "INSERT OR IGNORE INTO `ProductCategory` (`productSlug`,`slug`) VALUES (?,?)"
	}

	override fun i(statement: k_2, entity: ProductCategoryEntity) {
		val _tmp: String? = entity.productSlug.value
		if (_tmp == null) {
			throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ProductSlug' to a NOT NULL column.")
		}
		statement.V0(1, _tmp)
		statement.V0(2, entity.slug)
	}
}

class ProductCountryCodeInsertAdapter : j_2<ProductCountryCodeEntity> {
	constructor(database: s_2) : super(database)

	protected override fun e(): String {
		return "INSERT OR IGNORE INTO `ProductCountryCode` (`productSlug`,`countryCode`) VALUES (?,?)"
	}

	override fun i(statement: k_2, entity: ProductCountryCodeEntity) {
		val _tmp: String? = entity.productSlug.value
		if (_tmp == null) {
			throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ProductSlug' to a NOT NULL column.")
		}
		statement.V0(1, _tmp)
		statement.V0(2, entity.countryCode)
	}
}

class ProductInsertAdapter(__db: s_2, private val dao: ProductDaoImpl) : j_2<ProductEntity>(__db) {
	protected override fun e(): String {
		// Unlike the category and country-code inserts, this is a plain INSERT, so a row that
		// breaks a constraint is not silently skipped.
		return "INSERT INTO `Product` (`slug`,`name`,`productLine`,`productClass`,`eshopUrl`,`main_image_url152`,`main_image_url304`,`main_image_url350`,`main_image_url456`,`main_image_url700`,`vendor_slug`,`vendor_name`,`manual_url`,`manual_versionHash`,`faq_url`,`faq_versionHash`,`video_url`,`video_versionHash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
	}

	override fun i(statement: k_2, entity: ProductEntity) {
		// Positions 1 to 18 follow the column order in the INSERT text. Adding or reordering a
		// column means renumbering every bind below.
		val _tmp: String? = entity.slug.value
		if (_tmp == null) {
			throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ProductSlug' to a NOT NULL column.")
		}
		statement.V0(1, _tmp)
		statement.V0(2, entity.name)
		val _tmp_1: String? = entity.productLine
		if (_tmp_1 == null) {
			statement.F1(3)
		} else {
			statement.V0(3, _tmp_1)
		}
		// The enum goes through the converter first. A null result is stored as SQL NULL.
		val _tmp_2: String? = dao.__productClassConverter.fromEnum(entity.productClass)
		if (_tmp_2 == null) {
			statement.F1(4)
		} else {
			statement.V0(4, _tmp_2)
		}
		val _tmp_3: String? = entity.eshopUrl
		if (_tmp_3 == null) {
			statement.F1(5)
		} else {
			statement.V0(5, _tmp_3)
		}
		// The main image is spread over five columns, positions 6 to 10, and each size may be NULL
		// on its own.
		val _tmp_4 = entity.mainImage
		val _tmp_5: String? = _tmp_4.url152
		if (_tmp_5 == null) {
			statement.F1(6)
		} else {
			statement.V0(6, _tmp_5)
		}
		val _tmp_6: String? = _tmp_4.url304
		if (_tmp_6 == null) {
			statement.F1(7)
		} else {
			statement.V0(7, _tmp_6)
		}
		val _tmp_7: String? = _tmp_4.url350
		if (_tmp_7 == null) {
			statement.F1(8)
		} else {
			statement.V0(8, _tmp_7)
		}
		val _tmp_8: String? = _tmp_4.url456
		if (_tmp_8 == null) {
			statement.F1(9)
		} else {
			statement.V0(9, _tmp_8)
		}
		val _tmp_9: String? = _tmp_4.url700
		if (_tmp_9 == null) {
			statement.F1(10)
		} else {
			statement.V0(10, _tmp_9)
		}
		val _tmp_10 = entity.vendor
		// Vendor slug and name are bound with no null branch, so every entity must have a vendor.
		statement.V0(11, _tmp_10.slug)
		statement.V0(12, _tmp_10.name)
		val _tmp_11 = entity.manual
		// Manual url and hash are written as a pair: both set, or both NULL when there is no
		// manual. The same holds for faq and video.
		if (_tmp_11 != null) {
			statement.V0(13, _tmp_11.url)
			statement.V0(14, _tmp_11.versionHash)
		} else {
			statement.F1(13)
			statement.F1(14)
		}
		val _tmp_12 = entity.faq
		if (_tmp_12 != null) {
			statement.V0(15, _tmp_12.url)
			statement.V0(16, _tmp_12.versionHash)
		} else {
			statement.F1(15)
			statement.F1(16)
		}
		val _tmp_13 = entity.video
		if (_tmp_13 != null) {
			statement.V0(17, _tmp_13.url)
			statement.V0(18, _tmp_13.versionHash)
		} else {
			statement.F1(17)
			statement.F1(18)
		}
	}
}

class ProductUpdateAdapter(__db: s_2, private val dao: ProductDaoImpl) : i_2<ProductEntity>(__db) {
	protected override fun e(): String {
		// There are 19 placeholders: 18 in SET and one in WHERE. The slug fills both position 1
		// and position 19, so the row is matched by its own slug and its slug stays the same.
		return "UPDATE `Product` SET `slug` = ?,`name` = ?,`productLine` = ?,`productClass` = ?,`eshopUrl` = ?,`main_image_url152` = ?,`main_image_url304` = ?,`main_image_url350` = ?,`main_image_url456` = ?,`main_image_url700` = ?,`vendor_slug` = ?,`vendor_name` = ?,`manual_url` = ?,`manual_versionHash` = ?,`faq_url` = ?,`faq_versionHash` = ?,`video_url` = ?,`video_versionHash` = ? WHERE `slug` = ?"
	}

	override fun i(statement: k_2, entity: ProductEntity) {
		val _tmp: String? = entity.slug.value
		if (_tmp == null) {
			throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ProductSlug' to a NOT NULL column.")
		}
		statement.V0(1, _tmp)
		statement.V0(2, entity.name)
		val _tmp_1: String? = entity.productLine
		if (_tmp_1 == null) {
			statement.F1(3)
		} else {
			statement.V0(3, _tmp_1)
		}
		val _tmp_2: String? = dao.__productClassConverter.fromEnum(entity.productClass)
		if (_tmp_2 == null) {
			statement.F1(4)
		} else {
			statement.V0(4, _tmp_2)
		}
		val _tmp_3: String? = entity.eshopUrl
		if (_tmp_3 == null) {
			statement.F1(5)
		} else {
			statement.V0(5, _tmp_3)
		}
		val _tmp_4 = entity.mainImage
		val _tmp_5: String? = _tmp_4.url152
		if (_tmp_5 == null) {
			statement.F1(6)
		} else {
			statement.V0(6, _tmp_5)
		}
		val _tmp_6: String? = _tmp_4.url304
		if (_tmp_6 == null) {
			statement.F1(7)
		} else {
			statement.V0(7, _tmp_6)
		}
		val _tmp_7: String? = _tmp_4.url350
		if (_tmp_7 == null) {
			statement.F1(8)
		} else {
			statement.V0(8, _tmp_7)
		}
		val _tmp_8: String? = _tmp_4.url456
		if (_tmp_8 == null) {
			statement.F1(9)
		} else {
			statement.V0(9, _tmp_8)
		}
		val _tmp_9: String? = _tmp_4.url700
		if (_tmp_9 == null) {
			statement.F1(10)
		} else {
			statement.V0(10, _tmp_9)
		}
		val _tmp_10 = entity.vendor
		statement.V0(11, _tmp_10.slug)
		statement.V0(12, _tmp_10.name)
		val _tmp_11 = entity.manual
		if (_tmp_11 != null) {
			statement.V0(13, _tmp_11.url)
			statement.V0(14, _tmp_11.versionHash)
		} else {
			statement.F1(13)
			statement.F1(14)
		}
		val _tmp_12 = entity.faq
		if (_tmp_12 != null) {
			statement.V0(15, _tmp_12.url)
			statement.V0(16, _tmp_12.versionHash)
		} else {
			statement.F1(15)
			statement.F1(16)
		}
		val _tmp_13 = entity.video
		if (_tmp_13 != null) {
			statement.V0(17, _tmp_13.url)
			statement.V0(18, _tmp_13.versionHash)
		} else {
			statement.F1(17)
			statement.F1(18)
		}
		// Slug again for the WHERE clause
		val _tmp_14: String? = entity.slug.value
		if (_tmp_14 == null) {
			throw IllegalStateException("Cannot bind NULLABLE value 'value' of inline class 'ProductSlug' to a NOT NULL column.")
		}
		statement.V0(19, _tmp_14)
	}
}

class DeleteProductCountryCodesQuery : y_2 {
	constructor(database: s_2) : super(database)

	public override fun e(): String {
		// This removes the codes for one product only. The query below clears the whole table.
		val _query: String = "DELETE FROM ProductCountryCode WHERE productSlug = ?"
		return _query
	}
}

class DeleteAllProductCountryCodesQuery : y_2 {
	constructor(database: s_2) : super(database)

	public override fun e(): String {
		val _query: String = "DELETE FROM ProductCountryCode"
		return _query
	}
}

class DeleteProductCategoriesQuery : y_2 {
	constructor(database: s_2) : super(database)

	public override fun e(): String {
		val _query: String = "DELETE FROM ProductCategory WHERE productSlug = ?"
		return _query
	}
}

class DeleteAllProductCategoriesQuery : y_2 {
	constructor(database: s_2) : super(database)

	public override fun e(): String {
		val _query: String = "DELETE FROM ProductCategory"
		return _query
	}
}
