/*
 * Holds the display values for one package card: a name, info and discount texts, an amount kept
 * as text, and two colour ints, each with a getter and setter. It is Serializable, so it can be
 * put into an Intent or Bundle. Fields stay null or zero until set.
 */
package com.meltemex.loungeme.ui.packet.model;

import java.io.Serializable;

public class PacketCard implements Serializable {
  String packetName;
  String infoText;
  String discountText;
  String amount;
  int color;
  int buyColor;

  public String getPacketName() {
    return packetName;
  }

  public void setPacketName(String packetName) {
    this.packetName = packetName;
  }

  public String getInfoText() {
    return infoText;
  }

  public void setInfoText(String infoText) {
    this.infoText = infoText;
  }

  public String getDiscountText() {
    return discountText;
  }

  public void setDiscountText(String discountText) {
    this.discountText = discountText;
  }

  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public int getColor() {
    return color;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public int getBuyColor() {
    return buyColor;
  }

  public void setBuyColor(int buyColor) {
    this.buyColor = buyColor;
  }
}
