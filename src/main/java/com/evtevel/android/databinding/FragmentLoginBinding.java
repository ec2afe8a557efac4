/*
 * Binds the views of the fragment_login layout, a ConstraintLayout root, to final typed fields.
 * Either inflate overload inflates the layout and delegates to bind; bind also accepts a tree
 * inflated elsewhere from the same layout. bind searches the root for each child view by R.id in a
 * fixed order, and the private constructor runs only after every search succeeds. When a view
 * cannot be found, bind turns its id into a resource name and throws a NullPointerException with
 * that name, so no partially filled binding is ever returned.
 */
package com.evtevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Only bind creates instances, through the private constructor; all fields are final and set once,
 * so references stay fixed after binding.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the others; unlike the root, a child may be any layout type, so this one is
   * looked up as a LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomCons;

  @NonNull
  public final ConstraintLayout cons1;

  @NonNull
  public final TextView donthaveaccount;

  /**
   * Every public field is guaranteed non-null, since bind aborts before construction if any lookup
   * returns null.
   */
  @NonNull
  public final EditText emailET;

  @NonNull
  public final ConstraintLayout emailEditCons;

  @NonNull
  public final TextView emailEmptyWarning;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView enchanceText;

  @NonNull
  public final ConstraintLayout forgetPassButton;

  @NonNull
  public final ConstraintLayout goTOGuestButton;

  @NonNull
  public final TextView gotosignupbutton;

  @NonNull
  public final ConstraintLayout loginButton;

  @NonNull
  public final ConstraintLayout passwordCons;

  @NonNull
  public final TextView passwordEmptyWaringin;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final EditText passwordedit;

  @NonNull
  public final ImageView passwordvisibility;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final View view;

  /**
   * Takes the root and all 20 child views in bind's lookup order and only assigns them; validation
   * happens solely in bind.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomCons, @NonNull ConstraintLayout cons1,
      @NonNull TextView donthaveaccount, @NonNull EditText emailET,
      @NonNull ConstraintLayout emailEditCons, @NonNull TextView emailEmptyWarning,
      @NonNull TextView emailText, @NonNull TextView enchanceText,
      @NonNull ConstraintLayout forgetPassButton, @NonNull ConstraintLayout goTOGuestButton,
      @NonNull TextView gotosignupbutton, @NonNull ConstraintLayout loginButton,
      @NonNull ConstraintLayout passwordCons, @NonNull TextView passwordEmptyWaringin,
      @NonNull TextView passwordText, @NonNull EditText passwordedit,
      @NonNull ImageView passwordvisibility, @NonNull ProgressBar progress,
      @NonNull TextView textLogin, @NonNull View view) {
    this.rootView = rootView;
    this.bottomCons = bottomCons;
    this.cons1 = cons1;
    this.donthaveaccount = donthaveaccount;
    this.emailET = emailET;
    this.emailEditCons = emailEditCons;
    this.emailEmptyWarning = emailEmptyWarning;
    this.emailText = emailText;
    this.enchanceText = enchanceText;
    this.forgetPassButton = forgetPassButton;
    this.goTOGuestButton = goTOGuestButton;
    this.gotosignupbutton = gotosignupbutton;
    this.loginButton = loginButton;
    this.passwordCons = passwordCons;
    this.passwordEmptyWaringin = passwordEmptyWaringin;
    this.passwordText = passwordText;
    this.passwordedit = passwordedit;
    this.passwordvisibility = passwordvisibility;
    this.progress = progress;
    this.textLogin = textLogin;
    this.view = view;
  }

  /**
   * Required by ViewBinding; returns the root stored at construction, never a child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller owns the returned root and decides
   * where to add it.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here because with true the inflater returns the parent instead
    // of the layout root, and bind would then look in the wrong view.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Manual attachment after inflation; parent must then be non-null, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView in the listed order, which decides which missing view gets
   * reported first.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed check jumps past the end of this labeled block to the error path; the return
    // inside is reached only when all lookups succeed.
    missingId: {
      // id is assigned before each lookup, so at any break it names the view that was not found.
      id = R.id.bottomCons;
      LinearLayout bottomCons = ViewBindings.findChildViewById(rootView, id);
      if (bottomCons == null) {
        break missingId;
      }

      id = R.id.cons1;
      ConstraintLayout cons1 = ViewBindings.findChildViewById(rootView, id);
      if (cons1 == null) {
        break missingId;
      }

      id = R.id.donthaveaccount;
      TextView donthaveaccount = ViewBindings.findChildViewById(rootView, id);
      if (donthaveaccount == null) {
        break missingId;
      }

      id = R.id.emailET;
      EditText emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.emailEditCons;
      ConstraintLayout emailEditCons = ViewBindings.findChildViewById(rootView, id);
      if (emailEditCons == null) {
        break missingId;
      }

      id = R.id.emailEmptyWarning;
      TextView emailEmptyWarning = ViewBindings.findChildViewById(rootView, id);
      if (emailEmptyWarning == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.enchanceText;
      TextView enchanceText = ViewBindings.findChildViewById(rootView, id);
      if (enchanceText == null) {
        break missingId;
      }

      id = R.id.forgetPassButton;
      ConstraintLayout forgetPassButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassButton == null) {
        break missingId;
      }

      id = R.id.goTOGuestButton;
      ConstraintLayout goTOGuestButton = ViewBindings.findChildViewById(rootView, id);
      if (goTOGuestButton == null) {
        break missingId;
      }

      id = R.id.gotosignupbutton;
      TextView gotosignupbutton = ViewBindings.findChildViewById(rootView, id);
      if (gotosignupbutton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      ConstraintLayout loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.passwordCons;
      ConstraintLayout passwordCons = ViewBindings.findChildViewById(rootView, id);
      if (passwordCons == null) {
        break missingId;
      }

      id = R.id.passwordEmptyWaringin;
      TextView passwordEmptyWaringin = ViewBindings.findChildViewById(rootView, id);
      if (passwordEmptyWaringin == null) {
        break missingId;
      }

      id = R.id.passwordText;
      TextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.passwordedit;
      EditText passwordedit = ViewBindings.findChildViewById(rootView, id);
      if (passwordedit == null) {
        break missingId;
      }

      id = R.id.passwordvisibility;
      ImageView passwordvisibility = ViewBindings.findChildViewById(rootView, id);
      if (passwordvisibility == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textLogin;
      TextView textLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLogin == null) {
        break missingId;
      }

      // Requested as plain View, so any view class carrying this id is accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type passes every lookup and then
      // fails here with a ClassCastException.
      return new FragmentLoginBinding((ConstraintLayout) rootView, bottomCons, cons1,
          donthaveaccount, emailET, emailEditCons, emailEmptyWarning, emailText, enchanceText,
          forgetPassButton, goTOGuestButton, gotosignupbutton, loginButton, passwordCons,
          passwordEmptyWaringin, passwordText, passwordedit, passwordvisibility, progress, textLogin,
          view);
    }
    // Example: if passwordvisibility alone is absent, bottomCons through passwordedit resolve, id
    // equals R.id.passwordvisibility at the break, and getResourceName yields a name of the form
    // package:id/passwordvisibility.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so a layout mismatch fails at bind time rather than later
    // when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
