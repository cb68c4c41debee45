/*
 * Static helpers that detect a card brand by walking CreditCardWrapper in declaration order and
 * returning the first match, or null if nothing matches.
 */
package com.meltemex.loungeme.utils.credit_card;

public final class CreditCardChecker {

    private static final String REPLACE_NON_DIGITS_PATTERN = "[^\\d.]";

    /*Detects card type from the leading digits*/
    public static final CreditCardWrapper checkCardStartForType(String cardNumber) {
        // Removes everything except digits and dots, so "4111 1111-1111" becomes "411111111111". A
        // null argument throws NullPointerException.
        cardNumber = cardNumber.replaceAll(REPLACE_NON_DIGITS_PATTERN, "");
        for (CreditCardWrapper cardWrapper : CreditCardWrapper.values()) {
            if (cardWrapper.checkForCard(cardNumber)) {
                return cardWrapper;
            }
        }
        return null;
    }

    /*Returns the card type whose full number pattern matches*/
    public static final CreditCardWrapper validateCardType(String cardNumber) {
        // Uses each wrapper's full-number check instead of the prefix check.
        cardNumber = cardNumber.replaceAll(REPLACE_NON_DIGITS_PATTERN, "");
        for (CreditCardWrapper cardWrapper : CreditCardWrapper.values()) {
            if (cardWrapper.validateCardNumber(cardNumber)) {
                return cardWrapper;
            }
        }
        return null;
    }

}
