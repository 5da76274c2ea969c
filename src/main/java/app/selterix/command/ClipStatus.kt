/*
 * Tracking actions reporting whether a clip is attached or detached.
 */
package app.selterix.command

public sealed class ClipStatus : TrackingAction {
    public object ClipAttached : ClipStatus()
    public object ClipDetached : ClipStatus()
}
