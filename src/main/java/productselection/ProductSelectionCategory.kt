package productselection

import androidx.annotation.StringRes
import com.pelrano.selterix.R

/** The vendor lists the product selection can show; the picker lists them in this order. */
enum class ProductSelectionCategory(@StringRes val title: Int) {
    ALL(R.string.product_selection_category_all),
    CAR_SEATS(R.string.product_selection_category_car_seats),
    HOME_GOODS(R.string.product_selection_category_home_goods),
}
