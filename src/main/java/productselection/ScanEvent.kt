/*
 * Outcomes of scanning for the UI to act on: using or showing a found product, closing without
 * one, AddObd with a permission flag, settings, or back.
 */
package productselection

import app.soothing.mode.Product

public sealed interface ScanEvent {

  public data class ContinueWithProduct(val product: Product) : ScanEvent
  public data class ShowScannedProductFound(
    val product: Product,
    val scannedBarcode: String
  ) : ScanEvent
  public data object CloseOnUserWithoutProduct : ScanEvent
  public data class AddObd(val needPermission: Boolean) : ScanEvent
  public data object GoToSettings : ScanEvent
  public data object GoBack : ScanEvent
}
