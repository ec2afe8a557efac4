/*
 * Binds the fragment_settings layout: the inflate overloads inflate it and pass the root to bind,
 * or bind takes an existing root directly. bind looks up 38 child views by id in a fixed order and
 * hands them to the private constructor, which stores each one in a public final field. At the
 * first view not found, bind stops and throws a NullPointerException naming that id, so an
 * instance exists only when every view was present. The root must be a LinearLayout because bind
 * casts it to one before construction.
 */
package com.evtevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevel.android.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, already cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is assigned once in the constructor, and bind reaches the constructor
   * only after each lookup returned non-null, so callers can use these fields without null checks.
   */
  @NonNull
  public final TextView activeSubText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView award;

  @NonNull
  public final ConstraintLayout consFourItems;

  @NonNull
  public final ConstraintLayout consThreeItems;

  @NonNull
  public final ConstraintLayout deviceCons;

  @NonNull
  public final TextView deviceNumText;

  @NonNull
  public final TextView dnstext;

  @NonNull
  public final TextView feedText;

  @NonNull
  public final ConstraintLayout feedbackCons;

  @NonNull
  public final TextView getPremText;

  @NonNull
  public final ImageView icDevice;

  @NonNull
  public final ImageView icFeedback;

  @NonNull
  public final ImageView icLogout;

  @NonNull
  public final ImageView icProtocl;

  @NonNull
  public final ImageView icSupport;

  @NonNull
  public final ImageView icTerms;

  @NonNull
  public final ConstraintLayout logoutCons;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final ConstraintLayout premcons;

  @NonNull
  public final ConstraintLayout premiumConstraint;

  @NonNull
  public final TextView premiumtext;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView protocolArrow;

  @NonNull
  public final ImageView protocolCheckButton;

  @NonNull
  public final ConstraintLayout protocolCons;

  @NonNull
  public final TextView protocolSubtitileText;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView protocolVal;

  @NonNull
  public final ConstraintLayout protocolValCons;

  @NonNull
  public final TextView protocolValueText;

  @NonNull
  public final TextView saveCons;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final ConstraintLayout supportCons;

  @NonNull
  public final TextView supportText;

  @NonNull
  public final ConstraintLayout termsCons;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final View viewOne;

  /**
   * Private, and called only from bind, so no instance can be built with a missing view.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView activeSubText,
      @NonNull TextView addressText, @NonNull ImageView award,
      @NonNull ConstraintLayout consFourItems, @NonNull ConstraintLayout consThreeItems,
      @NonNull ConstraintLayout deviceCons, @NonNull TextView deviceNumText,
      @NonNull TextView dnstext, @NonNull TextView feedText,
      @NonNull ConstraintLayout feedbackCons, @NonNull TextView getPremText,
      @NonNull ImageView icDevice, @NonNull ImageView icFeedback, @NonNull ImageView icLogout,
      @NonNull ImageView icProtocl, @NonNull ImageView icSupport, @NonNull ImageView icTerms,
      @NonNull ConstraintLayout logoutCons, @NonNull TextView logoutText,
      @NonNull ConstraintLayout premcons, @NonNull ConstraintLayout premiumConstraint,
      @NonNull TextView premiumtext, @NonNull ProgressBar progress, @NonNull ImageView protocolArrow,
      @NonNull ImageView protocolCheckButton, @NonNull ConstraintLayout protocolCons,
      @NonNull TextView protocolSubtitileText, @NonNull TextView protocolText,
      @NonNull TextView protocolVal, @NonNull ConstraintLayout protocolValCons,
      @NonNull TextView protocolValueText, @NonNull TextView saveCons,
      @NonNull TextView settingText, @NonNull ConstraintLayout supportCons,
      @NonNull TextView supportText, @NonNull ConstraintLayout termsCons,
      @NonNull TextView termsText, @NonNull View viewOne) {
    // Arguments are positional and many share a type (TextView, ImageView, ConstraintLayout), so
    // swapping two in the call from bind would still compile but wire the wrong view to a field;
    // the parameter order must match that call exactly.
    this.rootView = rootView;
    this.activeSubText = activeSubText;
    this.addressText = addressText;
    this.award = award;
    this.consFourItems = consFourItems;
    this.consThreeItems = consThreeItems;
    this.deviceCons = deviceCons;
    this.deviceNumText = deviceNumText;
    this.dnstext = dnstext;
    this.feedText = feedText;
    this.feedbackCons = feedbackCons;
    this.getPremText = getPremText;
    this.icDevice = icDevice;
    this.icFeedback = icFeedback;
    this.icLogout = icLogout;
    this.icProtocl = icProtocl;
    this.icSupport = icSupport;
    this.icTerms = icTerms;
    this.logoutCons = logoutCons;
    this.logoutText = logoutText;
    this.premcons = premcons;
    this.premiumConstraint = premiumConstraint;
    this.premiumtext = premiumtext;
    this.progress = progress;
    this.protocolArrow = protocolArrow;
    this.protocolCheckButton = protocolCheckButton;
    this.protocolCons = protocolCons;
    this.protocolSubtitileText = protocolSubtitileText;
    this.protocolText = protocolText;
    this.protocolVal = protocolVal;
    this.protocolValCons = protocolValCons;
    this.protocolValueText = protocolValueText;
    this.saveCons = saveCons;
    this.settingText = settingText;
    this.supportCons = supportCons;
    this.supportText = supportText;
    this.termsCons = termsCons;
    this.termsText = termsText;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is neither attached nor
   * given layout params derived from any container.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // for that parent's type without adding it yet; attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any root view, whether from inflate or inflated elsewhere; it only reads views and
   * changes nothing in the hierarchy.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this labelled block, skipping the constructor
    // call and falling through to the exception code below it.
    missingId: {
      id = R.id.activeSubText;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches. The result is assigned to a TextView, so a matching view of another class fails
      // with a ClassCastException here instead of reaching the missing-view report.
      TextView activeSubText = ViewBindings.findChildViewById(rootView, id);
      if (activeSubText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // Lookups run in declaration order and stop at the first miss. For example, if activeSubText
      // and addressText are found but award is not, id still holds R.id.award at the break, so
      // award is the one reported and none of the later 35 views are looked up.
      id = R.id.award;
      ImageView award = ViewBindings.findChildViewById(rootView, id);
      if (award == null) {
        break missingId;
      }

      id = R.id.consFourItems;
      ConstraintLayout consFourItems = ViewBindings.findChildViewById(rootView, id);
      if (consFourItems == null) {
        break missingId;
      }

      id = R.id.consThreeItems;
      ConstraintLayout consThreeItems = ViewBindings.findChildViewById(rootView, id);
      if (consThreeItems == null) {
        break missingId;
      }

      id = R.id.deviceCons;
      ConstraintLayout deviceCons = ViewBindings.findChildViewById(rootView, id);
      if (deviceCons == null) {
        break missingId;
      }

      id = R.id.deviceNumText;
      TextView deviceNumText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumText == null) {
        break missingId;
      }

      id = R.id.dnstext;
      TextView dnstext = ViewBindings.findChildViewById(rootView, id);
      if (dnstext == null) {
        break missingId;
      }

      id = R.id.feedText;
      TextView feedText = ViewBindings.findChildViewById(rootView, id);
      if (feedText == null) {
        break missingId;
      }

      id = R.id.feedbackCons;
      ConstraintLayout feedbackCons = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCons == null) {
        break missingId;
      }

      id = R.id.getPremText;
      TextView getPremText = ViewBindings.findChildViewById(rootView, id);
      if (getPremText == null) {
        break missingId;
      }

      id = R.id.icDevice;
      // ImageView lookups follow the same rule: a match of an unrelated class fails at this typed
      // assignment.
      ImageView icDevice = ViewBindings.findChildViewById(rootView, id);
      if (icDevice == null) {
        break missingId;
      }

      id = R.id.icFeedback;
      ImageView icFeedback = ViewBindings.findChildViewById(rootView, id);
      if (icFeedback == null) {
        break missingId;
      }

      id = R.id.icLogout;
      ImageView icLogout = ViewBindings.findChildViewById(rootView, id);
      if (icLogout == null) {
        break missingId;
      }

      id = R.id.icProtocl;
      ImageView icProtocl = ViewBindings.findChildViewById(rootView, id);
      if (icProtocl == null) {
        break missingId;
      }

      id = R.id.icSupport;
      ImageView icSupport = ViewBindings.findChildViewById(rootView, id);
      if (icSupport == null) {
        break missingId;
      }

      id = R.id.icTerms;
      ImageView icTerms = ViewBindings.findChildViewById(rootView, id);
      if (icTerms == null) {
        break missingId;
      }

      id = R.id.logoutCons;
      ConstraintLayout logoutCons = ViewBindings.findChildViewById(rootView, id);
      if (logoutCons == null) {
        break missingId;
      }

      id = R.id.logoutText;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.premcons;
      ConstraintLayout premcons = ViewBindings.findChildViewById(rootView, id);
      if (premcons == null) {
        break missingId;
      }

      id = R.id.premiumConstraint;
      ConstraintLayout premiumConstraint = ViewBindings.findChildViewById(rootView, id);
      if (premiumConstraint == null) {
        break missingId;
      }

      id = R.id.premiumtext;
      TextView premiumtext = ViewBindings.findChildViewById(rootView, id);
      if (premiumtext == null) {
        break missingId;
      }

      id = R.id.progress;
      // Typed as ProgressBar, so the view under this id must be a ProgressBar or a subclass of it.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.protocolArrow;
      ImageView protocolArrow = ViewBindings.findChildViewById(rootView, id);
      if (protocolArrow == null) {
        break missingId;
      }

      id = R.id.protocolCheckButton;
      ImageView protocolCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (protocolCheckButton == null) {
        break missingId;
      }

      id = R.id.protocolCons;
      ConstraintLayout protocolCons = ViewBindings.findChildViewById(rootView, id);
      if (protocolCons == null) {
        break missingId;
      }

      id = R.id.protocolSubtitileText;
      TextView protocolSubtitileText = ViewBindings.findChildViewById(rootView, id);
      if (protocolSubtitileText == null) {
        break missingId;
      }

      id = R.id.protocolText;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.protocolVal;
      TextView protocolVal = ViewBindings.findChildViewById(rootView, id);
      if (protocolVal == null) {
        break missingId;
      }

      id = R.id.protocolValCons;
      ConstraintLayout protocolValCons = ViewBindings.findChildViewById(rootView, id);
      if (protocolValCons == null) {
        break missingId;
      }

      id = R.id.protocolValueText;
      TextView protocolValueText = ViewBindings.findChildViewById(rootView, id);
      if (protocolValueText == null) {
        break missingId;
      }

      id = R.id.saveCons;
      TextView saveCons = ViewBindings.findChildViewById(rootView, id);
      if (saveCons == null) {
        break missingId;
      }

      id = R.id.settingText;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      id = R.id.supportCons;
      ConstraintLayout supportCons = ViewBindings.findChildViewById(rootView, id);
      if (supportCons == null) {
        break missingId;
      }

      id = R.id.supportText;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.termsCons;
      ConstraintLayout termsCons = ViewBindings.findChildViewById(rootView, id);
      if (termsCons == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.viewOne;
      // viewOne is typed as plain View, so any view class under this id is accepted; only its
      // absence fails.
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The cast requires the root of the layout to be
      // a LinearLayout; any other root class throws ClassCastException here.
      return new FragmentSettingsBinding((LinearLayout) rootView, activeSubText, addressText,
          award, consFourItems, consThreeItems, deviceCons, deviceNumText, dnstext, feedText,
          feedbackCons, getPremText, icDevice, icFeedback, icLogout, icProtocl, icSupport, icTerms,
          logoutCons, logoutText, premcons, premiumConstraint, premiumtext, progress, protocolArrow,
          protocolCheckButton, protocolCons, protocolSubtitileText, protocolText, protocolVal,
          protocolValCons, protocolValueText, saveCons, settingText, supportCons, supportText,
          termsCons, termsText, viewOne);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example
    // "com.evtevel.android:id/award". The message then names the layout entry rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing view; for example, if both termsText and
    // viewOne were absent, only termsText would be named, since the lookups stop there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
