/*
 * Binds the four views of the activity_search_new layout to typed final fields. inflate builds the
 * tree from R.layout.activity_search_new and hands its root to bind, which finds each child by id
 * in order and passes them to the private constructor. If a child is absent, binding stops with a
 * NullPointerException naming that id, so a returned binding has every field set.
 */
package com.galtaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galtaria.app.R;

/**
 * Holds only view references; the grids and text field are exposed as they are, with no adapters
 * or listeners attached here.
 */
public final class ActivitySearchNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as HorizontalGridView from the leanback library; the R.id.history_list view must be that
   * class or a subclass.
   */
  @NonNull
  public final HorizontalGridView historyList;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final VerticalGridView searchList;

  /**
   * Private, so bind is the only way in; it stores the references without checks.
   */
  private ActivitySearchNewBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalGridView historyList, @NonNull TextInputEditText search,
      @NonNull TextInputLayout searchLayout, @NonNull VerticalGridView searchList) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.search = search;
    this.searchLayout = searchLayout;
    this.searchList = searchList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_search_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchNewBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the throw below can name the one that failed.
    int id;
    missingId: {
      id = R.id.history_list;
      HorizontalGridView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      // R.id.search is also bound in ActivityHomeBinding as an AppCompatImageButton; ids are
      // shared across layouts, so the class checked here depends only on this layout's view.
      id = R.id.search;
      TextInputEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_list;
      VerticalGridView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      return new ActivitySearchNewBinding((RelativeLayout) rootView, historyList, search,
          searchLayout, searchList);
    }
    // Runs only after a break; getResourceName throws Resources.NotFoundException if the id has no
    // name, which would replace the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
