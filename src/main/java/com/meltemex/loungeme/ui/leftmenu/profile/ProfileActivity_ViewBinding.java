/*
 * Attaches ProfileActivity's view fields to the views in its layout, wires six clickable views to
 * its handler methods, and undoes both on unbind. The constructor looks up each id under the given
 * root and casts the view to the declared type, failing on a missing or mistyped view. For each
 * clickable view it keeps a private reference so that unbind can remove the listener later.
 * Handlers are wrapped in DebouncingOnClickListener, which drops taps arriving too quickly after
 * one another. unbind may run only once: it nulls every field on the activity, then clears and
 * drops each stored listener reference.
 */
package com.meltemex.loungeme.ui.leftmenu.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularItalicTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also marks the binding as already cleared.
   */
  private ProfileActivity target;

  /**
   * These six fields hold private references to the views that receive click listeners. They exist
   * only so unbind can detach those listeners.
   */
  private View view7f0800ae;

  private View view7f080077;

  private View view7f080205;

  private View view7f0803d1;

  private View view7f08028d;

  private View view7f080131;

  /**
   * Searches the activity's whole window, so the content view must already be set when this runs.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener. The view is found untyped
    // first, then cast for the field and stored for unbind.
    View view;
    // Every lookup is required. A layout without any of these ids fails here with a message naming
    // the field.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_ProfilePic, "field 'ivProfilePic'", CircleImageView.class);
    target.tvUsedCount = Utils.findRequiredViewAsType(source, R.id.tv_usedCount, "field 'tvUsedCount'", NexaBookTextView.class);
    target.tvCancelledCount = Utils.findRequiredViewAsType(source, R.id.tv_cancelledCount, "field 'tvCancelledCount'", NexaBookTextView.class);
    target.tvExpiredCount = Utils.findRequiredViewAsType(source, R.id.tv_expiredCount, "field 'tvExpiredCount'", NexaBookTextView.class);
    target.llNoMembership = Utils.findRequiredViewAsType(source, R.id.ll_no_membership, "field 'llNoMembership'", LinearLayout.class);
    target.llActiveMembership = Utils.findRequiredViewAsType(source, R.id.ll_active_membership, "field 'llActiveMembership'", LinearLayout.class);
    target.tvMembershipName = Utils.findRequiredViewAsType(source, R.id.tv_membership_name, "field 'tvMembershipName'", NexaBoldTextView.class);
    target.tvRemainingUsages = Utils.findRequiredViewAsType(source, R.id.tv_remaining_usages, "field 'tvRemainingUsages'", NexaBoldTextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", NexaBoldTextView.class);
    target.cvHeader = Utils.findRequiredViewAsType(source, R.id.cv_header, "field 'cvHeader'", CardView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.cvPoints = Utils.findRequiredViewAsType(source, R.id.cv_points, "field 'cvPoints'", CardView.class);
    target.ivArrowMembershipPackages = Utils.findRequiredViewAsType(source, R.id.iv_arrow_membership_packages, "field 'ivArrowMembershipPackages'", ImageView.class);
    target.llMembershipContainer = Utils.findRequiredViewAsType(source, R.id.ll_membership_container, "field 'llMembershipContainer'", LinearLayout.class);
    target.ivArrowPastUsages = Utils.findRequiredViewAsType(source, R.id.iv_arrow_past_usages, "field 'ivArrowPastUsages'", ImageView.class);
    target.cvPastUsages = Utils.findRequiredViewAsType(source, R.id.cv_pastUsages, "field 'cvPastUsages'", CardView.class);
    target.tvFavoritesSectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_favorites_section_title, "field 'tvFavoritesSectionTitle'", NexaBoldTextView.class);
    // The view at tv_fav_count must be a NexaRegularItalicTextView or a subclass of it, or the
    // type check fails.
    target.tvFavCount = Utils.findRequiredViewAsType(source, R.id.tv_fav_count, "field 'tvFavCount'", NexaRegularItalicTextView.class);
    target.ivFavorites = Utils.findRequiredViewAsType(source, R.id.iv_favorites, "field 'ivFavorites'", ImageView.class);
    target.llFavorites = Utils.findRequiredViewAsType(source, R.id.ll_favorites, "field 'llFavorites'", LinearLayout.class);
    target.ivArrowCreditCards = Utils.findRequiredViewAsType(source, R.id.iv_arrow_credit_cards, "field 'ivArrowCreditCards'", ImageView.class);
    target.tvInvoicesSectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoices_section_title, "field 'tvInvoicesSectionTitle'", NexaBoldTextView.class);
    target.ivArrowInvoices = Utils.findRequiredViewAsType(source, R.id.iv_arrow_invoices, "field 'ivArrowInvoices'", ImageView.class);
    // btn_logout gets the btnLogout field, and taps go to onLogoutClick.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onLogoutClick'");
    // castView checks the view found above against NexaBoldButton, so a type mismatch fails here
    // even though the lookup succeeded.
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", NexaBoldButton.class);
    view7f0800ae = view;
    // Calls the final target parameter rather than the this.target field, so the handler does not
    // depend on the field that unbind clears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
    // These three ids get fields only, with no click handling.
    target.tvPuan = Utils.findRequiredViewAsType(source, R.id.tv_puan, "field 'tvPuan'", NexaBoldTextView.class);
    target.ivDonenUcak = Utils.findRequiredViewAsType(source, R.id.iv_donen_ucak, "field 'ivDonenUcak'", ImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.llMultiLoginContainer = Utils.findRequiredViewAsType(source, R.id.ll_multi_login_container, "field 'llMultiLoginContainer'", LinearLayout.class);
    // btn_add_account forwards taps to onAddAccountClicked.
    view = Utils.findRequiredView(source, R.id.btn_add_account, "field 'btnAddAccount' and method 'onAddAccountClicked'");
    target.btnAddAccount = Utils.castView(view, R.id.btn_add_account, "field 'btnAddAccount'", NexaBoldButton.class);
    view7f080077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddAccountClicked();
      }
    });
    // shadow is assigned as a plain View without a cast and forwards taps to shadowOnClicked.
    view = Utils.findRequiredView(source, R.id.shadow, "field 'shadow' and method 'shadowOnClicked'");
    target.shadow = view;
    view7f0803d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shadowOnClicked();
      }
    });
    // Also uncast, so any view type at line_past_usages is accepted.
    target.linePastUsages = Utils.findRequiredView(source, R.id.line_past_usages, "field 'linePastUsages'");
    target.llPastUsages = Utils.findRequiredViewAsType(source, R.id.ll_past_usages, "field 'llPastUsages'", LinearLayout.class);
    target.llCreditCard = Utils.findRequiredViewAsType(source, R.id.ll_credit_card, "field 'llCreditCard'", LinearLayout.class);
    target.svMultiLoginContainer = Utils.findRequiredViewAsType(source, R.id.sv_multi_login_container, "field 'svMultiLoginContainer'", ScrollView.class);
    target.llDeadline = Utils.findRequiredViewAsType(source, R.id.ll_deadline, "field 'llDeadline'", LinearLayout.class);
    // ll_my_invoices is a clickable layout whose taps go to onInvoicesClick.
    view = Utils.findRequiredView(source, R.id.ll_my_invoices, "field 'llMyInvoices' and method 'onInvoicesClick'");
    target.llMyInvoices = Utils.castView(view, R.id.ll_my_invoices, "field 'llMyInvoices'", LinearLayout.class);
    view7f08028d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInvoicesClick();
      }
    });
    // The contact, FAQ and how-to-use rows get fields but no listener here.
    target.llContactUs = Utils.findRequiredViewAsType(source, R.id.ll_contact_us, "field 'llContactUs'", LinearLayout.class);
    target.llFaqs = Utils.findRequiredViewAsType(source, R.id.ll_faqs, "field 'llFaqs'", LinearLayout.class);
    target.llHowToUse = Utils.findRequiredViewAsType(source, R.id.ll_how_to_use, "field 'llHowToUse'", LinearLayout.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", NexaBoldTextView.class);
    // The cv_rewards card forwards taps to onRewardsClicked.
    view = Utils.findRequiredView(source, R.id.cv_rewards, "field 'cvRewards' and method 'onRewardsClicked'");
    target.cvRewards = Utils.castView(view, R.id.cv_rewards, "field 'cvRewards'", CardView.class);
    view7f080131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRewardsClicked();
      }
    });
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", NexaBoldTextView.class);
    // iv_change_account forwards taps to changeAccount. Its stored reference is view7f080205.
    view = Utils.findRequiredView(source, R.id.iv_change_account, "field 'ivChangeAccount' and method 'changeAccount'");
    target.ivChangeAccount = Utils.castView(view, R.id.iv_change_account, "field 'ivChangeAccount'", ImageView.class);
    view7f080205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeAccount();
      }
    });
    // By the end, every field has been assigned, or the constructor has already thrown.
    target.llEditProfile = Utils.findRequiredViewAsType(source, R.id.ll_edit_profile, "field 'llEditProfile'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local first, so the cleanup below still has the activity after
    // this.target is nulled.
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor set, one for one. A field added to the constructor must
    // also be cleared here.
    target.ivProfilePic = null;
    target.tvUsedCount = null;
    target.tvCancelledCount = null;
    target.tvExpiredCount = null;
    target.llNoMembership = null;
    target.llActiveMembership = null;
    target.tvMembershipName = null;
    target.tvRemainingUsages = null;
    target.tvDeadline = null;
    target.cvHeader = null;
    target.toolbar = null;
    target.cvPoints = null;
    target.ivArrowMembershipPackages = null;
    target.llMembershipContainer = null;
    target.ivArrowPastUsages = null;
    target.cvPastUsages = null;
    target.tvFavoritesSectionTitle = null;
    target.tvFavCount = null;
    target.ivFavorites = null;
    target.llFavorites = null;
    target.ivArrowCreditCards = null;
    target.tvInvoicesSectionTitle = null;
    target.ivArrowInvoices = null;
    target.btnLogout = null;
    target.tvPuan = null;
    target.ivDonenUcak = null;
    target.rlHeader = null;
    target.llMultiLoginContainer = null;
    target.btnAddAccount = null;
    target.shadow = null;
    target.linePastUsages = null;
    target.llPastUsages = null;
    target.llCreditCard = null;
    target.svMultiLoginContainer = null;
    target.llDeadline = null;
    target.llMyInvoices = null;
    target.llContactUs = null;
    target.llFaqs = null;
    target.llHowToUse = null;
    target.tvReward = null;
    target.cvRewards = null;
    target.tvFullName = null;
    target.ivChangeAccount = null;
    target.llEditProfile = null;

    // Each listener is removed before its reference is dropped. The listener holds the activity
    // through target, so a view that outlives the binding would otherwise keep the activity
    // reachable.
    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
    view7f080077.setOnClickListener(null);
    view7f080077 = null;
    view7f0803d1.setOnClickListener(null);
    view7f0803d1 = null;
    view7f08028d.setOnClickListener(null);
    view7f08028d = null;
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
    view7f080205.setOnClickListener(null);
    view7f080205 = null;
  }
}
