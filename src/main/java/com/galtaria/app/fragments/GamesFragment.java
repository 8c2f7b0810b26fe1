/*
 * Shows a four-column grid of game channels for one category and lets the user choose the category
 * in SideSelectActivity. onViewCreated builds the category list, whose first entry is a local
 * all-sports item with id "0", and starts loading more categories from the server. It then creates
 * the channel adapter and loads the channels for catId. Choosing a category returns to
 * onActivityResult with request code 2, which updates catId and the header and reloads the grid.
 * Clicking a channel opens VideoPlayerActivity with that channel and the type "game".
 */
package com.galtaria.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.galtaria.app.R;
import com.galtaria.app.adapter.ChannelAdapter;
import com.galtaria.app.databinding.FragmentGamesBinding;
import com.galtaria.app.model.Channel;
import com.galtaria.app.model.SideList;
import com.galtaria.app.ui.SideSelectActivity;
import com.galtaria.app.ui.VideoPlayerActivity;
import com.galtaria.app.utils.ApiClient.ApiManager;
import com.galtaria.app.utils.Constants;
import com.galtaria.app.utils.FirebaseLog;
import com.galtaria.app.utils.Session;
import com.galtaria.app.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GamesFragment extends Fragment implements View.OnClickListener {

    /**
     * Id of the chosen category, sent to the server as cat_id; "0" selects the all-sports entry.
     */
    String catId;
    String country;
    /**
     * Backing list of channelAdapter, created in setChannelAdapter. getAllChannels clears and
     * refills it in place, so the adapter keeps reading the same object.
     */
    ArrayList<Channel> channels;
    /**
     * Index 0 always holds the all-sports entry, and server categories follow in reply order. The
     * whole list is handed to the picker.
     */
    ArrayList<SideList> channelCategoryList;
    ChannelAdapter channelAdapter;
    private FragmentGamesBinding binding;
    private Session session;
    SideList selectedCategory;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FirebaseLog(requireContext()).fragment(this);
        session = new Session(requireContext());
        catId = "0";
        country = session.getSavedCountry();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentGamesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        binding.selectCountry.setOnClickListener(this);
        binding.selectCategory.setOnClickListener(this);
        // Order matters here. getAllChannels clears channels and notifies channelAdapter, so
        // setChannelAdapter must run before it. addCategories sets catId to "0" before the channel
        // request reads it.
        addCategories();
        setChannelAdapter();
        getAllChannels();
        // The lambda ignores hasFocus, so the header both gaining and losing focus sends focus to
        // changeCategoryLayout.
        binding.headerLayout.setOnFocusChangeListener(
                (v, hasFocus) -> binding.changeCategoryLayout.requestFocus()
        );
    }

    /**
     * Sets the all-sports default at once, then appends server categories when the reply arrives.
     * A picker opened before then sees only the categories that have arrived, and a failed request
     * leaves just the default.
     */
    private void addCategories() {
        channelCategoryList = new ArrayList<>();
        channelCategoryList.add(new SideList("0", getString(R.string.all_sports), R.drawable.ic_category)
        );
        selectedCategory = channelCategoryList.get(0);
        catId = selectedCategory.getId();
        setCategoryButton();
        Map<String, String> param = new HashMap<>();
        String caseName = "get_all_game_cats";

        ApiManager.get().post(caseName, "", param, (isSuccess, response) -> {
            if (isSuccess != null) {
                if (isSuccess) {
                    try {
                        if (response.getInt("success") > 0) {
                            JSONObject msg = response.getJSONObject("msg");
                            JSONArray data = msg.getJSONArray("game_category");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject dataObject = data.getJSONObject(i);

                                // The image URL is BASE_URL followed by the relative img path from
                                // the reply.
                                SideList cat = new SideList(
                                        dataObject.getString("pk_id"),
                                        dataObject.getString("name"),
                                        Constants.BASE_URL + dataObject.getString("img")
                                );
                                // An empty img gives the category the local category icon as its
                                // logo.
                                if (dataObject.getString("img").equals(""))
                                    cat.setLogo(R.drawable.ic_category);
                                channelCategoryList.add(cat);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parse errors, failed replies and null results all call Utils.showError
                        // with 252 and keep whatever categories were already added.
                        Utils.showError(getActivity(), 252);
                    }
                } else {
                    Utils.showError(getActivity(), 252);
                }
            } else {
                Utils.showError(getActivity(), 252);
            }
        });
    }

    /**
     * Returns the index of the first entry with the given id, or 0 when none matches. An unknown
     * or null id therefore falls back to the all-sports entry.
     */
    private int findPositionByID(ArrayList<SideList> list, String id) {
        for (SideList c : list) {
            if (c.getId().equals(id)) {
                return list.indexOf(c);
            }
        }
        return 0;
    }

    /**
     * Empties the grid and shows the loader before anything else, so the previous category's
     * channels never stay on screen. When offline it stops there with error 251 and an empty grid.
     * Every reply branch hides the loader again.
     */
    private void getAllChannels() {
        channels.clear();
        channelAdapter.notifyDataSetChanged();
        binding.loader.setVisibility(View.VISIBLE);
        Map<String, String> param = new HashMap<>();
        param.put("username", session.getCRCVal());
        param.put("cat_id", catId);
        param.put(getString(R.string.mainP), Utils.getPayload(getActivity()));
        if (!Constants.isInternetConnected(requireActivity())) {
            Utils.showError(getActivity(), 251);
            binding.loader.setVisibility(View.GONE);
            return;
        }
        String caseName = "get_game_channel_by_catid";
        // The second Generator argument joins the category id and -1; for example, catId "5" gives
        // "5-1".
        ApiManager.get().post(caseName, Utils.Generator("https://tv.example/index.php?case=get_game_channel_by_catid",
                catId + "-1"), param, (isSuccess, response) -> {
            if (isSuccess != null) {
                if (isSuccess) {
                    try {
                        if (response.getInt("success") > 0) {
                            JSONObject data = response.getJSONObject("msg");
                            JSONArray dataArray = data.getJSONArray("channels");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);

                                // Channels built here carry cat_name, false and the type "game".
                                // HomeFragment passes country, true and "channel" in the same
                                // slots.
                                Channel channel = new Channel(
                                        dataObject.getString("pk_id"),
                                        dataObject.getString("channel_name"),
                                        dataObject.getString("cat_name"),
                                        dataObject.getString("img"),
                                        dataObject.getString("link_to_play"), false,
                                        "game"
                                );
                                channels.add(channel);
                            }
                            channelAdapter.notifyDataSetChanged();
                            binding.loader.setVisibility(View.GONE);
                        } else {
                            // A reply whose success is zero or below is not treated as an error.
                            // It shows a snackbar and leaves the grid empty.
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
                // A null result reports 251, the same code as the offline check above, rather than
                // 252.
                Utils.showError(getActivity(), 251);
                binding.loader.setVisibility(View.GONE);
            }
        });
    }

    private void setCategoryButton() {
        // Uses catId as a list index. This holds only while catId is "0", which addCategories sets
        // before it calls this.
        SideList cat = channelCategoryList.get(Integer.parseInt(catId));
        binding.categoryName.setText(cat.getName());
        binding.categoryIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), cat.getLogo()));
    }

    /**
     * Makes a fresh channels list and adapter. The click handler sends the tapped Channel as a
     * Serializable extra, together with the type "game", to the player.
     */
    private void setChannelAdapter() {
        channels = new ArrayList<>();
        channelAdapter = new ChannelAdapter(requireContext(), channels, new ChannelAdapter.SelectionListener() {
            @Override
            public void onClickChannel(Channel channel) {
                Intent intent = new Intent(requireContext(), VideoPlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("channel", channel);
                bundle.putString("type", "game");
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onFocusChannel(boolean isFocus, View view, int position) {

            }

            @Override
            public void onLongClickChannel(Channel channel, int position) {

            }
        });
        binding.channelsList.setAdapter(channelAdapter);
        // The grid lays out the channels in four columns.
        binding.channelsList.setNumColumns(4);
    }

    /**
     * Shows the chosen category's name and icon in the header button.
     */
    private void setSelected() {
        binding.categoryName.setText(selectedCategory.getName());
        // Categories without a local drawable show their remote image
        if (selectedCategory.getLogo() == 0)
            Glide.with(requireContext()).load(selectedCategory.getImage()).centerCrop().into(binding.categoryIcon);
        else
            binding.categoryIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), selectedCategory.getLogo()));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without an Intent (the picker closed without a choice) changes nothing.
        if (data == null) return;

        if (resultCode == Activity.RESULT_OK) {
            // Code 2 is the request code that onClick passes to startActivityForResult for the
            // category picker.
            if (requestCode == 2) {
                catId = data.getStringExtra("id");
                // The picker returns an id, which is looked up again in the list. Ids not in the
                // list resolve to index 0.
                selectedCategory = channelCategoryList.get(findPositionByID(channelCategoryList, catId));
                setSelected();
            }
            // Runs for any OK result that carries data, so the grid reloads even when the same
            // category is chosen again.
            getAllChannels();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the category button opens the picker. The current category's position is passed
        // along so the picker can start on it.
        if (v.getId() == binding.selectCategory.getId()) {
            Intent i = new Intent(requireContext(), SideSelectActivity.class);
            Bundle b = new Bundle();
            b.putString("title", getString(R.string.select_sports));
            b.putSerializable("list", channelCategoryList);
            b.putInt("position", findPositionByID(channelCategoryList, catId));
            i.putExtras(b);
            startActivityForResult(i, 2);
        }
    }
}
