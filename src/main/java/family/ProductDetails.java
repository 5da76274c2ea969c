package family;

/**
 * Declares nothing, so implementers only need the DorraRixBase members.
 */
public interface ProductDetails extends DorraRixInfo {

}
