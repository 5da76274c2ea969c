/*
 * Holds composable lambdas as single shared instances: an edit icon tinted with the theme color,
 * and four renderings of the settings device list, one per list state. The renderings give the
 * layout a loaded list with one empty-titled default section and one seat product, a loaded empty
 * list, the loading state and the error state. Every callback they pass is a reference to one of
 * the empty functions at the end, so events, update requests, text input and swipes do nothing.
 */
package app.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.product.ProductType
import app.settings.DeviceListItem.ProductClass
import app.settings.SettingsDevicesListState.ProductsListState
import app.defaults.ThemeColors
import family.ProductId
import kotlinx.collections.immutable.persistentListOf

internal object ComposableSingletons {
    /**
     * A null content description lets accessibility services treat the icon as decorative.
     */
    val lambda1 = @Composable {
       Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = null,
            tint = ThemeColors.current.iconTint
        )
    }

    private val lambda2 = @Composable {
        SettingsDevicesListLayoutContent(
            state = ProductsListState.Loaded(
                persistentListOf(
                    DeviceListItem.Section("", DeviceListItem.Section.Kind.Default),
                    ProductClass(ProductId(""), "Seat", "", ProductType.SEAT, null)
                )
            ),
            onEvent = ::emptyCallback,
            onNeedToUpdateProduct = ::handle,
            onInheritable = ::ignoreText,
            onSwipe = ::emptyAction
        )
    }

    private val lambda3 = @Composable {
        SettingsDevicesListLayoutContent(
            state = ProductsListState.Loaded(
                persistentListOf()
            ),
            onEvent = ::emptyCallback,
            onNeedToUpdateProduct = ::handle,
            onInheritable = ::ignoreText,
            onSwipe = ::emptyAction
        )
    }

    private val lambda4 = @Composable {
        SettingsDevicesListLayoutContent(
            state = ProductsListState.Loading,
            onEvent = ::emptyCallback,
            onNeedToUpdateProduct = ::handle,
            onInheritable = ::ignoreText,
            onSwipe = ::emptyAction
        )
    }

    private val lambda5 = @Composable {
        SettingsDevicesListLayoutContent(
            state = ProductsListState.Error,
            onEvent = ::emptyCallback,
            onNeedToUpdateProduct = ::handle,
            onInheritable = ::ignoreText,
            onSwipe = ::emptyAction
        )
    }

    /**
     * These empty stubs match the layout's callback signatures, so they can be passed as function
     * references.
     */
    internal fun emptyAction(){

    }

    internal fun ignoreText(text: String) {

    }

    internal fun handle(id: ProductId, type: ProductType){

    }

    internal fun emptyCallback() {

    }
}
