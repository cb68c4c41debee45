package com.meltemex.loungeme.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.meltemex.loungeme.utils.credit_card.CreditCardChecker;
import com.meltemex.loungeme.utils.credit_card.CreditCardWrapper;

import org.junit.Test;

/** The card-type rule the card screens rest on: each whole number is told as its type; others as none. */
public class CardTypeTest {

    @Test
    public void eachCardNumberIsToldAsItsType() {
        assertEquals(CreditCardWrapper.MASTER, CreditCardChecker.validateCardType("5555 5555 5555 4444"));
        assertEquals(CreditCardWrapper.VISA_ELECTRON, CreditCardChecker.validateCardType("4026000000000002"));
        assertEquals(CreditCardWrapper.VISA, CreditCardChecker.validateCardType("4111 - 1111 - 1111 - 1111"));
        assertEquals(CreditCardWrapper.JCB, CreditCardChecker.validateCardType("3530111333300000"));
        assertEquals(CreditCardWrapper.MAESTRO, CreditCardChecker.validateCardType("6759649826438453"));
        assertEquals(CreditCardWrapper.DISCOVER, CreditCardChecker.validateCardType("6011111111111117"));
        assertEquals(CreditCardWrapper.DINNERS_CLUB, CreditCardChecker.validateCardType("30569309025904"));
        assertEquals(CreditCardWrapper.UNION_PAY, CreditCardChecker.validateCardType("6200000000000005"));
        // a digit short of a Visa number, and an unknown prefix
        assertNull(CreditCardChecker.validateCardType("411111111111111"));
        assertNull(CreditCardChecker.validateCardType("9111111111111111"));
    }
}
