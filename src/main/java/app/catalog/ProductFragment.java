package app.catalog;

import app.device2.ProductClass;
import app.device2.ProductLine;
import java.util.List;

/**
 * GraphQL fragment ProductFragment, as its implementing response classes read it: the documents
 * are the manual ({@link #getSpecs()}), FAQ ({@link #getDetails()}) and video
 * ({@link #getLinks()}); {@link #getDescription()} is the e-shop address.
 */
public interface ProductFragment {
    String getName();

    String getSlug();

    String getDescription();

    ProductLine getPricing();

    List<? extends SlugHolder> getTags();

    ProductClass getStatus();

    Manual getSpecs();

    Faq getDetails();

    Reference getLinks();

    List<String> getAvailableInCountryCodes();

    ImageSource getMainImage();

    Vendor getVendor();

    interface ImageSource {
    }

    interface Vendor {
        String getName();

        String getSlug();
    }

    /** A document: its address, and its version hash as title. */
    interface Manual {
        String getUrl();

        String getTitle();
    }

    interface Faq {
        String getUrl();

        String getTitle();
    }

    interface Reference {
        String getUrl();

        String getTitle();
    }

    interface SlugHolder {
        String getSlug();
    }
}
