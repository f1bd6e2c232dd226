/*
 * Binds the equalizer screen's layout to typed fields, so callers reach its seek bars, switches,
 * band labels, toolbar and filter button without looking up ids themselves. Both inflate methods
 * end in bind, and a caller can also hand an already inflated root straight to bind. bind looks up
 * each required child by id in a fixed order and builds the object only when all are found;
 * otherwise it throws with the name of the first id it could not find. Every field is final and
 * set once in the private constructor, so a built binding never changes.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.file.manager.file.organizer.file.explorer.manage.files.AppResources;
import com.file.manager.file.organizer.file.explorer.manage.files.ui.custom.VerticalSeekbar;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityEqualizerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out only through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatSeekBar bassSeekbar;

  @NonNull
  public final FrameLayout blinder;

  @NonNull
  public final MaterialButton btnFilters;

  @NonNull
  public final MaterialCardView cardSliders;

  @NonNull
  public final MaterialToolbar equalizerToolbar;

  /**
   * Same object as rootView: bind fills this field by casting the root itself rather than by
   * looking up a child, so main == getRoot() holds for every instance.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * The five vertical band sliders are declared alphabetically (Fifth, First, Fourth, Second,
   * Third), not in band order, so match them by name rather than by position.
   */
  @NonNull
  public final VerticalSeekbar seekBarFifth;

  @NonNull
  public final VerticalSeekbar seekBarFirst;

  @NonNull
  public final VerticalSeekbar seekBarFourth;

  @NonNull
  public final VerticalSeekbar seekBarSecond;

  @NonNull
  public final VerticalSeekbar seekBarThird;

  @NonNull
  public final ConstraintLayout sliderLayout;

  @NonNull
  public final AppCompatSeekBar surroundingSeekbar;

  @NonNull
  public final SwitchCompat switchBassBooster;

  @NonNull
  public final SwitchCompat switchEqualizer;

  @NonNull
  public final SwitchCompat switchSurrounding;

  @NonNull
  public final MaterialTextView txtBottomDb;

  @NonNull
  public final MaterialTextView txtFifthBand;

  @NonNull
  public final MaterialTextView txtFilters;

  @NonNull
  public final MaterialTextView txtFirstBand;

  @NonNull
  public final MaterialTextView txtFourthBand;

  @NonNull
  public final MaterialTextView txtMidDb;

  @NonNull
  public final MaterialTextView txtSecBand;

  @NonNull
  public final MaterialTextView txtThirdBand;

  @NonNull
  public final MaterialTextView txtTopDb;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * a view found in the layout; the constructor itself stores references and checks nothing.
   */
  private ActivityEqualizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSeekBar bassSeekbar, @NonNull FrameLayout blinder,
      @NonNull MaterialButton btnFilters, @NonNull MaterialCardView cardSliders,
      @NonNull MaterialToolbar equalizerToolbar, @NonNull ConstraintLayout main,
      @NonNull VerticalSeekbar seekBarFifth, @NonNull VerticalSeekbar seekBarFirst,
      @NonNull VerticalSeekbar seekBarFourth, @NonNull VerticalSeekbar seekBarSecond,
      @NonNull VerticalSeekbar seekBarThird, @NonNull ConstraintLayout sliderLayout,
      @NonNull AppCompatSeekBar surroundingSeekbar, @NonNull SwitchCompat switchBassBooster,
      @NonNull SwitchCompat switchEqualizer, @NonNull SwitchCompat switchSurrounding,
      @NonNull MaterialTextView txtBottomDb, @NonNull MaterialTextView txtFifthBand,
      @NonNull MaterialTextView txtFilters, @NonNull MaterialTextView txtFirstBand,
      @NonNull MaterialTextView txtFourthBand, @NonNull MaterialTextView txtMidDb,
      @NonNull MaterialTextView txtSecBand, @NonNull MaterialTextView txtThirdBand,
      @NonNull MaterialTextView txtTopDb) {
    this.rootView = rootView;
    this.bassSeekbar = bassSeekbar;
    this.blinder = blinder;
    this.btnFilters = btnFilters;
    this.cardSliders = cardSliders;
    this.equalizerToolbar = equalizerToolbar;
    this.main = main;
    this.seekBarFifth = seekBarFifth;
    this.seekBarFirst = seekBarFirst;
    this.seekBarFourth = seekBarFourth;
    this.seekBarSecond = seekBarSecond;
    this.seekBarThird = seekBarThird;
    this.sliderLayout = sliderLayout;
    this.surroundingSeekbar = surroundingSeekbar;
    this.switchBassBooster = switchBassBooster;
    this.switchEqualizer = switchEqualizer;
    this.switchSurrounding = switchSurrounding;
    this.txtBottomDb = txtBottomDb;
    this.txtFifthBand = txtFifthBand;
    this.txtFilters = txtFilters;
    this.txtFirstBand = txtFirstBand;
    this.txtFourthBand = txtFourthBand;
    this.txtMidDb = txtMidDb;
    this.txtSecBand = txtSecBand;
    this.txtThirdBand = txtThirdBand;
    this.txtTopDb = txtTopDb;
  }

  /**
   * Returns the concrete ConstraintLayout type, so callers need no cast from the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, if given, only supplies layout params for the
    // root, and attaching is done by hand below so the returned View is the layout root rather
    // than the parent.
    View root = inflater.inflate(AppResources.layout.activity_equalizer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree. rootView must be a ConstraintLayout, since it is
   * cast to fill both the root and main.
   */
  @NonNull
  public static ActivityEqualizerBinding bind(@NonNull View rootView) {
    // Set just before each search, so that after a break it holds the id of the view that was not
    // found.
    int id;
    // Labeled block acting as a single failure exit: each null lookup breaks out, skips the
    // return, and falls through to the exception below. Lookups stop at the first miss, so only
    // one id is reported even if several are absent.
    missingId: {
      id = AppResources.id.bassSeekbar;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The result is cast to the declared type without a check, so a view of another
      // class with this id fails with ClassCastException.
      AppCompatSeekBar bassSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (bassSeekbar == null) {
        break missingId;
      }

      id = AppResources.id.blinder;
      FrameLayout blinder = ViewBindings.findChildViewById(rootView, id);
      if (blinder == null) {
        break missingId;
      }

      id = AppResources.id.btnFilters;
      MaterialButton btnFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnFilters == null) {
        break missingId;
      }

      id = AppResources.id.cardSliders;
      MaterialCardView cardSliders = ViewBindings.findChildViewById(rootView, id);
      if (cardSliders == null) {
        break missingId;
      }

      id = AppResources.id.equalizerToolbar;
      MaterialToolbar equalizerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (equalizerToolbar == null) {
        break missingId;
      }

      // main needs no id check because it is the root itself. A root of another type fails at this
      // cast, after the five lookups above have already succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.seekBarFifth;
      VerticalSeekbar seekBarFifth = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFifth == null) {
        break missingId;
      }

      id = AppResources.id.seekBarFirst;
      VerticalSeekbar seekBarFirst = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFirst == null) {
        break missingId;
      }

      id = AppResources.id.seekBarFourth;
      VerticalSeekbar seekBarFourth = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFourth == null) {
        break missingId;
      }

      id = AppResources.id.seekBarSecond;
      VerticalSeekbar seekBarSecond = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSecond == null) {
        break missingId;
      }

      id = AppResources.id.seekBarThird;
      VerticalSeekbar seekBarThird = ViewBindings.findChildViewById(rootView, id);
      if (seekBarThird == null) {
        break missingId;
      }

      // A nested ConstraintLayout distinct from the root, found by id like any other child, unlike
      // main.
      id = AppResources.id.sliderLayout;
      ConstraintLayout sliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = AppResources.id.surroundingSeekbar;
      AppCompatSeekBar surroundingSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (surroundingSeekbar == null) {
        break missingId;
      }

      id = AppResources.id.switchBassBooster;
      SwitchCompat switchBassBooster = ViewBindings.findChildViewById(rootView, id);
      if (switchBassBooster == null) {
        break missingId;
      }

      id = AppResources.id.switchEqualizer;
      SwitchCompat switchEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (switchEqualizer == null) {
        break missingId;
      }

      id = AppResources.id.switchSurrounding;
      SwitchCompat switchSurrounding = ViewBindings.findChildViewById(rootView, id);
      if (switchSurrounding == null) {
        break missingId;
      }

      id = AppResources.id.txtBottomDb;
      MaterialTextView txtBottomDb = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomDb == null) {
        break missingId;
      }

      id = AppResources.id.txtFifthBand;
      MaterialTextView txtFifthBand = ViewBindings.findChildViewById(rootView, id);
      if (txtFifthBand == null) {
        break missingId;
      }

      id = AppResources.id.txtFilters;
      MaterialTextView txtFilters = ViewBindings.findChildViewById(rootView, id);
      if (txtFilters == null) {
        break missingId;
      }

      id = AppResources.id.txtFirstBand;
      MaterialTextView txtFirstBand = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstBand == null) {
        break missingId;
      }

      id = AppResources.id.txtFourthBand;
      MaterialTextView txtFourthBand = ViewBindings.findChildViewById(rootView, id);
      if (txtFourthBand == null) {
        break missingId;
      }

      id = AppResources.id.txtMidDb;
      MaterialTextView txtMidDb = ViewBindings.findChildViewById(rootView, id);
      if (txtMidDb == null) {
        break missingId;
      }

      id = AppResources.id.txtSecBand;
      MaterialTextView txtSecBand = ViewBindings.findChildViewById(rootView, id);
      if (txtSecBand == null) {
        break missingId;
      }

      id = AppResources.id.txtThirdBand;
      MaterialTextView txtThirdBand = ViewBindings.findChildViewById(rootView, id);
      if (txtThirdBand == null) {
        break missingId;
      }

      id = AppResources.id.txtTopDb;
      MaterialTextView txtTopDb = ViewBindings.findChildViewById(rootView, id);
      if (txtTopDb == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups found a view; the root argument and main are the
      // same object passed twice.
      return new ActivityEqualizerBinding((ConstraintLayout) rootView, bassSeekbar, blinder,
          btnFilters, cardSliders, equalizerToolbar, main, seekBarFifth, seekBarFirst, seekBarFourth,
          seekBarSecond, seekBarThird, sliderLayout, surroundingSeekbar, switchBassBooster,
          switchEqualizer, switchSurrounding, txtBottomDb, txtFifthBand, txtFilters, txtFirstBand,
          txtFourthBand, txtMidDb, txtSecBand, txtThirdBand, txtTopDb);
    }
    // Turns the id left by the failed lookup into its full resource name for the message;
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required view is rejected at bind time, so no field
    // can ever hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
