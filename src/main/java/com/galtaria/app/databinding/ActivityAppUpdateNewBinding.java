/*
 * Binds the views of the activity_app_update_new layout to typed final fields, so callers use
 * fields instead of lookups. inflate creates the tree from R.layout.activity_app_update_new and
 * passes its root to bind. bind finds eleven children by id, one after another, and gives them to
 * the private constructor. The first child it cannot find stops binding with a
 * NullPointerException naming that id, so every field of a returned object is filled.
 */
package com.galtaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtaria.app.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds only view references; it adds no listeners and changes no view state, so each view's
 * contents are set by whoever holds the binding.
 */
public final class ActivityAppUpdateNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logo;

  /**
   * Declared as LinearLayout, so the view with R.id.progress in this layout must be one; a
   * different class fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout progress;

  /**
   * Typed as the library's MaterialProgressBar, so the view under R.id.progress_bar must be that
   * class or a subclass of it.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final TextView progressSize;

  @NonNull
  public final TextView progressSpeed;

  @NonNull
  public final TextView progressTimeLeft;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final TextView skip;

  @NonNull
  public final LinearLayout update;

  /**
   * Private and check-free: bind is the only caller and has already confirmed each argument is
   * non-null.
   */
  private ActivityAppUpdateNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull TextView description, @NonNull ImageView logo, @NonNull LinearLayout progress,
      @NonNull MaterialProgressBar progressBar, @NonNull TextView progressSize,
      @NonNull TextView progressSpeed, @NonNull TextView progressTimeLeft,
      @NonNull TextView progressTitle, @NonNull TextView skip, @NonNull LinearLayout update) {
    this.rootView = rootView;
    this.appName = appName;
    this.description = description;
    this.logo = logo;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressSize = progressSize;
    this.progressSpeed = progressSpeed;
    this.progressTimeLeft = progressTimeLeft;
    this.progressTitle = progressTitle;
    this.skip = skip;
    this.update = update;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUpdateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUpdateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root even when a parent is given; the
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_app_update_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUpdateNewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that failed.
    int id;
    // Any null lookup breaks out of this block and skips the constructor. If app_name, description
    // and logo are found but progress is not, id is R.id.progress when control reaches the throw.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progress;
      // findChildViewById returns the view typed by this assignment; an id that names a view of
      // another class fails here with ClassCastException, not with the missing-view message.
      LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_size;
      TextView progressSize = ViewBindings.findChildViewById(rootView, id);
      if (progressSize == null) {
        break missingId;
      }

      id = R.id.progress_speed;
      TextView progressSpeed = ViewBindings.findChildViewById(rootView, id);
      if (progressSpeed == null) {
        break missingId;
      }

      id = R.id.progress_time_left;
      TextView progressTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (progressTimeLeft == null) {
        break missingId;
      }

      id = R.id.progress_title;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.update;
      LinearLayout update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; casting the root throws ClassCastException
      // unless the layout root is a RelativeLayout.
      return new ActivityAppUpdateNewBinding((RelativeLayout) rootView, appName, description, logo,
          progress, progressBar, progressSize, progressSpeed, progressTimeLeft, progressTitle, skip,
          update);
    }
    // The message carries the full resource name, e.g. "com.galtaria.app:id/skip".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id; any later absent views are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
