/*
 * Gives typed access to the four TextViews of R.layout.player_error_layout under a LinearLayout
 * root. Inflation goes through bind, which finds msg, no, title and yes in that order and
 * constructs the binding only when all four exist.
 */
package com.galtaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtaria.app.R;

public final class PlayerErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yes;

  private PlayerErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull TextView no, @NonNull TextView title, @NonNull TextView yes) {
    this.rootView = rootView;
    this.msg = msg;
    this.no = no;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root stays the layout's top view. The parent, if given, only sets root's
    // layout params, and attaching happens just below.
    View root = inflater.inflate(R.layout.player_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerErrorLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // If title is the first ID not found, id holds R.id.title at the break and the message names
    // it, whatever later lookups would have found.
    missingId: {
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
      return new PlayerErrorLayoutBinding((LinearLayout) rootView, msg, no, title, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
