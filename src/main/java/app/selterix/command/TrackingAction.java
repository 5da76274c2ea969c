/*
 * Marker interface that declares no members of its own beyond those inherited from
 * ProviderRequest.
 */
package app.selterix.command;

import app.commands.ProviderRequest;

public interface TrackingAction extends ProviderRequest {
}
