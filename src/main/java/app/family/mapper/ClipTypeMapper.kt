/*
 * Converts between the device type enum and the product model enum in both directions. The seven
 * shared models map one to one. The plain chest clip and the unknown type have no product model,
 * so toClipType returns null for them. Every product model maps back to a device type, so the
 * reverse direction never returns null.
 */
package app.family.mapper

import app.device2.NamedDeviceType
import family.ProductModel

fun NamedDeviceType.toClipType(): ProductModel? {
    return when (this) {
        NamedDeviceType.LYRA -> ProductModel.LYRA
        NamedDeviceType.PHOENIX -> ProductModel.PHOENIX
        NamedDeviceType.CARINA -> ProductModel.CARINA
        NamedDeviceType.SWING -> ProductModel.SWING
        NamedDeviceType.SELTERIX_CHEST_CLIP_2 -> ProductModel.CHEST_CLIP_2
        NamedDeviceType.SELTERIX_CHEST_CLIP_3 -> ProductModel.CHEST_CLIP_3
        NamedDeviceType.SOOTHING_HANDLE -> ProductModel.SOOTHING_HANDLE
        // Only the numbered chest clips have a product model, so callers must handle null here.
        NamedDeviceType.CHEST_CLIP -> null
        NamedDeviceType.UNKNOWN__ -> null
    }
}

fun ProductModel.toSensorType(): NamedDeviceType {
    return when (this) {
        ProductModel.LYRA -> NamedDeviceType.LYRA
        ProductModel.PHOENIX -> NamedDeviceType.PHOENIX
        ProductModel.CARINA -> NamedDeviceType.CARINA
        ProductModel.SWING -> NamedDeviceType.SWING
        ProductModel.CHEST_CLIP_2 -> NamedDeviceType.SELTERIX_CHEST_CLIP_2
        ProductModel.CHEST_CLIP_3 -> NamedDeviceType.SELTERIX_CHEST_CLIP_3
        ProductModel.SOOTHING_HANDLE -> NamedDeviceType.SOOTHING_HANDLE
    }
}
