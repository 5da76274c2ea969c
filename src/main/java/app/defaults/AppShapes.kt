/*
 * Bundles the Material Shapes set with 18 extra app-wide Shape values and forwards three of
 * Material's sizes as getters. Equality, hashing and the text form are written out by hand over
 * the same 19 constructor properties so that they stay consistent. A new property must go into all
 * three methods.
 */
package app.defaults

import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.Shape

/**
 * All properties are vals with no default values, so every shape must be supplied at construction
 * and an instance never changes afterwards.
 */
class AppShapes(
    val material: Shapes,
    val circle: Shape,
    val palette: Shape,
    val paletteColors: Shape,
    val selectableChip: Shape,
    val sceneCard: Shape,
    val segmentedControl: Shape,
    val sceneIcon: Shape,
    val sceneName: Shape,
    val carouselPhoto: Shape,
    val playerSceneCard: Shape,
    val playerBox: Shape,
    val playerActionBox: Shape,
    val category: Shape,
    val dashboardCard: Shape,
    val dashboardChildProfile: Shape,
    val selectableCard: Shape,
    val selectableCardLeadingIcon: Shape,
    val playerControlsCard: Shape,
) {
    /**
     * Each access reads through to material, and no copy is stored here. Equality covers these
     * getters through material.
     */
    val extraLarge: Shape get() = material.extraLarge
    val large: Shape get() = material.large

    val small: Shape get() = material.small

    /**
     * Equal when all 19 constructor properties are equal. Shape equality is whatever each Shape's
     * own equals does, so two shapes that draw alike compare unequal if they are separate
     * instances of a class without value equality.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference short-circuits to true, and a non-AppShapes or null returns false.
        if (this === other) return true
        if (other !is AppShapes) return false
        return material == other.material &&
            circle == other.circle &&
            palette == other.palette &&
            paletteColors == other.paletteColors &&
            selectableChip == other.selectableChip &&
            sceneCard == other.sceneCard &&
            segmentedControl == other.segmentedControl &&
            sceneIcon == other.sceneIcon &&
            sceneName == other.sceneName &&
            carouselPhoto == other.carouselPhoto &&
            playerSceneCard == other.playerSceneCard &&
            playerBox == other.playerBox &&
            playerActionBox == other.playerActionBox &&
            category == other.category &&
            dashboardCard == other.dashboardCard &&
            dashboardChildProfile == other.dashboardChildProfile &&
            selectableCard == other.selectableCard &&
            selectableCardLeadingIcon == other.selectableCardLeadingIcon &&
            playerControlsCard == other.playerControlsCard
    }

    /**
     * Uses the same 19 properties as equals, in the same order, so equal instances hash alike.
     * Each step computes 31 * running + next hash with wrapping Int overflow. For example, a
     * running value of 2 and a next hash of 5 give 67.
     */
    override fun hashCode(): Int {
        var result = material.hashCode()
        result = 31 * result + circle.hashCode()
        result = 31 * result + palette.hashCode()
        result = 31 * result + paletteColors.hashCode()
        result = 31 * result + selectableChip.hashCode()
        result = 31 * result + sceneCard.hashCode()
        result = 31 * result + segmentedControl.hashCode()
        result = 31 * result + sceneIcon.hashCode()
        result = 31 * result + sceneName.hashCode()
        result = 31 * result + carouselPhoto.hashCode()
        result = 31 * result + playerSceneCard.hashCode()
        result = 31 * result + playerBox.hashCode()
        result = 31 * result + playerActionBox.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + dashboardCard.hashCode()
        result = 31 * result + dashboardChildProfile.hashCode()
        result = 31 * result + selectableCard.hashCode()
        result = 31 * result + selectableCardLeadingIcon.hashCode()
        result = 31 * result + playerControlsCard.hashCode()
        return result
    }

    /**
     * Prints each constructor property as name=value in declaration order. The forwarded getters
     * appear only inside material's text.
     */
    override fun toString(): String =
        "EvenfloShapes(material=$material, circle=$circle, palette=$palette, paletteColors=$paletteColors, selectableChip=$selectableChip, sceneCard=$sceneCard, segmentedControl=$segmentedControl, sceneIcon=$sceneIcon, sceneName=$sceneName, carouselPhoto=$carouselPhoto, playerSceneCard=$playerSceneCard, playerBox=$playerBox, playerActionBox=$playerActionBox, category=$category, dashboardCard=$dashboardCard, dashboardChildProfile=$dashboardChildProfile, selectableCard=$selectableCard, selectableCardLeadingIcon=$selectableCardLeadingIcon, playerControlsCard=$playerControlsCard)"
}
