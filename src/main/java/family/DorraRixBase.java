package family;

import android.os.Parcelable;

/**
 * Parcelable base exposing three strings: a display name, an id and a product code.
 */
public interface DorraRixBase extends Parcelable {

    String getDisplayName();

    String getDorraRixId_MPX8iyk();

    String getProductCode();
}
