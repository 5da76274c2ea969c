package family;

import android.os.Parcelable;

/**
 * Parcelable marker that declares no methods of its own.
 */
public interface PhoenixVariant extends Parcelable {

}
