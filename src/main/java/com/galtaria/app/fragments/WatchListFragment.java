/*
 * Shows the channels stored as favourites in the local database in a four-column grid, with a
 * picker to filter them by country. setMenus loads the favourites into channelList and copies them
 * into channelListShow, the list the adapter displays. It also builds countryList from the
 * distinct countries with an "all" entry at the front. The picker returns a country id that
 * filterChannels uses to refill channelListShow in place. A long press removes the item from the
 * shown list, reloads the favourites and rebuilds the country list.
 */
package com.galtaria.app.fragments;

import static android.app.Activity.RESULT_OK;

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
import com.galtaria.app.databinding.FragmentWatchListBinding;
import com.galtaria.app.model.Channel;
import com.galtaria.app.model.SideList;
import com.galtaria.app.ui.SideSelectActivity;
import com.galtaria.app.ui.VideoPlayerActivity;
import com.galtaria.app.utils.DBHandler;
import com.galtaria.app.utils.FirebaseLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WatchListFragment extends Fragment implements
        ChannelAdapter.SelectionListener,
        View.OnClickListener {
    private FragmentWatchListBinding binding;
    /**
     * Id of the current country filter, where "all" means no filtering.
     */
    String country;
    ArrayList<SideList> countryList;
    List<Channel> channelList;
    /**
     * The adapter holds this list, so it is only changed in place.
     */
    List<Channel> channelListShow;
    ChannelAdapter channelAdapter;
    private DBHandler db;

    public WatchListFragment() {
    // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentWatchListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Focus landing on the header is sent on to the country picker.
        binding.headerLayout.setOnFocusChangeListener((v, hasFocus) -> binding.changeCountryLayout.requestFocus());
        binding.selectCountry.setOnClickListener(this);
        setMenus();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FirebaseLog(requireContext()).fragment(this);
        // Created here so it exists before onViewCreated reads the favourites.
        db = new DBHandler(requireContext());
    }

    private void setMenus() {
        getWatchListChannels();
        channelListShow = new ArrayList<>();
        // A copy, so filtering the shown list never changes channelList.
        channelListShow.addAll(channelList);
        addCountries();
        setCountryButton();
        // The empty view is hidden here, and shown again when the last favourite is removed.
        if (channelList.size() > 0) {
            binding.emptyView.setVisibility(View.GONE);
        }
        channelAdapter = new ChannelAdapter(requireContext(), channelListShow, this);
        binding.watchListList.setAdapter(channelAdapter);
        // Four channels per row.
        binding.watchListList.setNumColumns(4);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.selectCountry.getId()) {
            Intent intent = new Intent(requireContext(), SideSelectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.select_country));
            bundle.putSerializable("list", countryList);
            // The current country's index, or 0 ("all") when not found.
            bundle.putInt("position", findPositionByID(countryList, country));
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode ==1)
        {
            assert (data != null);
            // The returned id drives both the button and the filter.
            country = data.getStringExtra("id");
            setCountryButton();
            filterChannels(country);
        }
    }

    private void getWatchListChannels() {
        // Replaces channelList with a fresh read from the database. channelListShow is not touched
        // here.
        channelList = db.getFavoriteList();
    }

    /**
     * Builds the picker entries from the distinct countries of the favourites and also resets the
     * filter to "all".
     */
    private void addCountries() {
        country = "all";
        countryList = new ArrayList<>();

        for(Channel channel : channelList){
            // The flag URL is built from the lowercased country code. "UK" is mapped to the gb
            // flag.
            String url = "https://flagcdn.com/w160/" + channel.getCountry().toLowerCase() + ".png";
            if(channel.getCountry().equals("UK")){
                url = "https://flagcdn.com/w160/gb.png";
            }
            SideList countryItem = new SideList(channel.getCountry(), channel.getCountry(), url);

            boolean listed = false;
            // Linear check by id, so each country appears once however many channels share it.
            for (SideList item : countryList) {
                if (item.getId().equals(channel.getCountry())) {
                    listed = true;
                    break;
                }
            }
            if(!listed){
                countryList.add(countryItem);
            }
        }

        // Sorted by name first, then "all" is placed at index 0, which findPositionByID falls back
        // to. Example: US, FR, US gives [all, FR, US].
        Collections.sort(countryList, (o1, o2) -> {
            return o1.getName().compareTo(o2.getName());
        });

        countryList.add(0, new SideList("all", getString(R.string.country), R.drawable.ic_earth));
    }

    private void setCountryButton() {
        // An unknown country falls back to index 0, the "all" entry.
        SideList selected = countryList.get(findPositionByID(countryList, country));
        binding.countryName.setText(selected.getName());

        if (selected.getLogo() == 0)
            Glide.with(requireContext()).load(selected.getImage()).into(binding.countryFlag);
        else
            binding.countryFlag.setImageDrawable(ContextCompat.getDrawable(requireContext(), selected.getLogo()));
    }

    private int findPositionByID(ArrayList<SideList> list, String id) {
        for (SideList item : list) {
            if (item.getId().equals(id)) {
                return list.indexOf(item);
            }
        }
        return 0;
    }

    @Override
    public void onClickChannel(Channel channel) {
        Intent intent = new Intent(requireContext(), VideoPlayerActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("channel", channel);
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public void onFocusChannel(boolean focused, View view, int position) {

    }

    @Override
    public void onLongClickChannel(Channel channel, int position) {
        // position is an index in channelListShow, the adapter's list.
        channelListShow.remove(position);
        channelAdapter.notifyItemRemoved(position);
        getWatchListChannels();
        if (channelList.size() == 0)
            binding.emptyView.setVisibility(View.VISIBLE);
        // Rebuilds the country entries from the reloaded favourites, which also resets country to
        // "all".
        addCountries();
    }

    private void filterChannels(String country) {
        channelListShow.clear();
        // "all" shows every favourite, and any other id keeps only channels whose country matches
        // it exactly.
        if(country.equals("all")){
            channelListShow.addAll(channelList);
        } else {
            for(Channel channel : channelList){
                if(country.equals(channel.getCountry())) {
                    channelListShow.add(channel);
                }
            }
        }
        channelAdapter.notifyDataSetChanged();
    }
}
