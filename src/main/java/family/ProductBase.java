package family;

/**
 * Despite its name, this extends DorraRixInfo and adds no members.
 */
public interface ProductBase extends DorraRixInfo {

}
