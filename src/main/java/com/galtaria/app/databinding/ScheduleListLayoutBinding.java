/*
 * Gives typed access to the views of the schedule_list_layout resource: a header, a horizontal
 * grid, a title and the root row. The inflate overloads inflate the layout detached, add it to the
 * parent only on request, and pass the root to bind. bind looks up the three child views by ID in
 * a fixed order and throws at the first one that is missing; only when all exist does it call the
 * private constructor.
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
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtaria.app.R;

public final class ScheduleListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final HorizontalGridView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout todayLayout;

  private ScheduleListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull HorizontalGridView list,
      @NonNull TextView title, @NonNull LinearLayout todayLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.list = list;
    this.title = title;
    this.todayLayout = todayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; adding the view is left to the next step,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a break this names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.list;
      HorizontalGridView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // todayLayout is the root view itself, not a child found by ID.
      LinearLayout todayLayout = (LinearLayout) rootView;

      return new ScheduleListLayoutBinding((LinearLayout) rootView, headerLayout, list, title,
          todayLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
