/*
 * Binds the epg_list_item layout, a RelativeLayout root holding six required views: four
 * TextViews, a LinearLayout and a plain View. bind looks each one up in a fixed order and either
 * builds the binding with all six or throws for the first id it cannot find. The inflate overloads
 * inflate the resource and hand the root to bind.
 */
package com.galtaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtaria.app.R;

public final class EpgListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so any widget with this id passes the lookup.
   */
  @NonNull
  public final View verticalLine;

  private EpgListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView description,
      @NonNull TextView endTime, @NonNull TextView startTime,
      @NonNull LinearLayout timeContainer, @NonNull TextView title, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.description = description;
    this.endTime = endTime;
    this.startTime = startTime;
    this.timeContainer = timeContainer;
    this.title = title;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpgListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpgListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here whatever the caller asked, so the root is added once, by the
    // explicit addView below; passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.epg_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgListItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      // Lookup order decides the error: if both end_time and title are absent, the end_time check
      // runs first and the exception names it.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed to bind is not a
      // RelativeLayout, even when every child was found.
      return new EpgListItemBinding((RelativeLayout) rootView, description, endTime, startTime,
          timeContainer, title, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
