/*
 * Card-brand prefix detectors: each constant compiles a regex anchored with ^, and find() reports
 * whether the number starts with that brand's range.
 */
package com.meltemex.loungeme.utils.credit_card;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum CreditCardBeginRange implements CreditCardCheckable {
    MASTER_CARD("^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)"),
    VISA_ELECTRON_CARD("^(4026|4405|4508|4844|4913|4917|417500)"),
    VISA_CARD("^4[0-9]{3}"),
    /**
     * A 35 prefix needs five digits, so "3528" does not match but "35281" does.
     */
    JCB_CARD("^(?:2131|1800|35\\d{3})"),
    MAESTRO_CARD("^(5018|5020|5038|6304|6759|6761|6763)"),
    DISCOVER_CARD("^6(?:011|5[0-9]{2})"),
    DINNERS_CLUB_CARD("^3(?:0[0-5]|[689]|09)"),
    UNION_PAY_CARD("^62"),
    AMERICAN_EXPRESS("^3[47]");

    private Pattern pattern;

    CreditCardBeginRange(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    @Override
    public boolean checkNumber(String cardNumber) {
        Matcher matcher = pattern.matcher(cardNumber);
        // The match only needs to cover the start of the number, and the remaining digits are
        // ignored.
        return matcher.find();
    }
}
