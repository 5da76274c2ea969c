package family;

import android.os.Parcelable;

/**
 * Marker interface with no members beyond those Parcelable requires.
 */
public interface EvreRoVariant extends Parcelable {

}
