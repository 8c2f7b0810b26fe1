/*
 * Binds the activity_side_select layout, whose root is a RelativeLayout, to final references for
 * four child views, one of them a leanback VerticalGridView. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds each child by id, stops at the first one that is
 * absent and throws a NullPointerException naming it, so only a complete set reaches the private
 * constructor.
 */
package com.galtaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtaria.app.R;

public final class ActivitySideSelectBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot() as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final VerticalGridView list;

  @NonNull
  public final RelativeLayout sidePanel;

  @NonNull
  public final TextView title;

  private ActivitySideSelectBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull VerticalGridView list, @NonNull RelativeLayout sidePanel,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.list = list;
    this.sidePanel = sidePanel;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySideSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivitySideSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind requires, and
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_side_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySideSelectBinding bind(@NonNull View rootView) {
    // Look up each required view; break out on the first missing one and report its id.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list;
      VerticalGridView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.side_panel;
      RelativeLayout sidePanel = ViewBindings.findChildViewById(rootView, id);
      if (sidePanel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once all four ids are found, and it throws
      // ClassCastException for any other root type.
      return new ActivitySideSelectBinding((RelativeLayout) rootView, line, list, sidePanel, title);
    }
    // Only a break lands here, and getResourceName turns the failed id into its package-qualified
    // name, such as com.galtaria.app:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
