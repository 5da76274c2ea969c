/*
 * A fixed StatusItem for Permission.BACKGROUND_LOCATION; the constructor takes no parameters, so
 * every instance is built from the same calls.
 */
package app.permission.screen;

import com.pelrano.selterix.feature.prerequisite.impl.R;

import app.icons3.LocationDefaultIconKt;
import app.icons3.Util;
import app.permission.Permission;

public final class BackgroundLocationAllowPrerequisite extends PrerequisiteItem.StatusItem {
    public BackgroundLocationAllowPrerequisite() {
        // Arguments run permission, title, description, default location icon, a lambda from
        // ComposableLambdas.instance, null, and the allow action string last.
        super(
                Permission.BACKGROUND_LOCATION,
                R.string.permissions_background_location_title,
                R.string.permissions_background_location_description,
                LocationDefaultIconKt.getLocationDefault(Util.INSTANCE),
                ComposableLambdas.instance.getLocationStepsStartLambda(),
                null,
                R.string.permissions_background_location_action_allow
        );
    }
}
