package family;

import android.os.Parcelable;

/**
 * Empty Parcelable marker; implementers need only satisfy Parcelable itself.
 */
public interface CarinaVariant extends Parcelable {

}
