/*
 * Holds direct references to the eight child views of a channel row under a RelativeLayout root,
 * found once when the binding is made. inflate builds the layout and passes its root to bind. bind
 * checks the eight IDs in a fixed order and either builds the binding or throws, naming the first
 * ID it could not find. Callers read the public fields and getRoot; the binding never changes
 * after construction.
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

public final class ChannelListItemBinding implements ViewBinding {
  /**
   * getRoot returns this same object; it is typed RelativeLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView channelCountry;

  /**
   * Typed as plain View, so the layout may use any widget class for this ID without breaking the
   * lookup; dot and spacer are declared the same way.
   */
  @NonNull
  public final View channelFav;

  @NonNull
  public final ImageView channelImg;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final View dot;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final View spacer;

  /**
   * Private, so the only way in is bind, which passes each view only after its null check.
   */
  private ChannelListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView channelCountry, @NonNull View channelFav, @NonNull ImageView channelImg,
      @NonNull TextView channelName, @NonNull View dot, @NonNull LinearLayout liveLayout,
      @NonNull RelativeLayout mainContent, @NonNull View spacer) {
    this.rootView = rootView;
    this.channelCountry = channelCountry;
    this.channelFav = channelFav;
    this.channelImg = channelImg;
    this.channelName = channelName;
    this.dot = dot;
    this.liveLayout = liveLayout;
    this.mainContent = mainContent;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the row root, not parent. Attaching is done on the next lines instead
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.channel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channel_country;
      // findChildViewById searches only the descendants of rootView. It returns null when none has
      // the ID, or when rootView is not a ViewGroup.
      TextView channelCountry = ViewBindings.findChildViewById(rootView, id);
      if (channelCountry == null) {
        break missingId;
      }

      id = R.id.channel_fav;
      View channelFav = ViewBindings.findChildViewById(rootView, id);
      if (channelFav == null) {
        break missingId;
      }

      id = R.id.channel_img;
      ImageView channelImg = ViewBindings.findChildViewById(rootView, id);
      if (channelImg == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.live_layout;
      LinearLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups, so a root that is not a RelativeLayout fails
      // with ClassCastException only once every child was found.
      return new ChannelListItemBinding((RelativeLayout) rootView, channelCountry, channelFav,
          channelImg, channelName, dot, liveLayout, mainContent, spacer);
    }
    // getResourceName turns the int ID back into its package:type/entry name. For example, a
    // missing channel_img yields a message ending in ":id/channel_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
