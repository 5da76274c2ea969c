/*
 * Holds the state of a device settings list: whether the service is connected, plus one of three
 * product list states (loading, loaded with items, or error). Equality and hashing are by value
 * over both fields, so two states built from equal inputs compare equal. The defaults give a
 * disconnected, loading state.
 */
package app.home

import kotlinx.collections.immutable.ImmutableList

class SettingDevicesListState(
    val isServiceConnected: Boolean = false,
    val productsListState: ProductsListState = ProductsListState.Loading
) {
    sealed class ProductsListState {
        /**
         * Hand-written equals, hashCode and toString give Loaded data-class-like value behavior
         * over its single products list, compared by list contents.
         */
        class Loaded(val products: ImmutableList<SettingsDeviceItem>) : ProductsListState() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Loaded) return false

                if (products != other.products) return false

                return true
            }

            override fun hashCode(): Int {
                return products.hashCode()
            }

            override fun toString(): String {
                return "Loaded(products=$products)"
            }
        }

        /**
         * Data objects have one instance each and print their bare names, so Loading and Error
         * need no custom equality.
         */
        data object Loading : ProductsListState()
        data object Error : ProductsListState()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingDevicesListState) return false

        if (isServiceConnected != other.isServiceConnected) return false
        if (productsListState != other.productsListState) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds both fields with multiplier 31, keeping equal states at equal hashes as equals
        // requires.
        var result = isServiceConnected.hashCode()
        result = 31 * result + productsListState.hashCode()
        return result
    }

    override fun toString(): String {
        return "SettingDevicesListState(" +
                "isServiceConnected=$isServiceConnected, " +
                "productsListState=$productsListState)"
    }
}
