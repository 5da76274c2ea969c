package family;

/**
 * Marker interface that adds no members beyond DorraRixInfo.
 */
public interface ProductSummary extends DorraRixInfo {

}
