package status;

/**
 * Exposes one boolean check, isActive, which takes no arguments.
 */
public interface AntennaGain {
   boolean isActive();
}
