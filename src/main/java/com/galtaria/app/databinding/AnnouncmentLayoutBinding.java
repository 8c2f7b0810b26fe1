/*
 * Binds the announcment_layout layout, whose root is a LinearLayout, to final references for seven
 * child views, among them a CheckBox and a ScrollView. inflate builds the view tree and passes its
 * root to bind. bind looks up each id in order and throws a NullPointerException naming the first
 * one missing, so the private constructor runs only after all seven are found. Views are only
 * located here; no listener or text is set.
 */
package com.galtaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtaria.app.R;

public final class AnnouncmentLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot() as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox annCheckbox;

  @NonNull
  public final RelativeLayout annCheckboxLayout;

  @NonNull
  public final TextView annMsg;

  @NonNull
  public final ScrollView annMsgScroll;

  @NonNull
  public final TextView annOk;

  @NonNull
  public final TextView annScrollHint;

  @NonNull
  public final TextView annTitle;

  /**
   * Only stores what bind found, and every argument has already been checked for null.
   */
  private AnnouncmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox annCheckbox,
      @NonNull RelativeLayout annCheckboxLayout, @NonNull TextView annMsg,
      @NonNull ScrollView annMsgScroll, @NonNull TextView annOk,
      @NonNull TextView annScrollHint, @NonNull TextView annTitle) {
    this.rootView = rootView;
    this.annCheckbox = annCheckbox;
    this.annCheckboxLayout = annCheckboxLayout;
    this.annMsg = annMsg;
    this.annMsgScroll = annMsgScroll;
    this.annOk = annOk;
    this.annScrollHint = annScrollHint;
    this.annTitle = annTitle;
  }

  /**
   * Returns LinearLayout instead of the View declared by the interface, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout params from XML are not applied and nothing is
   * attached.
   */
  @NonNull
  public static AnnouncmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the announcement root as the return value, which bind needs, rather
    // than parent.
    View root = inflater.inflate(R.layout.announcment_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException at the return if the root is not a LinearLayout, but only after
   * all seven lookups succeed.
   */
  @NonNull
  public static AnnouncmentLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; break out on the first missing one and report its id.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it pointing at the view that could not
      // be found.
      id = R.id.ann_checkbox;
      CheckBox annCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (annCheckbox == null) {
        break missingId;
      }

      id = R.id.ann_checkbox_layout;
      RelativeLayout annCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (annCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.ann_msg;
      TextView annMsg = ViewBindings.findChildViewById(rootView, id);
      if (annMsg == null) {
        break missingId;
      }

      id = R.id.ann_msg_scroll;
      ScrollView annMsgScroll = ViewBindings.findChildViewById(rootView, id);
      if (annMsgScroll == null) {
        break missingId;
      }

      id = R.id.ann_ok;
      TextView annOk = ViewBindings.findChildViewById(rootView, id);
      if (annOk == null) {
        break missingId;
      }

      id = R.id.ann_scroll_hint;
      TextView annScrollHint = ViewBindings.findChildViewById(rootView, id);
      if (annScrollHint == null) {
        break missingId;
      }

      id = R.id.ann_title;
      TextView annTitle = ViewBindings.findChildViewById(rootView, id);
      if (annTitle == null) {
        break missingId;
      }

      // The cast is the last step, so a missing id is always reported before a wrong root type.
      return new AnnouncmentLayoutBinding((LinearLayout) rootView, annCheckbox, annCheckboxLayout,
          annMsg, annMsgScroll, annOk, annScrollHint, annTitle);
    }
    // id still holds the failed lookup, so the message names that resource, for example
    // "com.galtaria.app:id/ann_ok".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise of bind, since no binding is built with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
