package family;

import android.os.Parcelable;

/**
 * Parcelable holder that exposes a single text description through getCarDescription.
 */
public interface CarDescription extends Parcelable {

    String getCarDescription();
}
