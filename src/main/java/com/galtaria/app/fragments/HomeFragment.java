/*
 * Builds the home screen's two channel rows and keeps them in step with local storage and the
 * server. The featured row shows the saved watch history with the last stored entry first, or the
 * server's channels when there is no history. The watch list row shows favourites from DBHandler
 * and is hidden when there are none. onResume rebuilds both rows unless a channel was clicked
 * since the view was created. On every resume it also sends the favourite ids to the server and
 * deletes the stale ones the server reports. A long click toggles the channel in the watch list
 * row.
 */
package com.galtaria.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galtaria.app.R;
import com.galtaria.app.adapter.ChannelAdapter;
import com.galtaria.app.databinding.FragmentHomeBinding;
import com.galtaria.app.model.Channel;
import com.galtaria.app.model.History_List;
import com.galtaria.app.ui.VideoPlayerActivity;
import com.galtaria.app.utils.ApiClient.ApiManager;
import com.galtaria.app.utils.ComplexPreferences;
import com.galtaria.app.utils.Constants;
import com.galtaria.app.utils.DBHandler;
import com.galtaria.app.utils.FirebaseLog;
import com.galtaria.app.utils.Session;
import com.galtaria.app.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements ChannelAdapter.SelectionListener {
    private FragmentHomeBinding binding;

    private Session session;
    private DBHandler db;
    ChannelAdapter featureAdapter;
    ChannelAdapter watchlistAdapter;
    /**
     * Backing lists for the two row adapters. setWatchList swaps in a new watchlistChannels
     * object, so later edits go to the list held by the current adapter.
     */
    private List<Channel> featureChannels, watchlistChannels;
    /**
     * Set when a channel is opened and reset only in onViewCreated. While it is true, onResume
     * skips rebuilding the rows.
     */
    public boolean channelClicked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FirebaseLog(requireContext()).fragment(this);
        session = new Session(requireContext());
        db = new DBHandler(requireContext());
        featureChannels = new ArrayList<>();
        watchlistChannels = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Tells the rows apart by the id of the focused view's parent. Focus in the featured row
     * scrolls the scroller to the top, and focus anywhere else scrolls it to 1000,1000. Posting
     * queues the scroll to run later on the UI thread.
     */
    @Override
    public void onFocusChannel(boolean isFocus, View view,int position) {
        if (isFocus) {
            boolean isFeature = ((ViewGroup) view.getParent()).getId() == binding.featuredList.getId();

            if (isFeature) {
                binding.scroller.post(() -> binding.scroller.smoothScrollTo(0, 0, 350));
            } else {
               binding.scroller.post(() -> binding.scroller.smoothScrollTo(1000, 1000, 350));
            }
        }
    }

    /**
     * Rebuilds the featured row with a new adapter on each call, clearing the old entries first.
     * The server fill below only ever appends to this list.
     */
    private void setFeatureList() {
        featureChannels.clear();
        featureAdapter = new ChannelAdapter(requireContext(), featureChannels,this);
        binding.featuredList.setAdapter(featureAdapter);

        ComplexPreferences pref = ComplexPreferences.getComplexPreferences(requireContext(),
                "mypref", Context.MODE_PRIVATE);
        History_List history = pref.getObject("HISTORY_LIST", History_List.class);

        if (history != null) {
            featureChannels.addAll(history.getChannels());
            // The stored order is reversed, so history stored as A, B, C appears as C, B, A.
            Collections.reverse(featureChannels);
        }

        // Fall back to the server list when there is no watch history
        if (featureChannels.size() > 0) {
            featureAdapter.notifyDataSetChanged();
            binding.loader.setVisibility(View.GONE);
        } else
            getAllChannels();
    }

    /**
     * Reads favourites from the database into a new list and adapter, and shows the watch list row
     * only when there is at least one.
     */
    private void setWatchList() {
        watchlistChannels = new ArrayList<>();
        watchlistChannels.addAll(db.getFavoriteList());
        watchlistAdapter = new ChannelAdapter(requireContext(), watchlistChannels,this);
        binding.watchListList.setAdapter(watchlistAdapter);
        if (watchlistChannels.size() > 0) {
            binding.watchListLayout.setVisibility(View.VISIBLE);
        } else {
            binding.watchListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the ids of the current watch list as one bracketed string and deletes the ids returned
     * in differing_ids from the database. When offline or on any failure it does nothing. The row
     * on screen is not refreshed here; the change appears the next time setWatchList runs.
     */
    private void updateList(){
        if (watchlistChannels.size() == 0) {
            return;
        }
        StringBuilder channelsString = new StringBuilder();
        channelsString.append("[");

        for (Channel c : watchlistChannels) {
            channelsString.append(c.getId()).append(",");
        }

        // Drops the trailing comma, so ids 4 and 9 give "[4,9]". The early return for an empty
        // list keeps this from deleting the opening bracket instead.
        channelsString.deleteCharAt(channelsString.length() - 1);
        channelsString.append("]");

        Map<String, String> param = new HashMap<>();
        param.put("channel_id", channelsString.toString());
        param.put(getString(R.string.mainP), Utils.getPayload(getActivity()));

        if (!Constants.isInternetConnected(requireActivity())) {
            return;
        }
        String caseName = "get_channels_in_favourite";
        // The second Generator argument here is "-1", with no category part.
        ApiManager.get().post(caseName, Utils.Generator("https://tv.example/index.php?case=get_channels_in_favourite",
                "-1"), param, (isSuccess, response) -> {
            if (isSuccess != null) {
                if (isSuccess) {
                    try {
                        if (response.getInt("success") > 0) {
                            // Favourites the server no longer knows are dropped locally
                            JSONObject data = response.getJSONObject("msg");
                            JSONArray dataArray = data.getJSONArray("differing_ids");
                            for (int i = 0; i < dataArray.length(); i++) {
                                String id = dataArray.getString(i);
                                // The store keys favourites with their type prefix
                                for (String prefix : new String[]{"c", "g", "s"})
                                    db.removeFavoriteByChannelId(prefix + id);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns the position of the first channel with the given id, or -1 when none matches.
     * Callers check for -1 before touching the adapters.
     */
    private int getIndex(List<Channel> list, String id) {
        for (Channel channel : list) {
            if (channel.getId().equals(id)) {
                return list.indexOf(channel);
            }
        }
        return -1;
    }

    /**
     * Appends server channels to featureChannels without clearing it, so it relies on
     * setFeatureList calling it only when that list is empty. When offline it shows error 251 and
     * leaves the row empty.
     */
    private void getAllChannels() {
        binding.loader.setVisibility(View.VISIBLE);
        Map<String, String> param = new HashMap<>();
        param.put("username", session.getCRCVal());
        param.put(getString(R.string.mainP), Utils.getPayload(getActivity()));
        if (!Constants.isInternetConnected(requireActivity())) {
            Utils.showError(getActivity(), 251);
            binding.loader.setVisibility(View.GONE);
            return;
        }
        String caseName = "get_channel_by_country_id";
        // The request's case name is get_channel_by_country_id, with "0-1" as the second Generator
        // argument.
        ApiManager.get().post(caseName, Utils.Generator("https://tv.example/index.php?case=get_channel_by_catid",
                "0-1"), param, (isSuccess, response) -> {
            if (isSuccess != null) {
                if (isSuccess) {
                    try {
                        if (response.getInt("success") > 0) {
                            JSONObject data = response.getJSONObject("msg");
                            JSONArray dataArray = data.getJSONArray("channels");
                            // Feature at most the first ten channels
                            for (int i = 0; i < Math.min(10, dataArray.length()); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);

                                // Server channels carry the country in the third slot, the flag
                                // true and the type "channel".
                                Channel channel = new Channel(
                                        dataObject.getString("pk_id"),
                                        dataObject.getString("channel_name"),
                                        dataObject.getString("country"),
                                        dataObject.getString("img"),
                                        dataObject.getString("link_to_play"), true,
                                        "channel"
                                );
                                featureChannels.add(channel);
                            }
                            featureAdapter.notifyDataSetChanged();
                            binding.loader.setVisibility(View.GONE);
                        } else {
                            Utils.showSnackBar(getView(), "No channel to show right now!");
                            binding.loader.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showError(getActivity(), 252);
                        binding.loader.setVisibility(View.GONE);
                    }
                } else {
                    Utils.showError(getActivity(), 252);
                    binding.loader.setVisibility(View.GONE);
                }
            } else {
                Utils.showError(getActivity(), 251);
                binding.loader.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning from the player keeps the existing rows, because onClickChannel set the flag.
        if (!channelClicked) {
            setFeatureList();
            setWatchList();
        }
        // Focus goes to the featured row only on the first launch, after which the flag is saved
        // as false.
        if (session.getFirstLaunch()) {
            binding.featuredList.post(() -> binding.featuredList.requestFocus());
            session.saveFirstLaunch(false);
        }

        // The favourite sync runs on every resume, even when the rows were not rebuilt.
        updateList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A new view starts with the flag cleared, so the next resume rebuilds both rows.
        channelClicked = false;
    }

    @Override
    public void onClickChannel(Channel channel) {
        // Set before the player starts, so the resume after returning skips rebuilding the rows.
        channelClicked = true;
        Intent intent = new Intent(requireContext(), VideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("channel", channel);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Updates the rows locally for the long-clicked channel. Its featured item is redrawn, and it
     * is removed from the watch list if present or appended if absent.
     */
    @Override
    public void onLongClickChannel(Channel channel, int position) {
        int index = getIndex(featureChannels, channel.getId());
        if (index >= 0)
            featureAdapter.notifyItemChanged(index);

        index = getIndex(watchlistChannels, channel.getId());
        if (index >= 0) {
            watchlistChannels.remove(index);
            watchlistAdapter.notifyItemRemoved(index);

            // Removing the last entry hides the whole watch list row.
            if (watchlistChannels.size() == 0) {
                binding.watchListLayout.setVisibility(View.GONE);

                // Focus moves to the first featured item because the watchlist row that held it
                // has just been hidden. An empty featured row has none to take it.
                if (binding.featuredList.getChildCount() > 0)
                    binding.featuredList.getChildAt(0).requestFocus();
            }
        } else {
            // The row is shown first, because the channel may be going into an empty, hidden row.
            binding.watchListLayout.setVisibility(View.VISIBLE);
            watchlistChannels.add(channel);
            watchlistAdapter.notifyItemInserted(watchlistChannels.size() - 1);
        }
    }
}
