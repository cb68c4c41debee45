/*
 * One check that both the prefix ranges and full card-type patterns implement.
 */
package com.meltemex.loungeme.utils.credit_card;

public interface CreditCardCheckable {
    boolean checkNumber(String number);
}
