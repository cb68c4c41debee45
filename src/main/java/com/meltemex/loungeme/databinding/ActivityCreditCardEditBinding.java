/*
 * Binds the views of the activity_credit_card_edit layout to typed, final fields, so callers can
 * reach them without repeated lookups. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up each required child by id in a fixed order. It then either builds
 * the instance through the private constructor or throws on the first view that is absent. The
 * instance holds only these view references, and getRoot hands back the layout root for the caller
 * to display.
 */
package com.meltemex.loungeme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.CardEditText;
import com.meltemex.loungeme.ui.common.NexaBoldButton;
import com.meltemex.loungeme.ui.common.NexaBoldTextView;
import com.meltemex.loungeme.ui.common.NexaBookEditText;
import com.meltemex.loungeme.ui.common.NexaRegularCheckBox;

/**
 * Instances exist only through bind, so every public field refers to a view found under the same
 * root. The fields are final and never reassigned after construction.
 */
public final class ActivityCreditCardEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NexaBoldButton btnSaveChanges;

  @NonNull
  public final NexaRegularCheckBox cbDefault;

  @NonNull
  public final NexaBookEditText etCardNameSurname;

  @NonNull
  public final CardEditText etCardNumber;

  @NonNull
  public final CardEditText etSkt;

  @NonNull
  public final ImageView ivChip;

  @NonNull
  public final RelativeLayout rlCardInfo;

  @NonNull
  public final RelativeLayout rlCardNumberContainer;

  /**
   * Eight RelativeLayout containers, rlDinnersclubLogo through rlVisaLogo, are bound like the
   * rest. Nothing in this class changes their visibility or content, so any showing or hiding is
   * up to the caller.
   */
  @NonNull
  public final RelativeLayout rlDinnersclubLogo;

  @NonNull
  public final RelativeLayout rlDiscoverLogo;

  @NonNull
  public final RelativeLayout rlJcbLogo;

  @NonNull
  public final RelativeLayout rlMaestroLogo;

  @NonNull
  public final RelativeLayout rlMasterCardLogo;

  @NonNull
  public final RelativeLayout rlUnionpayLogo;

  @NonNull
  public final RelativeLayout rlVisaElectronLogo;

  @NonNull
  public final RelativeLayout rlVisaLogo;

  @NonNull
  public final ScrollView svCardEdittexts;

  @NonNull
  public final TextInputLayout tilCardNameSurname;

  @NonNull
  public final TextInputLayout tilCardNumber;

  @NonNull
  public final TextInputLayout tilSkt;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final NexaBoldTextView tvCardNumber;

  @NonNull
  public final NexaBoldTextView tvExpireDate;

  @NonNull
  public final NexaBoldTextView tvNameSurname;

  /**
   * Private, so the only way to get an instance is bind, which passes only views it has already
   * checked against null. The constructor itself just stores them.
   */
  private ActivityCreditCardEditBinding(@NonNull RelativeLayout rootView,
      @NonNull NexaBoldButton btnSaveChanges, @NonNull NexaRegularCheckBox cbDefault,
      @NonNull NexaBookEditText etCardNameSurname, @NonNull CardEditText etCardNumber,
      @NonNull CardEditText etSkt, @NonNull ImageView ivChip, @NonNull RelativeLayout rlCardInfo,
      @NonNull RelativeLayout rlCardNumberContainer, @NonNull RelativeLayout rlDinnersclubLogo,
      @NonNull RelativeLayout rlDiscoverLogo, @NonNull RelativeLayout rlJcbLogo,
      @NonNull RelativeLayout rlMaestroLogo, @NonNull RelativeLayout rlMasterCardLogo,
      @NonNull RelativeLayout rlUnionpayLogo, @NonNull RelativeLayout rlVisaElectronLogo,
      @NonNull RelativeLayout rlVisaLogo, @NonNull ScrollView svCardEdittexts,
      @NonNull TextInputLayout tilCardNameSurname, @NonNull TextInputLayout tilCardNumber,
      @NonNull TextInputLayout tilSkt, @NonNull RelativeLayout toolbar,
      @NonNull NexaBoldTextView tvCardNumber, @NonNull NexaBoldTextView tvExpireDate,
      @NonNull NexaBoldTextView tvNameSurname) {
    this.rootView = rootView;
    this.btnSaveChanges = btnSaveChanges;
    this.cbDefault = cbDefault;
    this.etCardNameSurname = etCardNameSurname;
    this.etCardNumber = etCardNumber;
    this.etSkt = etSkt;
    this.ivChip = ivChip;
    this.rlCardInfo = rlCardInfo;
    this.rlCardNumberContainer = rlCardNumberContainer;
    this.rlDinnersclubLogo = rlDinnersclubLogo;
    this.rlDiscoverLogo = rlDiscoverLogo;
    this.rlJcbLogo = rlJcbLogo;
    this.rlMaestroLogo = rlMaestroLogo;
    this.rlMasterCardLogo = rlMasterCardLogo;
    this.rlUnionpayLogo = rlUnionpayLogo;
    this.rlVisaElectronLogo = rlVisaElectronLogo;
    this.rlVisaLogo = rlVisaLogo;
    this.svCardEdittexts = svCardEdittexts;
    this.tilCardNameSurname = tilCardNameSurname;
    this.tilCardNumber = tilCardNumber;
    this.tilSkt = tilSkt;
    this.toolbar = toolbar;
    this.tvCardNumber = tvCardNumber;
    this.tvExpireDate = tvExpireDate;
    this.tvNameSurname = tvNameSurname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply the root's layout params, but attachment is false here
    // so that inflate returns the root rather than the parent. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_credit_card_edit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view raises an exception even though the root
    // may already sit inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Each check breaks out on the first null, so if several ids are absent only the first in this
    // order is reported. Reordering the lookups changes which id the message names.
    missingId: {
      id = R.id.btn_save_changes;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. A view with the id but of an incompatible class fails the assignment with a
      // ClassCastException instead.
      NexaBoldButton btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = R.id.cb_default;
      NexaRegularCheckBox cbDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.et_card_name_surname;
      NexaBookEditText etCardNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (etCardNameSurname == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      CardEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_skt;
      CardEditText etSkt = ViewBindings.findChildViewById(rootView, id);
      if (etSkt == null) {
        break missingId;
      }

      id = R.id.iv_chip;
      ImageView ivChip = ViewBindings.findChildViewById(rootView, id);
      if (ivChip == null) {
        break missingId;
      }

      id = R.id.rl_card_info;
      RelativeLayout rlCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCardInfo == null) {
        break missingId;
      }

      id = R.id.rl_card_number_container;
      RelativeLayout rlCardNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlCardNumberContainer == null) {
        break missingId;
      }

      id = R.id.rl_dinnersclub_logo;
      RelativeLayout rlDinnersclubLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlDinnersclubLogo == null) {
        break missingId;
      }

      id = R.id.rl_discover_logo;
      RelativeLayout rlDiscoverLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscoverLogo == null) {
        break missingId;
      }

      id = R.id.rl_jcb_logo;
      RelativeLayout rlJcbLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlJcbLogo == null) {
        break missingId;
      }

      id = R.id.rl_maestro_logo;
      RelativeLayout rlMaestroLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlMaestroLogo == null) {
        break missingId;
      }

      id = R.id.rl_master_card_logo;
      RelativeLayout rlMasterCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlMasterCardLogo == null) {
        break missingId;
      }

      id = R.id.rl_unionpay_logo;
      RelativeLayout rlUnionpayLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlUnionpayLogo == null) {
        break missingId;
      }

      id = R.id.rl_visa_electron_logo;
      RelativeLayout rlVisaElectronLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlVisaElectronLogo == null) {
        break missingId;
      }

      id = R.id.rl_visa_logo;
      RelativeLayout rlVisaLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlVisaLogo == null) {
        break missingId;
      }

      id = R.id.sv_card_edittexts;
      ScrollView svCardEdittexts = ViewBindings.findChildViewById(rootView, id);
      if (svCardEdittexts == null) {
        break missingId;
      }

      id = R.id.til_card_name_surname;
      TextInputLayout tilCardNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (tilCardNameSurname == null) {
        break missingId;
      }

      id = R.id.til_card_number;
      TextInputLayout tilCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilCardNumber == null) {
        break missingId;
      }

      id = R.id.til_skt;
      TextInputLayout tilSkt = ViewBindings.findChildViewById(rootView, id);
      if (tilSkt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The same toolbar id also appears in the billing address binding, but the lookup is limited
      // to this root, so only a view inside this layout can match.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      NexaBoldTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      NexaBoldTextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_name_surname;
      NexaBoldTextView tvNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSurname == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed. The cast requires the passed root to be
      // a RelativeLayout; otherwise a ClassCastException is thrown here instead of the
      // missing-view error.
      return new ActivityCreditCardEditBinding((RelativeLayout) rootView, btnSaveChanges, cbDefault,
          etCardNameSurname, etCardNumber, etSkt, ivChip, rlCardInfo, rlCardNumberContainer,
          rlDinnersclubLogo, rlDiscoverLogo, rlJcbLogo, rlMaestroLogo, rlMasterCardLogo,
          rlUnionpayLogo, rlVisaElectronLogo, rlVisaLogo, svCardEdittexts, tilCardNameSurname,
          tilCardNumber, tilSkt, toolbar, tvCardNumber, tvExpireDate, tvNameSurname);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into a package:type/entry string; for example, a missing tv_name_surname yields a
    // message ending in id/tv_name_surname.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
