package family;

import android.os.Parcelable;

/**
 * Declares no members, so any Parcelable class can implement it as a marker.
 */
public interface CalraZo2Variant extends Parcelable {

}
