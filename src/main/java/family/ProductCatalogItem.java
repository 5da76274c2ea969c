package family;

/**
 * Marker type over DorraRixInfo that declares no members.
 */
public interface ProductCatalogItem extends DorraRixInfo {

}
