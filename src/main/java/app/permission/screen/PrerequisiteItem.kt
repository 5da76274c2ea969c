/*
 * Models the rows of the permissions screen: a sealed base holds the display data every row
 * shares, and concrete rows extend one of five abstract kinds that state what sort of row they
 * are.
 */
package app.permission.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.permission.Permission

/**
 * Rows are keyed by a Permission id; labelRes and summaryRes are resource ids for text, content is
 * an optional extra composable, and both SDK version bounds are nullable.
 */
sealed class PrerequisiteItem(
    val id: Permission,
    val labelRes: Int,
    val summaryRes: Int,
    val icon: ImageVector,
    val content: (@Composable () -> Unit)?,
    val minSdkVersion: Int?,
    val maxSdkVersion: Int?,
) {

    /**
     * The only kind that carries a second Permission, requiredPermissionId, alongside its own id.
     */
    abstract class RequiredPermissionItem(
        id: Permission,
        labelRes: Int,
        summaryRes: Int,
        icon: ImageVector,
        content: (@Composable () -> Unit)?,
        minSdkVersion: Int?,
        maxSdkVersion: Int?,
        val requiredPermissionId: Permission,
    ) : PrerequisiteItem(id, labelRes, summaryRes, icon, content, minSdkVersion, maxSdkVersion)

    /**
     * InfoItem, ActionItem, WarningItem and StatusItem add no members of their own, so they differ
     * only by type and can be told apart with is checks or a when over the subclass.
     */
    abstract class InfoItem(
        id: Permission,
        labelRes: Int,
        summaryRes: Int,
        icon: ImageVector,
        content: (@Composable () -> Unit)?,
        minSdkVersion: Int?,
        maxSdkVersion: Int?,
    ) : PrerequisiteItem(id, labelRes, summaryRes, icon, content, minSdkVersion, maxSdkVersion)

    abstract class ActionItem(
        id: Permission,
        labelRes: Int,
        summaryRes: Int,
        icon: ImageVector,
        content: (@Composable () -> Unit)?,
        minSdkVersion: Int?,
        maxSdkVersion: Int?,
    ) : PrerequisiteItem(id, labelRes, summaryRes, icon, content, minSdkVersion, maxSdkVersion)

    abstract class WarningItem(
        id: Permission,
        labelRes: Int,
        summaryRes: Int,
        icon: ImageVector,
        content: (@Composable () -> Unit)?,
        minSdkVersion: Int?,
        maxSdkVersion: Int?,
    ) : PrerequisiteItem(id, labelRes, summaryRes, icon, content, minSdkVersion, maxSdkVersion)

    abstract class StatusItem(
        id: Permission,
        labelRes: Int,
        summaryRes: Int,
        icon: ImageVector,
        content: (@Composable () -> Unit)?,
        minSdkVersion: Int?,
        maxSdkVersion: Int?,
    ) : PrerequisiteItem(id, labelRes, summaryRes, icon, content, minSdkVersion, maxSdkVersion)
}
