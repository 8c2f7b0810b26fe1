/*
 * Requests one page of per-channel programme guide data from the server and shows it as rows in
 * the epgsList view. onCreate makes the row list once. onViewCreated empties it, wires it to a new
 * EPGRowAdapter and starts the request. The response callback appends one EPGs row per channel,
 * each holding that channel's EPG entries, and then notifies the adapter. The fragment and the
 * adapter share the same list object, so new rows appear on screen only through that notify.
 */
package com.galtaria.app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galtaria.app.adapter.EPGRowAdapter;
import com.galtaria.app.databinding.FragmentEpgBinding;
import com.galtaria.app.model.EPG;
import com.galtaria.app.model.EPGs;
import com.galtaria.app.utils.ApiClient.ApiManager;
import com.galtaria.app.utils.FirebaseLog;
import com.galtaria.app.utils.Session;
import com.galtaria.app.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EPGFragment extends Fragment implements EPGRowAdapter.SelectionListener {

    private FragmentEpgBinding binding;

    private Session session;
    /**
     * Shared with the adapter by reference. The response callback appends to it and the adapter
     * reads it, so it is only cleared or filled, never replaced.
     */
    private List<EPGs> list;
    private EPGRowAdapter epgRowAdapter;

    @Override
    public void onClickEPG(EPG epg) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FirebaseLog(requireContext()).fragment(this);
        session = new Session(requireContext());
        list = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentEpgBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Posts one request and fills list from the reply inside the callback. It relies on
     * epgRowAdapter being set already, because the callback notifies it.
     */
    private void getEpgList() {
        Map<String, String> param = new HashMap<>();
        int limit = 3;
        int page = 1;
        // Paging goes in the case string itself. With page 1 and limit 3 it reads
        // "chanel_epg&page=1&limit=3&today=false", while param stays empty.
        String caseName = "chanel_epg&page=" + page + "&limit=" + limit + "&today=false";
        ApiManager.get().post(caseName, Utils.Generator("https://tv.example/index.php?case=chanel_epg", ""), param, (isSuccess, response) -> {
            Log.d("check", "getEpgList: success" + response);
            // isSuccess is a Boolean that can be null. A null or false result leaves the rows as
            // they are and shows nothing to the user.
            if (isSuccess != null) {
                Log.d("check", "getEpgList: success");
                if (isSuccess) {
                    try {
                        Log.d("check", "getEpgList: success");
                        if (response.getInt("success") > 0) {
                            JSONArray data = response.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject dataObject = data.getJSONObject(i);

                                JSONArray epgArray = dataObject.getJSONArray("epg");
                                List<EPG> listItem = new ArrayList<>();
                                for (int j = 0; j < epgArray.length(); j++) {
                                    JSONObject epgObject = epgArray.getJSONObject(j);
                                    // Each entry needs all four keys. A missing key throws, and
                                    // the catch below ends the parse before the notify runs.
                                    listItem.add(new EPG(
                                            epgObject.getString("title"),
                                            epgObject.getString("sub_title"),
                                            epgObject.getString("start"),
                                            epgObject.getString("stop")
                                    ));
                                }
                                list.add(
                                        new EPGs(dataObject.getString("channel_id"),
                                                dataObject.getString("name"),
                                                dataObject.getString("image"), listItem
                                        ));
                            }

                            // A single notify after the whole array is parsed refreshes all the
                            // new rows at once.
                            epgRowAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("check", "getEpgList: fail" + e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onFocusEPG(boolean isFocus, View view, int position) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter must exist before the request starts, because the response callback notifies
        // it. A view made again starts from an empty list, as the request fills it anew.
        list.clear();
        epgRowAdapter = new EPGRowAdapter(requireContext(), list, this);
        binding.epgsList.setAdapter(epgRowAdapter);
        getEpgList();
    }
}
