package family;

/**
 * Adds getName alongside the display name inherited from DorraRixBase.
 */
public interface NamedProduct extends DorraRixBase {

    String getName();
}
