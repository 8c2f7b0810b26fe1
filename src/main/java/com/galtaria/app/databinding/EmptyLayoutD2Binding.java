/*
 * Wraps the RelativeLayout root of the empty_layout_d2 layout in a ViewBinding that has no child
 * views to look up, so its only work is inflating the resource and checking the root's type.
 */
package com.galtaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtaria.app.R;

public final class EmptyLayoutD2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private EmptyLayoutD2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutD2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutD2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens on the next lines, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_layout_d2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutD2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyLayoutD2Binding((RelativeLayout) rootView);
  }
}
