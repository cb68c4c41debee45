/*
 * Pairs each card brand with a full-number check, a prefix check, an icon resource and a name
 * resource. CreditCardChecker scans these constants in declaration order, so that order settles
 * overlapping prefixes.
 */
package com.meltemex.loungeme.utils.credit_card;

import com.meltemex.loungeme.R;

public enum CreditCardWrapper {
    MASTER(CreditCardType.MASTER_CARD, CreditCardBeginRange.MASTER_CARD, R.drawable.mastercard_card_logo, R.string.master_card),
    /**
     * Declared before VISA, whose 4xxx range also matches 4508, so a number starting 4508 is
     * reported as Visa Electron.
     */
    VISA_ELECTRON(CreditCardType.VISA_ELECTRON_CARD, CreditCardBeginRange.VISA_ELECTRON_CARD, R.drawable.visa_electron_card_logo, R.string.visa_electron_card),
    VISA(CreditCardType.VISA_CARD, CreditCardBeginRange.VISA_CARD, R.drawable.visa_card_logo, R.string.visa_card),
    JCB(CreditCardType.JCB_CARD, CreditCardBeginRange.JCB_CARD, R.drawable.jcb_card_logo, R.string.jcb_card),
    MAESTRO(CreditCardType.MAESTRO_CARD, CreditCardBeginRange.MAESTRO_CARD, R.drawable.maestro_card_logo, R.string.maestro_card),
    DISCOVER(CreditCardType.DISCOVER_CARD, CreditCardBeginRange.DISCOVER_CARD, R.drawable.discover_pay_icon, R.string.discover_card),
    DINNERS_CLUB(CreditCardType.DINNERS_CLUB_CARD, CreditCardBeginRange.DINNERS_CLUB_CARD, R.drawable.dinnersclub_icon, R.string.dinners_club_card),
    UNION_PAY(CreditCardType.UNION_PAY_CARD, CreditCardBeginRange.UNION_PAY_CARD, R.drawable.union_pay_icon, R.string.union_pay_card);

    /**
     * Checker for the whole number, used by validateCardNumber.
     */
    private CreditCardType creditCardType;
    /**
     * Prefix matcher, used by checkForCard as the digits are being typed.
     */
    private CreditCardBeginRange creditCardBeginRange;
    private int creditCardIconId;
    private int creditCardNameId;

    CreditCardWrapper(CreditCardType creditCardType, CreditCardBeginRange creditCardBeginRange, int creditCardIconId, int creditCardNameId) {
        this.creditCardBeginRange = creditCardBeginRange;
        this.creditCardIconId = creditCardIconId;
        this.creditCardNameId = creditCardNameId;
        this.creditCardType = creditCardType;
    }

    public boolean validateCardNumber(String cardNumber) {
        return this.creditCardType.checkNumber(cardNumber);
    }

    public boolean checkForCard(String cardNumber) {
        return this.creditCardBeginRange.checkNumber(cardNumber);
    }

    public int getCreditCardIconId() {
        return creditCardIconId;
    }

    /**
     * String resource id for the brand name; getCreditCardIconId returns the matching drawable id.
     */
    public int getCreditCardNameId() {
        return creditCardNameId;
    }

}
