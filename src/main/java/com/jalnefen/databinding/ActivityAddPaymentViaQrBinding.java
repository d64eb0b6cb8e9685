/*
 * Binds the views of the activity_add_payment_via_qr layout to typed final fields, so callers read
 * them directly instead of looking each one up by id. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or passes an already inflated root
 * straight to bind. bind searches for each required child by id in a fixed order and builds the
 * binding only when every lookup succeeds. The first absent view stops the search and raises a
 * NullPointerException naming that id. The root is cast to RelativeLayout, so the layout's top
 * element must be one.
 */
package com.jalnefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnefen.R;

/**
 * The constructor is private, so instances come only from bind, and every field of a returned
 * instance has passed its null check.
 */
public final class ActivityAddPaymentViaQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of five LinearLayouts bound from the ids amount_1000, amount_2000, amount_300, amount_500
   * and amount_5000; nothing in this class attaches values or click handling to them.
   */
  @NonNull
  public final LinearLayout amount1000;

  @NonNull
  public final LinearLayout amount2000;

  @NonNull
  public final LinearLayout amount300;

  @NonNull
  public final LinearLayout amount500;

  @NonNull
  public final LinearLayout amount5000;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout proceedButton;

  @NonNull
  public final ProgressBar proceedLoader;

  @NonNull
  public final TextView proceedText;

  /**
   * Typed RelativeLayout rather than ProgressBar, unlike proceedLoader; findChildViewById casts to
   * the declared type, so the layout must use that class under this id.
   */
  @NonNull
  public final RelativeLayout progressbar2;

  @NonNull
  public final ImageView userbackbut;

  @NonNull
  public final TextView walletBalance;

  @NonNull
  public final LinearLayout whatsappSupportButton;

  @NonNull
  public final RelativeLayout whiteCardLayout;

  /**
   * Only stores views that bind has already found and null-checked; it does no lookup or
   * validation of its own.
   */
  private ActivityAddPaymentViaQrBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout amount1000, @NonNull LinearLayout amount2000,
      @NonNull LinearLayout amount300, @NonNull LinearLayout amount500,
      @NonNull LinearLayout amount5000, @NonNull EditText amountInput,
      @NonNull TextView errorMessage, @NonNull RelativeLayout headerLayout,
      @NonNull TextView headerTitle, @NonNull LinearLayout proceedButton,
      @NonNull ProgressBar proceedLoader, @NonNull TextView proceedText,
      @NonNull RelativeLayout progressbar2, @NonNull ImageView userbackbut,
      @NonNull TextView walletBalance, @NonNull LinearLayout whatsappSupportButton,
      @NonNull RelativeLayout whiteCardLayout) {
    this.rootView = rootView;
    this.amount1000 = amount1000;
    this.amount2000 = amount2000;
    this.amount300 = amount300;
    this.amount500 = amount500;
    this.amount5000 = amount5000;
    this.amountInput = amountInput;
    this.errorMessage = errorMessage;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.proceedButton = proceedButton;
    this.proceedLoader = proceedLoader;
    this.proceedText = proceedText;
    this.progressbar2 = progressbar2;
    this.userbackbut = userbackbut;
    this.walletBalance = walletBalance;
    this.whatsappSupportButton = whatsappSupportButton;
    this.whiteCardLayout = whiteCardLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAddPaymentViaQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentViaQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params. Asking the inflater to attach would make it return the parent instead of the layout
    // root. The addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_payment_via_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPaymentViaQrBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.amount_1000;
      // Searches the descendants of rootView for the id and returns null when no view carries it.
      LinearLayout amount1000 = ViewBindings.findChildViewById(rootView, id);
      if (amount1000 == null) {
        break missingId;
      }

      id = R.id.amount_2000;
      LinearLayout amount2000 = ViewBindings.findChildViewById(rootView, id);
      if (amount2000 == null) {
        break missingId;
      }

      id = R.id.amount_300;
      LinearLayout amount300 = ViewBindings.findChildViewById(rootView, id);
      if (amount300 == null) {
        break missingId;
      }

      id = R.id.amount_500;
      LinearLayout amount500 = ViewBindings.findChildViewById(rootView, id);
      if (amount500 == null) {
        break missingId;
      }

      id = R.id.amount_5000;
      LinearLayout amount5000 = ViewBindings.findChildViewById(rootView, id);
      if (amount5000 == null) {
        break missingId;
      }

      id = R.id.amount_input;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.proceed_button;
      LinearLayout proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.proceed_loader;
      ProgressBar proceedLoader = ViewBindings.findChildViewById(rootView, id);
      if (proceedLoader == null) {
        break missingId;
      }

      id = R.id.proceed_text;
      TextView proceedText = ViewBindings.findChildViewById(rootView, id);
      if (proceedText == null) {
        break missingId;
      }

      id = R.id.progressbar2;
      RelativeLayout progressbar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar2 == null) {
        break missingId;
      }

      id = R.id.userbackbut;
      ImageView userbackbut = ViewBindings.findChildViewById(rootView, id);
      if (userbackbut == null) {
        break missingId;
      }

      id = R.id.wallet_balance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.id.whatsapp_support_button;
      LinearLayout whatsappSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsappSupportButton == null) {
        break missingId;
      }

      id = R.id.white_card_layout;
      RelativeLayout whiteCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteCardLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast throws ClassCastException
      // if the inflated root is not a RelativeLayout.
      return new ActivityAddPaymentViaQrBinding((RelativeLayout) rootView, amount1000, amount2000,
          amount300, amount500, amount5000, amountInput, errorMessage, headerLayout, headerTitle,
          proceedButton, proceedLoader, proceedText, progressbar2, userbackbut, walletBalance,
          whatsappSupportButton, whiteCardLayout);
    }
    // id still holds the value set just before the failed lookup. For example, if amount_500 is
    // absent, the message names amount_500, and amount_5000 and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
