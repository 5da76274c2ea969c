package family;

/**
 * Marker layer over DorraRixBase that declares no members of its own.
 */
public interface DorraRixInfo extends DorraRixBase {

}
