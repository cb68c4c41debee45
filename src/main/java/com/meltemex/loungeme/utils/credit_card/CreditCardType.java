package com.meltemex.loungeme.utils.credit_card;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Full-number patterns: prefix and length of each card type. They are tested with matches(), so
 * only a complete number of the type matches.
 */
public enum CreditCardType implements CreditCardCheckable {
    MASTER_CARD("^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{12}$"),
    VISA_ELECTRON_CARD("^(?:(?:4026|4405|4508|4844|4913|4917)[0-9]{12}|417500[0-9]{10})$"),
    VISA_CARD("^4[0-9]{12}(?:[0-9]{3})?$"),
    JCB_CARD("^(?:(?:2131|1800)[0-9]{11}|35[0-9]{14})$"),
    MAESTRO_CARD("^(?:5018|5020|5038|6304|6759|6761|6763)[0-9]{8,15}$"),
    DISCOVER_CARD("^6(?:011|5[0-9]{2})[0-9]{12}$"),
    DINNERS_CLUB_CARD("^3(?:0[0-5]|09|[689][0-9])[0-9]{11}$"),
    UNION_PAY_CARD("^62[0-9]{14,17}$");

    private Pattern pattern;

    CreditCardType(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    @Override
    public boolean checkNumber(String cardNumber) {
        Matcher matcher = pattern.matcher(cardNumber);
        return matcher.matches();
    }
}
