package family;

import android.os.Parcelable;

import identifiers.ImageResourceSource;

import java.time.LocalDate;

/**
 * Parcelable child record; weight and height are boxed Doubles, so implementations may return null
 * for either.
 */
public interface ChildProfile extends Parcelable {

    String getId();

    ImageResourceSource getMainImage();

    String getName();

    Double getWeight();

    LocalDate getBirthDate();

    Double getHeight();
}
