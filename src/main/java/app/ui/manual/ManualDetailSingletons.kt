/*
 * Holds five fixed composable lambdas, one for each nested render object. One object draws a
 * themed icon. The other four each pass a hard-coded ManualDetailState to
 * ManualDetailScreenContent.screenContent: loading, error, loaded with three sources, and loaded
 * with one PDF source. Every action those screens emit goes to a private noOp, so nothing responds
 * to interaction.
 */
package app.ui.manual

import A0.a_2
import D0.x_2
import androidx.compose.runtime.Composable
import app.defaults.ThemeColors
import app.pdfviewer.PdfSource
import app.soothing.mode.ProductSlug
import java.io.File

internal object ManualDetailSingletons {
    /**
     * These vals sit on an object, so each lambda is built once and every caller receives the same
     * instance.
     */
    val iconSlotLambda: @Composable () -> Unit = {
        IconSlot.render()
    }

    val tabSlotLambda: @Composable () -> Unit = {
        TabSlot.render()
    }

    val listItemSlotLambda: @Composable () -> Unit = {
        ListItemSlot.render()
    }

    val productNameSlotLambda: @Composable () -> Unit = {
        ProductNameSlot.render()
    }

    val productNameSingleSlotLambda: @Composable () -> Unit = {
        ProductNameSingleSlot.render()
    }

    object IconSlot {
        @Composable
        fun render() {
            // contentDescription is null, so accessibility services treat the icon as decorative.
            // Its colour comes from ThemeColors rather than the default tint.
            androidx.compose.material.Icon(
                imageVector = x_2.a(a_2.a.a()),
                contentDescription = null,
                tint = ThemeColors.colors.iconColor
            )
        }
    }

    object TabSlot {
        @Composable
        fun render() {
            // The state is fixed at LoadingState, so this slot shows only the loading content,
            // whatever the slot name suggests.
            val state = ManualDetailState.LoadingState
            ManualDetailScreenContent.screenContent(
                state = state,
                onAction = { noOp(it) }
            )
        }

        /**
         * The body is empty, so every NavigationAction from the screen is dropped.
         */
        private fun noOp(action: NavigationAction) {}
    }

    object ListItemSlot {
        @Composable
        fun render() {
            // ErrorState is passed unchanged, so this slot shows only the error content.
            val state = ManualDetailState.ErrorState
            ManualDetailScreenContent.screenContent(
                state = state,
                onAction = { noOp(it) }
            )
        }

        private fun noOp(action: NavigationAction) {}
    }

    object ProductNameSlot {
        @Composable
        fun render() {
            // Three sources (PDF, FAQ, video) with the first page shown and the share button
            // displayed.
            val state = ManualDetailState.LoadedState(
                productSlug = ProductSlug("product-slug"),
                productName = "Product Name",
                availablePages = yg.a_2.c(
                    ManualDetailState.ManualSource.PdfSource(
                        pdfProvider = PdfSource.CachedUrlSource(
                            url = "",
                            filePath = File("")
                        )
                    ),
                    ManualDetailState.ManualSource.FaqSource(faqUrl = ""),
                    ManualDetailState.ManualSource.VideoSource(videoUrl = "")
                ),
                initialPageIndex = 0,
                displayShareButton = true
            )
            // Actions from the loaded screen, such as a share tap, are still dropped by noOp.
            ManualDetailScreenContent.screenContent(
                state = state,
                onAction = { noOp(it) }
            )
        }

        private fun noOp(action: NavigationAction) {}
    }

    object ProductNameSingleSlot {
        @Composable
        fun render() {
            // Same as ProductNameSlot, but with only the PDF source. initialPageIndex 0 is the
            // only valid index, so the screen shows one page with the share button visible.
            val state = ManualDetailState.LoadedState(
                productSlug = ProductSlug("product-slug"),
                productName = "Product Name",
                availablePages = yg.a_2.c(
                    ManualDetailState.ManualSource.PdfSource(
                        pdfProvider = PdfSource.CachedUrlSource(
                            url = "",
                            filePath = File("")
                        )
                    )
                ),
                initialPageIndex = 0,
                displayShareButton = true
            )
            ManualDetailScreenContent.screenContent(
                state = state,
                onAction = { noOp(it) }
            )
        }

        private fun noOp(action: NavigationAction) {}
    }
}
