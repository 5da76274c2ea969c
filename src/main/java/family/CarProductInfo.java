package family;

/**
 * Extends NamedProduct with access to a CarDescription through getCarInfo.
 */
public interface CarProductInfo extends NamedProduct {
    CarDescription getCarInfo();
}
