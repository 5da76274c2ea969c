package account.dependant;

import ag.e_2;

public interface ResultLoader {

    /**
     * Takes a continuation parameter, so the loaded result is an untyped Object.
     */
    Object load(e_2 continuation);
}
