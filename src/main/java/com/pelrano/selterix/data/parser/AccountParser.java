/*
 * Converts an Account2 into the app's Account, returning Account.Companion's EMPTY value when the
 * input is null.
 */
package com.pelrano.selterix.data.parser;

import com.pelrano.selterix.data.model.response.Account;
import com.pelrano.selterix.data.model.response.Agreements;

import meltaza.model.Account2;
import meltaza.model.Agreements2;

public final class AccountParser {

    public static final int $stable = 0;

    public final Account from(Account2 account) {
        Account empty;
        if (account == null) {
            empty = Account.Companion.getEMPTY();
        } else {
            Agreements2 agreements;
            // The third argument is always an empty string. Analytics consent is false when
            // getAgreements returns null; otherwise it takes getAnalytics.
            empty = new Account(account.getEmail(), account.getGivenName(), "", account.getFamilyName(), account.getCountryCode(), account.getHasPassword(),
                    new Agreements((agreements = account.getAgreements()) != null && agreements.getAnalytics()));
        }
        return empty;
    }
}
