package family;

import android.os.Parcelable;

/**
 * Adds nothing to Parcelable; it exists purely as a type tag for implementers.
 */
public interface LyraVariant extends Parcelable {

}
