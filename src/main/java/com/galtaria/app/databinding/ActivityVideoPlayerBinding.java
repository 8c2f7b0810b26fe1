/*
 * Binds the activity_video_player layout, rooted in a RelativeLayout, to final references for its
 * child views, among them an ExoPlayer PlayerView, leanback vertical and horizontal grids,
 * progress indicators and a CardView. inflate inflates the layout and hands its root to bind. bind
 * looks up twenty-two children by id in turn, breaks out at the first one missing and throws a
 * NullPointerException that names it. The root is held twice: the private root field backs
 * getRoot, while the public rootView field receives the same cast root rather than a looked-up
 * child.
 */
package com.galtaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galtaria.app.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  /**
   * Backs getRoot() and is the very same object as the public rootView field, because bind passes
   * the cast root for both.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View blank;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final RelativeLayout controls;

  @NonNull
  public final LinearLayout epg;

  @NonNull
  public final ImageView epgImg;

  @NonNull
  public final RelativeLayout epgView;

  /**
   * bind only finds this view and attaches no player to it.
   */
  @NonNull
  public final PlayerView exoplayer;

  @NonNull
  public final LinearLayout favorite;

  @NonNull
  public final ImageView favoriteImg;

  @NonNull
  public final VerticalGridView list;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final ProgressBar nProgress;

  @NonNull
  public final TextView nText;

  @NonNull
  public final CardView nView;

  @NonNull
  public final AppCompatImageButton playPause;

  @NonNull
  public final LinearLayout refresh;

  @NonNull
  public final RelativeLayout relatedLayout;

  @NonNull
  public final HorizontalGridView relatedList;

  @NonNull
  public final TextView relatedTitle;

  @NonNull
  public final TextView retryText;

  /**
   * Not found by id: bind fills this field with the root view itself, so it always equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout source;

  @NonNull
  public final ImageView sourceImg;

  /**
   * Takes the root twice, once as root and once as rootView, and bind passes the same view in both
   * places.
   */
  private ActivityVideoPlayerBinding(@NonNull RelativeLayout root, @NonNull View blank,
      @NonNull TextView channelName, @NonNull RelativeLayout controls, @NonNull LinearLayout epg,
      @NonNull ImageView epgImg, @NonNull RelativeLayout epgView, @NonNull PlayerView exoplayer,
      @NonNull LinearLayout favorite, @NonNull ImageView favoriteImg,
      @NonNull VerticalGridView list, @NonNull ContentLoadingProgressBar loader,
      @NonNull ProgressBar nProgress, @NonNull TextView nText, @NonNull CardView nView,
      @NonNull AppCompatImageButton playPause, @NonNull LinearLayout refresh,
      @NonNull RelativeLayout relatedLayout, @NonNull HorizontalGridView relatedList,
      @NonNull TextView relatedTitle, @NonNull TextView retryText,
      @NonNull RelativeLayout rootView, @NonNull LinearLayout source,
      @NonNull ImageView sourceImg) {
    this.root = root;
    this.blank = blank;
    this.channelName = channelName;
    this.controls = controls;
    this.epg = epg;
    this.epgImg = epgImg;
    this.epgView = epgView;
    this.exoplayer = exoplayer;
    this.favorite = favorite;
    this.favoriteImg = favoriteImg;
    this.list = list;
    this.loader = loader;
    this.nProgress = nProgress;
    this.nText = nText;
    this.nView = nView;
    this.playPause = playPause;
    this.refresh = refresh;
    this.relatedLayout = relatedLayout;
    this.relatedList = relatedList;
    this.relatedTitle = relatedTitle;
    this.retryText = retryText;
    this.rootView = rootView;
    this.source = source;
    this.sourceImg = sourceImg;
  }

  /**
   * Returns root, the same RelativeLayout that the public rootView field holds.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root's XML layout params are dropped and the view stays detached.
   */
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result instead of parent, and a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    // A true attachToParent needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after attaching, so a failed bind leaves the root already added to parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, and it is cast twice: once partway through the lookups and
   * once in the return.
   */
  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Look up each required view; break out on the first missing one and report its id.
    int id;
    missingId: {
      // Twenty-two lookups run in this order, and id is updated before each one so the failure
      // path can name the view that was not found.
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.controls;
      RelativeLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.epg;
      LinearLayout epg = ViewBindings.findChildViewById(rootView, id);
      if (epg == null) {
        break missingId;
      }

      id = R.id.epg_img;
      ImageView epgImg = ViewBindings.findChildViewById(rootView, id);
      if (epgImg == null) {
        break missingId;
      }

      id = R.id.epg_view;
      RelativeLayout epgView = ViewBindings.findChildViewById(rootView, id);
      if (epgView == null) {
        break missingId;
      }

      id = R.id.exoplayer;
      PlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      id = R.id.favorite;
      LinearLayout favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.favorite_img;
      ImageView favoriteImg = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImg == null) {
        break missingId;
      }

      id = R.id.list;
      VerticalGridView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loader;
      ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // This id is spelled nProgress, unlike the snake_case ids around it, so the layout and this
      // lookup have to be renamed together.
      id = R.id.nProgress;
      ProgressBar nProgress = ViewBindings.findChildViewById(rootView, id);
      if (nProgress == null) {
        break missingId;
      }

      id = R.id.n_text;
      TextView nText = ViewBindings.findChildViewById(rootView, id);
      if (nText == null) {
        break missingId;
      }

      id = R.id.n_view;
      CardView nView = ViewBindings.findChildViewById(rootView, id);
      if (nView == null) {
        break missingId;
      }

      id = R.id.play_pause;
      AppCompatImageButton playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.refresh;
      LinearLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.related_layout;
      RelativeLayout relatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedLayout == null) {
        break missingId;
      }

      id = R.id.related_list;
      HorizontalGridView relatedList = ViewBindings.findChildViewById(rootView, id);
      if (relatedList == null) {
        break missingId;
      }

      id = R.id.related_title;
      TextView relatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedTitle == null) {
        break missingId;
      }

      id = R.id.retry_text;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      // Because this cast sits between lookups, a root that is not a RelativeLayout throws
      // ClassCastException here, before source and source_img are checked.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.source;
      LinearLayout source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.source_img;
      ImageView sourceImg = ViewBindings.findChildViewById(rootView, id);
      if (sourceImg == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as rootView2, which is why root and rootView
      // end up identical.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, blank, channelName, controls,
          epg, epgImg, epgView, exoplayer, favorite, favoriteImg, list, loader, nProgress, nText,
          nView, playPause, refresh, relatedLayout, relatedList, relatedTitle, retryText,
          rootView2, source, sourceImg);
    }
    // Reached only through a break; id holds the lookup that failed, for example
    // "com.galtaria.app:id/play_pause".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so that bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
