package family;

/**
 * Adds no members and serves only as a typed distinction over DorraRixInfo.
 */
public interface ProductAlert extends DorraRixInfo {

}
