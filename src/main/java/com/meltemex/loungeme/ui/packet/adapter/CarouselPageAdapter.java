/*
 * Feeds a ViewPager with membership package cards, and puts a login page first when the user is
 * logged out. instantiateItem maps each pager position to a list index, then inflates either the
 * login layout or a coloured package card and wires the card's buy and detail clicks. A buy click
 * either stores the chosen index in tempPosition and opens PacketChangeDialog, or starts a
 * purchase directly. getMembership later reads that stored index, so it only reflects a choice
 * after such a click. destroyItem removes pages from the pager.
 */
package com.meltemex.loungeme.ui.packet.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.MembershipDto;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.loginsignup.LoginSignupActivity;
import com.meltemex.loungeme.ui.packet.PacketBuyDetail;
import com.meltemex.loungeme.ui.packet.PacketChangeDialog;
import com.meltemex.loungeme.ui.packet.PacketInformationActivity;
import com.meltemex.loungeme.utils.Utils;
import com.meltemex.loungeme.utils.analytics.AnalyticsUtils;
import com.meltemex.loungeme.widget.Listeners.DebouncedOnClickListener;

import java.util.List;

public class CarouselPageAdapter extends PagerAdapter {

  Context context;
  List<MembershipDto> membershipDtos;
  boolean isLoggedIn;
  boolean hasPacket;
  boolean isFromPacketInformation;
  LayoutInflater inflater;
  int tempPosition;
  AnalyticsUtils firebaseHelper;

  public CarouselPageAdapter(Context context,
                             List<MembershipDto> membershipDtos,
                             boolean isLoggedIn,
                             boolean isFromPacketInformation,
                             boolean hasPacket,
                             AnalyticsUtils firebaseHelper) {
    this.context = context;
    this.membershipDtos = membershipDtos;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.isLoggedIn = isLoggedIn;
    this.isFromPacketInformation = isFromPacketInformation;
    this.hasPacket = hasPacket;
    this.firebaseHelper = firebaseHelper;
  }

  @Override
  public int getCount() {
    // an extra login page is shown first when not logged in
    return membershipDtos == null ? 0 : isLoggedIn ? membershipDtos.size() : membershipDtos.size() + 1;
  }

