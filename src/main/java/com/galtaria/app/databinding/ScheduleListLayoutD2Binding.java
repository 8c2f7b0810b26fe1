/*
 * Binds the schedule_list_layout_d2 resource to typed fields, looking up the same child IDs and
 * exposing the same fields as the binding for schedule_list_layout. Inflation happens without
 * attaching; the root is added to the parent only when attachToParent is true and then passed to
 * bind. bind checks header_layout, list and title in that order, throws NullPointerException
 * naming the first missing ID, and otherwise builds the binding.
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

public final class ScheduleListLayoutD2Binding implements ViewBinding {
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

  private ScheduleListLayoutD2Binding(@NonNull LinearLayout rootView,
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
  public static ScheduleListLayoutD2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleListLayoutD2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater compute layout parameters while the view stays detached
    // until the check below.
    View root = inflater.inflate(R.layout.schedule_list_layout_d2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleListLayoutD2Binding bind(@NonNull View rootView) {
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

      // The root doubles as todayLayout, so both fields refer to the same LinearLayout; a root of
      // another type fails this cast with ClassCastException.
      LinearLayout todayLayout = (LinearLayout) rootView;

      return new ScheduleListLayoutD2Binding((LinearLayout) rootView, headerLayout, list, title,
          todayLayout);
    }
    // Reached only by a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
