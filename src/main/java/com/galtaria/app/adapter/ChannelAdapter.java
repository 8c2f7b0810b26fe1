/*
 * Binds Channel objects to tiles with name, country, live badge, logo and a favourite heart, and
 * forwards click, long-click and focus events to a SelectionListener. Favourite state lives in a
 * DBHandler that this adapter creates. Each bind derives a favourite key from the channel's image
 * path and looks it up to choose the filled or the empty heart. A long click on a non-related
 * channel toggles that key in the database and rebinds the row, which repaints the heart. An
 * optional fade mode dims tiles to half opacity until they gain focus.
 */
package com.galtaria.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtaria.app.R;
import com.galtaria.app.databinding.ChannelListItemBinding;
import com.galtaria.app.model.Channel;
import com.galtaria.app.utils.Constants;
import com.galtaria.app.utils.DBHandler;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.SimpleViewHolder> {

    /**
     * onFocusChannel gets the position captured at bind time. onLongClickChannel gets the
     * channel's current index found by indexOf, which is -1 if the channel is no longer in the
     * list.
     */
    public interface SelectionListener {
        public void onClickChannel(Channel channel);

        public void onFocusChannel(boolean hasFocus, View view, int index);

        public void onLongClickChannel(Channel channel, int index);
    }

    private final List<Channel> elements;
    private final Context context;
    private final SelectionListener selectionListener;
    /**
     * Set only by EnableFadeView and never cleared in this class. While it is false, bind and
     * focus code leave the tile's alpha untouched.
     */
    private boolean fadeView;
    private final DBHandler db;

    public ChannelAdapter(Context context, List<Channel> elements, SelectionListener selectionListener) {
        this.context = context;
        this.elements = elements;
        this.selectionListener = selectionListener;
        db = new DBHandler(context);
        fadeView = false;
    }

    /**
     * Affects rows bound after the call; rows already on screen keep their opacity until they are
     * rebound or change focus.
     */
    public void EnableFadeView() {
        this.fadeView = true;
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        Channel channel = elements.get(position);
        // In fade mode each freshly bound tile starts at half opacity, and the focus handler lifts
        // it to full.
        if (fadeView)
            holder.binding.getRoot().setAlpha(0.5f);
        holder.binding.channelName.setText(channel.getName());
        holder.binding.channelCountry.setText(channel.getCountry());
        // GONE removes the badge from layout, so a non-live tile leaves no empty gap where the
        // badge would be.
        if (channel.isLive()) {
            holder.binding.liveLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.liveLayout.setVisibility(View.GONE);
        }
        // The stored image is a relative path appended to Constants.BASE_URL, and the placeholder
        // shows until the load finishes.
        Glide.with(context)
                .load(Constants.BASE_URL + channel.getImage())
                .placeholder(R.drawable.ic_panorama).into(holder.binding.channelImg);
        holder.itemView.setOnClickListener(view -> {
            if (selectionListener != null)
                selectionListener.onClickChannel(channel);
        });
        // Related channels show no heart and cannot be favourited. Clearing the long-click
        // listener matters because a recycled holder may still carry one from a non-related
        // channel.
        if (channel.isRelated()) {
            holder.binding.channelFav.setVisibility(View.GONE);
            holder.itemView.setOnLongClickListener(null);
        } else {
            holder.binding.channelFav.setVisibility(View.VISIBLE);
            holder.itemView.setOnLongClickListener(view -> {
                // Picks the favourite key from the image path. For channel id 7, a path under
                // images/channel_imgs gives c7 and type channel, one under
                // images/gameschannels_imgs gives g7 and type game, and anything else gives s7 and
                // type search. The type is written onto the Channel before addToFavorite stores
                // it.
                String favId = "s" + channel.getId();
                if (channel.getImage().startsWith("images/channel_imgs")) {
                    favId = "c" + channel.getId();
                    channel.setType("channel");
                } else if (channel.getImage().startsWith("images/gameschannels_imgs")) {
                    favId = "g" + channel.getId();
                    channel.setType("game");
                } else {
                    channel.setType("search");
                }
                if (db.isChannelFav(favId)) {
                    db.removeFavoriteByChannelId(favId);
                } else {
                    db.addToFavorite(channel);
                }
                // Rebinding this row rereads the database and swaps the heart drawable to match
                // the new state.
                notifyItemChanged(position);
                if (selectionListener != null) {
                    selectionListener.onLongClickChannel(channel, elements.indexOf(channel));
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        }
        // The listener hears both gain and loss of focus before the adapter scales the tile.
        holder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            if (selectionListener != null) {
                selectionListener.onFocusChannel(hasFocus, view, position);
            }
            if (hasFocus) {
                scaleView(holder.binding.getRoot(), 1.f, 1.2f);
                if (fadeView)
                    view.setAlpha(1f);
            } else {
                scaleView(holder.binding.getRoot(), 1.2f, 1.f);
                if (fadeView)
                    view.setAlpha(0.5f);
            }
        });
        // Uses the same key rule as the long click, run on every bind. As a side effect it sets
        // the type on the Channel objects in the list. getImage must be non-null, since startsWith
        // is called on it directly.
        String favId = "s" + channel.getId();
        if (channel.getImage().startsWith("images/channel_imgs")) {
            favId = "c" + channel.getId();
            channel.setType("channel");
        } else if (channel.getImage().startsWith("images/gameschannels_imgs")) {
            favId = "g" + channel.getId();
            channel.setType("game");
        } else {
            channel.setType("search");
        }
        if (db.isChannelFav(favId)) {
            holder.binding.channelFav.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.ic_favorite_fill));
        } else
            holder.binding.channelFav.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.ic_favorite));
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChannelListItemBinding binding = ChannelListItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new SimpleViewHolder(binding);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        ChannelListItemBinding binding;

        public SimpleViewHolder(ChannelListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Same 250 ms centre-pivot scale as the other adapters; fill-after holds a focused tile at 1.2
     * until the reverse animation runs.
     */
    public void scaleView(View v, float startScale, float endScale) {
        Animation anim = new ScaleAnimation(
                startScale, endScale, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(250);
        v.startAnimation(anim);
    }
}
