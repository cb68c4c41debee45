/*
 * Binds the views of the activity_profile layout to typed public fields. Callers either inflate
 * through one of the two overloads or call bind on an already inflated view; both routes go
 * through bind. bind looks up every required id under the root in a fixed order and constructs the
 * binding only when all are present. The first absent id stops the search and is reported by
 * resource name in a NullPointerException. The binding holds references only; it sets no text,
 * listeners or visibility.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookTextView;
import com.meltemex.loungeme.ui.common.NexaRegularItalicTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are typed NexaBoldButton, so the layout must declare that class or a subclass for
   * these ids; otherwise the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NexaBoldButton btnAddAccount;

  @NonNull
  public final NexaBoldButton btnLogout;

  /**
   * The CardView fields come from the androidx cardview library, and the layout entries for these
   * ids must be CardView or a subclass.
   */
  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final CardView cvPastUsages;

  @NonNull
  public final CardView cvPoints;

  @NonNull
  public final CardView cvRewards;

  /**
   * Arrow and icon images are plain ImageView fields, so any ImageView subclass in the layout
   * satisfies them.
   */
  @NonNull
  public final ImageView ivArrowCreditCards;

  @NonNull
  public final ImageView ivArrowInvoices;

  @NonNull
  public final ImageView ivArrowMembershipPackages;

  @NonNull
  public final ImageView ivArrowPastUsages;

  @NonNull
  public final ImageView ivChangeAccount;

  @NonNull
  public final ImageView ivDonenUcak;

  @NonNull
  public final ImageView ivFavorites;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, which is narrower than the other
   * images; a plain ImageView under iv_ProfilePic would fail the cast in bind.
   */
  @NonNull
  public final CircleImageView ivProfilePic;

  /**
   * Typed as plain View, so any widget class under line_past_usages is accepted.
   */
  @NonNull
  public final View linePastUsages;

  /**
   * Each LinearLayout field must match a LinearLayout or subclass in the layout. None of them is
   * the root, which bind takes from its argument rather than by id.
   */
  @NonNull
  public final LinearLayout llActiveMembership;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llCreditCard;

  @NonNull
  public final LinearLayout llDeadline;

  @NonNull
  public final LinearLayout llEditProfile;

  @NonNull
  public final LinearLayout llFaqs;

  @NonNull
  public final LinearLayout llFavorites;

  @NonNull
  public final LinearLayout llHowToUse;

  @NonNull
  public final LinearLayout llMembershipContainer;

  @NonNull
  public final LinearLayout llMultiLoginContainer;

  @NonNull
  public final LinearLayout llMyInvoices;

  @NonNull
  public final LinearLayout llNoMembership;

  @NonNull
  public final LinearLayout llPastUsages;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Like linePastUsages, held as a plain View, so bind checks only that the id exists.
   */
  @NonNull
  public final View shadow;

  /**
   * svMultiLoginContainer and llMultiLoginContainer are looked up independently by id, so bind
   * does not check how they are nested.
   */
  @NonNull
  public final ScrollView svMultiLoginContainer;

  /**
   * Named toolbar but typed RelativeLayout, so the layout entry under R.id.toolbar must be a
   * RelativeLayout and not a Toolbar widget.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Text fields use three custom classes: NexaBookTextView, NexaBoldTextView and
   * NexaRegularItalicTextView. Each id's declared class in the layout must match its field's type.
   */
  @NonNull
  public final NexaBookTextView tvCancelledCount;

  @NonNull
  public final NexaBoldTextView tvDeadline;

  @NonNull
  public final NexaBookTextView tvExpiredCount;

  /**
   * The only NexaRegularItalicTextView field; changing its class in the layout requires changing
   * this type as well.
   */
  @NonNull
  public final NexaRegularItalicTextView tvFavCount;

  @NonNull
  public final NexaBoldTextView tvFavoritesSectionTitle;

  @NonNull
  public final NexaBoldTextView tvFullName;

  @NonNull
  public final NexaBoldTextView tvInvoicesSectionTitle;

  @NonNull
  public final NexaBoldTextView tvMembershipName;

  @NonNull
  public final NexaBoldTextView tvPuan;

  @NonNull
  public final NexaBoldTextView tvRemainingUsages;

  @NonNull
  public final NexaBoldTextView tvReward;

  @NonNull
  public final NexaBookTextView tvUsedCount;

  /**
   * Private so bind is the only caller, which guarantees no argument is null. The parameter order
   * must match the call in bind exactly, because many adjacent parameters share a type and a swap
   * would still compile.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull NexaBoldButton btnAddAccount, @NonNull NexaBoldButton btnLogout,
      @NonNull CardView cvHeader, @NonNull CardView cvPastUsages, @NonNull CardView cvPoints,
      @NonNull CardView cvRewards, @NonNull ImageView ivArrowCreditCards,
      @NonNull ImageView ivArrowInvoices, @NonNull ImageView ivArrowMembershipPackages,
      @NonNull ImageView ivArrowPastUsages, @NonNull ImageView ivChangeAccount,
      @NonNull ImageView ivDonenUcak, @NonNull ImageView ivFavorites,
      @NonNull CircleImageView ivProfilePic, @NonNull View linePastUsages,
      @NonNull LinearLayout llActiveMembership, @NonNull LinearLayout llContactUs,
      @NonNull LinearLayout llCreditCard, @NonNull LinearLayout llDeadline,
      @NonNull LinearLayout llEditProfile, @NonNull LinearLayout llFaqs,
      @NonNull LinearLayout llFavorites, @NonNull LinearLayout llHowToUse,
      @NonNull LinearLayout llMembershipContainer, @NonNull LinearLayout llMultiLoginContainer,
      @NonNull LinearLayout llMyInvoices, @NonNull LinearLayout llNoMembership,
      @NonNull LinearLayout llPastUsages, @NonNull RelativeLayout rlHeader, @NonNull View shadow,
      @NonNull ScrollView svMultiLoginContainer, @NonNull RelativeLayout toolbar,
      @NonNull NexaBookTextView tvCancelledCount, @NonNull NexaBoldTextView tvDeadline,
      @NonNull NexaBookTextView tvExpiredCount, @NonNull NexaRegularItalicTextView tvFavCount,
      @NonNull NexaBoldTextView tvFavoritesSectionTitle, @NonNull NexaBoldTextView tvFullName,
      @NonNull NexaBoldTextView tvInvoicesSectionTitle, @NonNull NexaBoldTextView tvMembershipName,
      @NonNull NexaBoldTextView tvPuan, @NonNull NexaBoldTextView tvRemainingUsages,
      @NonNull NexaBoldTextView tvReward, @NonNull NexaBookTextView tvUsedCount) {
    this.rootView = rootView;
    this.btnAddAccount = btnAddAccount;
    this.btnLogout = btnLogout;
    this.cvHeader = cvHeader;
    this.cvPastUsages = cvPastUsages;
    this.cvPoints = cvPoints;
    this.cvRewards = cvRewards;
    this.ivArrowCreditCards = ivArrowCreditCards;
    this.ivArrowInvoices = ivArrowInvoices;
    this.ivArrowMembershipPackages = ivArrowMembershipPackages;
    this.ivArrowPastUsages = ivArrowPastUsages;
    this.ivChangeAccount = ivChangeAccount;
    this.ivDonenUcak = ivDonenUcak;
    this.ivFavorites = ivFavorites;
    this.ivProfilePic = ivProfilePic;
    this.linePastUsages = linePastUsages;
    this.llActiveMembership = llActiveMembership;
    this.llContactUs = llContactUs;
    this.llCreditCard = llCreditCard;
    this.llDeadline = llDeadline;
    this.llEditProfile = llEditProfile;
    this.llFaqs = llFaqs;
    this.llFavorites = llFavorites;
    this.llHowToUse = llHowToUse;
    this.llMembershipContainer = llMembershipContainer;
    this.llMultiLoginContainer = llMultiLoginContainer;
    this.llMyInvoices = llMyInvoices;
    this.llNoMembership = llNoMembership;
    this.llPastUsages = llPastUsages;
    this.rlHeader = rlHeader;
    this.shadow = shadow;
    this.svMultiLoginContainer = svMultiLoginContainer;
    this.toolbar = toolbar;
    this.tvCancelledCount = tvCancelledCount;
    this.tvDeadline = tvDeadline;
    this.tvExpiredCount = tvExpiredCount;
    this.tvFavCount = tvFavCount;
    this.tvFavoritesSectionTitle = tvFavoritesSectionTitle;
    this.tvFullName = tvFullName;
    this.tvInvoicesSectionTitle = tvInvoicesSectionTitle;
    this.tvMembershipName = tvMembershipName;
    this.tvPuan = tvPuan;
    this.tvRemainingUsages = tvRemainingUsages;
    this.tvReward = tvReward;
    this.tvUsedCount = tvUsedCount;
  }

  /**
   * Returns the LinearLayout that bind received, the same object as the inflated root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view below keeps layout params from parent while
    // returning the root rather than the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing id throws only once the view is already inside
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is a LinearLayout holding every id
   * below; the root's own id is not checked.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump to the shared throw while id still holds the
    // failing resource. The block cannot fall through, because its last statement returns.
    missingId: {
      id = R.id.btn_add_account;
      NexaBoldButton btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      NexaBoldButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cv_header;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      // Resource ids mix naming styles, such as cv_pastUsages next to cv_points. Each constant
      // must match the layout's spelling exactly, or the R reference will not compile.
      id = R.id.cv_pastUsages;
      CardView cvPastUsages = ViewBindings.findChildViewById(rootView, id);
      if (cvPastUsages == null) {
        break missingId;
      }

      id = R.id.cv_points;
      CardView cvPoints = ViewBindings.findChildViewById(rootView, id);
      if (cvPoints == null) {
        break missingId;
      }

      id = R.id.cv_rewards;
      CardView cvRewards = ViewBindings.findChildViewById(rootView, id);
      if (cvRewards == null) {
        break missingId;
      }

      id = R.id.iv_arrow_credit_cards;
      ImageView ivArrowCreditCards = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCreditCards == null) {
        break missingId;
      }

      id = R.id.iv_arrow_invoices;
      ImageView ivArrowInvoices = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowInvoices == null) {
        break missingId;
      }

      id = R.id.iv_arrow_membership_packages;
      ImageView ivArrowMembershipPackages = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMembershipPackages == null) {
        break missingId;
      }

      id = R.id.iv_arrow_past_usages;
      ImageView ivArrowPastUsages = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPastUsages == null) {
        break missingId;
      }

      id = R.id.iv_change_account;
      ImageView ivChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAccount == null) {
        break missingId;
      }

      id = R.id.iv_donen_ucak;
      ImageView ivDonenUcak = ViewBindings.findChildViewById(rootView, id);
      if (ivDonenUcak == null) {
        break missingId;
      }

      id = R.id.iv_favorites;
      ImageView ivFavorites = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorites == null) {
        break missingId;
      }

      // Example: if the layout lacks iv_ProfilePic, every earlier lookup succeeds and id is left
      // as R.id.iv_ProfilePic. The exception message then ends with that id's full resource name,
      // package and type included.
      id = R.id.iv_ProfilePic;
      CircleImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      // A View-typed lookup never fails the cast; only the absence of the id stops bind here.
      id = R.id.line_past_usages;
      View linePastUsages = ViewBindings.findChildViewById(rootView, id);
      if (linePastUsages == null) {
        break missingId;
      }

      id = R.id.ll_active_membership;
      LinearLayout llActiveMembership = ViewBindings.findChildViewById(rootView, id);
      if (llActiveMembership == null) {
        break missingId;
      }

      id = R.id.ll_contact_us;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.ll_credit_card;
      LinearLayout llCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (llCreditCard == null) {
        break missingId;
      }

      id = R.id.ll_deadline;
      LinearLayout llDeadline = ViewBindings.findChildViewById(rootView, id);
      if (llDeadline == null) {
        break missingId;
      }

      id = R.id.ll_edit_profile;
      LinearLayout llEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (llEditProfile == null) {
        break missingId;
      }

      id = R.id.ll_faqs;
      LinearLayout llFaqs = ViewBindings.findChildViewById(rootView, id);
      if (llFaqs == null) {
        break missingId;
      }

      id = R.id.ll_favorites;
      LinearLayout llFavorites = ViewBindings.findChildViewById(rootView, id);
      if (llFavorites == null) {
        break missingId;
      }

      id = R.id.ll_how_to_use;
      LinearLayout llHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (llHowToUse == null) {
        break missingId;
      }

      id = R.id.ll_membership_container;
      LinearLayout llMembershipContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMembershipContainer == null) {
        break missingId;
      }

      id = R.id.ll_multi_login_container;
      LinearLayout llMultiLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMultiLoginContainer == null) {
        break missingId;
      }

      id = R.id.ll_my_invoices;
      LinearLayout llMyInvoices = ViewBindings.findChildViewById(rootView, id);
      if (llMyInvoices == null) {
        break missingId;
      }

      id = R.id.ll_no_membership;
      LinearLayout llNoMembership = ViewBindings.findChildViewById(rootView, id);
      if (llNoMembership == null) {
        break missingId;
      }

      id = R.id.ll_past_usages;
      LinearLayout llPastUsages = ViewBindings.findChildViewById(rootView, id);
      if (llPastUsages == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.sv_multi_login_container;
      ScrollView svMultiLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (svMultiLoginContainer == null) {
        break missingId;
      }

      // Looked up beneath the root like any child, so the toolbar must sit inside the root rather
      // than be the root itself.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancelledCount;
      NexaBookTextView tvCancelledCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelledCount == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      NexaBoldTextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_expiredCount;
      NexaBookTextView tvExpiredCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredCount == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are missing only the first in this
      // sequence is reported. Fixing it may reveal the next one on the following run.
      id = R.id.tv_fav_count;
      NexaRegularItalicTextView tvFavCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavCount == null) {
        break missingId;
      }

      id = R.id.tv_favorites_section_title;
      NexaBoldTextView tvFavoritesSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoritesSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      NexaBoldTextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_invoices_section_title;
      NexaBoldTextView tvInvoicesSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoicesSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_membership_name;
      NexaBoldTextView tvMembershipName = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipName == null) {
        break missingId;
      }

      id = R.id.tv_puan;
      NexaBoldTextView tvPuan = ViewBindings.findChildViewById(rootView, id);
      if (tvPuan == null) {
        break missingId;
      }

      id = R.id.tv_remaining_usages;
      NexaBoldTextView tvRemainingUsages = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingUsages == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      NexaBoldTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // Last required lookup; passing it means all fields are non-null and the binding can be
      // built.
      id = R.id.tv_usedCount;
      NexaBookTextView tvUsedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedCount == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise, even
      // though every lookup has already succeeded.
      return new ActivityProfileBinding((LinearLayout) rootView, btnAddAccount, btnLogout,
          cvHeader, cvPastUsages, cvPoints, cvRewards, ivArrowCreditCards, ivArrowInvoices,
          ivArrowMembershipPackages, ivArrowPastUsages, ivChangeAccount, ivDonenUcak, ivFavorites,
          ivProfilePic, linePastUsages, llActiveMembership, llContactUs, llCreditCard, llDeadline,
          llEditProfile, llFaqs, llFavorites, llHowToUse, llMembershipContainer,
          llMultiLoginContainer, llMyInvoices, llNoMembership, llPastUsages, rlHeader, shadow,
          svMultiLoginContainer, toolbar, tvCancelledCount, tvDeadline, tvExpiredCount, tvFavCount,
          tvFavoritesSectionTitle, tvFullName, tvInvoicesSectionTitle, tvMembershipName, tvPuan,
          tvRemainingUsages, tvReward, tvUsedCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name and
    // would itself throw Resources.NotFoundException if the id had no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the method's @NonNull result holds on every return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
