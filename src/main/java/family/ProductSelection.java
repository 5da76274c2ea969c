package family;

import android.os.Parcelable;

import app.soothing.mode.Product;

/**
 * Parcelable that pairs a Product with title, subtitle and description strings.
 */
public interface ProductSelection extends Parcelable {
    String getTitle();

    String getSubtitle();

    Product getProduct();

    String getDescription();
}
