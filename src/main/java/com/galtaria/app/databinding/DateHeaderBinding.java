/*
 * Binds a header layout whose RelativeLayout root is exposed twice, through getRoot and as
 * headerLayout, together with one TextView, title. bind casts the root first, then requires title
 * below it, and throws naming the ID if it is absent.
 */
package com.galtaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtaria.app.R;

public final class DateHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView title;

  /**
   * headerLayout and rootView receive the same object from bind, so both fields refer to one view.
   */
  private DateHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the header root rather than parent because attachToRoot is false; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateHeaderBinding bind(@NonNull View rootView) {
    // The root view itself is the header layout.
    RelativeLayout headerLayout = (RelativeLayout) rootView;
    // headerLayout was cast above, before this block, so a root that is not a RelativeLayout fails
    // with ClassCastException before title is looked up.
    int id;
    missingId: {
      id = R.id.title;
      // Only descendants are searched, so title must sit below the root; the root's own ID cannot
      // satisfy it.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DateHeaderBinding((RelativeLayout) rootView, headerLayout, title);
    }
    // Reached only when title was not found; id then holds that ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
