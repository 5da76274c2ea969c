package family;

import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable listing whose products and categories come back as raw, untyped Lists.
 */
public interface ProductListing extends Parcelable {
    List getProducts();

    List getCategories();
}
