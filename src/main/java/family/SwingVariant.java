package family;

import android.os.Parcelable;

/**
 * Member-free Parcelable type used only as a tag.
 */
public interface SwingVariant extends Parcelable {

}