  @Override
  public boolean isViewFromObject(View view, Object o) {
    // Each page is its own key, since instantiateItem returns the inflated view itself.
    return (View) o == view;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // When logged out this skips past the login page, so pager position 2 maps to list index 1;
    // when logged in, position and index match. This local shadows the tempPosition field and
    // leaves it unchanged.
    int tempPosition = isLoggedIn ? position : position - 1;
    // The login page is built for position 0 when logged out. Every other call builds a package
    // card.
    if (!isLoggedIn && position == 0) {
      RelativeLayout singleItem = (RelativeLayout) inflater.inflate(R.layout.item_single_bite, container, false);

      NexaBoldButton btnLogin = (NexaBoldButton) singleItem.findViewById(R.id.btn_login_single_item);

      btnLogin.setOnClickListener(new DebouncedOnClickListener() {
        @Override
        public void onDebouncedClick(View v) {
          // The cast requires the adapter to be built with an Activity context.
          LoginSignupActivity.newPacketIntent((Activity) context, true, true);
        }
      });

      container.addView(singleItem);

      return singleItem;
    } else {

      RelativeLayout itemView = (RelativeLayout) inflater.inflate(R.layout.item_packet_info, container, false);

      CardView cardView = itemView.findViewById(R.id.cv_item);
      NexaBoldButton buyButton = itemView.findViewById(R.id.btn_buy);
      NexaBookTextView tvBody = itemView.findViewById(R.id.tv_body);
      NexaBoldTextView tvPrice = itemView.findViewById(R.id.tv_price);
      NexaBoldTextView tvPacketName = itemView.findViewById(R.id.tv_packet_name);
      ImageView ivLandmark = itemView.findViewById(R.id.iv_landmark);
      ImageView ivHeader = itemView.findViewById(R.id.iv_header);
      CardView cvItem = itemView.findViewById(R.id.cv_item);

      // Name and price must be non-null, while a null description is shown as empty text.
      tvPacketName.setText(membershipDtos.get(tempPosition).getName().toUpperCase());
      tvBody.setText(membershipDtos.get(tempPosition).getDescription() != null ? membershipDtos.get(tempPosition).getDescription() : "");
      tvPrice.setText(Utils.roundedIntValue(context, membershipDtos.get(tempPosition).getPrice().doubleValue()));

      // card colours cycle purple, blue, green
      switch (tempPosition % 3) {
        // Colour follows the list index, not the pager position: index 4 (pager position 5 when
        // logged out) gives 4 % 3 = 1, the blue set.
        case 0: {
          ivLandmark.setImageDrawable(itemView.getResources().getDrawable(R.drawable.landmark_purple));
          ivHeader.setImageDrawable(itemView.getResources().getDrawable(R.drawable.carousel_header_purple));
          cardView.setCardBackgroundColor(itemView.getResources().getColor(R.color.purple_carousel_body));
          buyButton.setBackground(itemView.getResources().getDrawable(R.drawable.button_alpha_purple));
          break;
        }
        case 1: {
          ivLandmark.setImageDrawable(itemView.getResources().getDrawable(R.drawable.landmark_mavi));
          ivHeader.setImageDrawable(itemView.getResources().getDrawable(R.drawable.carousel_header_blue));
          cardView.setCardBackgroundColor(itemView.getResources().getColor(R.color.blue_carousel_body));
          buyButton.setBackground(itemView.getResources().getDrawable(R.drawable.button_alpha_blue));
          break;
        }
        case 2: {
          ivLandmark.setImageDrawable(itemView.getResources().getDrawable(R.drawable.landmark_yesil));
          ivHeader.setImageDrawable(itemView.getResources().getDrawable(R.drawable.carousel_header_green));
          cardView.setCardBackgroundColor(itemView.getResources().getColor(R.color.green_carousel_body));
          buyButton.setBackground(itemView.getResources().getDrawable(R.drawable.button_alpha_green));
          break;
        }
      }

      // Copies the index into an effectively final local so both click listeners can capture it.
      int tmp = tempPosition;

      buyButton.setOnClickListener(new DebouncedOnClickListener() {
        @Override
        public void onDebouncedClick(View v) {

          String cardToken = AppPreferencesHelper.getAuthToken(context.getApplicationContext());
          AppPreferencesHelper.getImageUrl(context.getApplicationContext());

          membershipDtos.get(tmp).getId();

          // There are three outcomes. If the adapter came from PacketInformationActivity in
          // package-change mode, the dialog opens with setHasAlreadyPacket(true). If an auth token
          // is stored and hasPacket is set, it opens with false. Otherwise purchase of this card
          // starts directly. Both dialog branches cast context to PacketInformationActivity.
          if (isFromPacketInformation && ((PacketInformationActivity) context).isFromPacketChange()) {
            // Stores the index so the dialog can fetch the chosen package through getMembership.
            setTempPosition(tmp);
            PacketChangeDialog packetChangeDialog = new PacketChangeDialog();
            packetChangeDialog.setHasAlreadyPacket(true);
            packetChangeDialog.show(((PacketInformationActivity) context).getSupportFragmentManager(), "PacketChangeFragmentDialog");
          } else if (cardToken != null && hasPacket) {
            setTempPosition(tmp);
            PacketChangeDialog packetChangeDialog = new PacketChangeDialog();
            packetChangeDialog.setHasAlreadyPacket(false);
            packetChangeDialog.show(((PacketInformationActivity) context).getSupportFragmentManager(), "PacketChangeFragmentDialog");

          } else {
            PacketBuyDetail.buyPackage((Activity) context, membershipDtos.get(tmp));
          }
        }
      });

      // cvItem uses the same cv_item id as cardView, so a tap on the card body opens the detail
      // screen.
      cvItem.setOnClickListener(new DebouncedOnClickListener() {
        @Override
        public void onDebouncedClick(View v) {
          Bundle pakcetVisitedBundle = new Bundle();
          pakcetVisitedBundle.putString("name", membershipDtos.get(tmp).getName());
          // Logs the visit with the package name before opening the detail screen.
          firebaseHelper.logEvent("membership_package_visited", pakcetVisitedBundle);
          // Passes tmp % 3 so the detail screen gets the same colour slot as the card. The cast
          // requires context to be a PacketInformationActivity.
          PacketBuyDetail.newIntent(context, membershipDtos.get(tmp), isFromPacketInformation, ((PacketInformationActivity) context).isFromPacketChange(), hasPacket, tmp % 3);
        }
      });

      container.addView(itemView);

      return itemView;
    }
  }

  /**
   * Records which list index the pending PacketChangeDialog refers to.
   */
  public void setTempPosition(int tempPosition) {
    this.tempPosition = tempPosition;
  }

  /**
   * Returns the package at the last stored index; before any store the field is zero, so the first
   * package is returned.
   */
  public MembershipDto getMembership() {
    return membershipDtos.get(tempPosition);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Requires the container to be a ViewPager; this removal undoes the addView done in
    // instantiateItem.
    ViewPager vp = (ViewPager) container;
    View view = (View) object;
    vp.removeView(view);
  }
}
