package account.dependant;

import ag.e_2;

public interface AuthApi {

    /**
     * Takes a continuation parameter, so the result comes back as an untyped Object.
     */
    Object login(String name, String password, e_2 continuation);
}
