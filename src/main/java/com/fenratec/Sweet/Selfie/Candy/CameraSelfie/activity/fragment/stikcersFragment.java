package com.fenratec.Sweet.Selfie.Candy.CameraSelfie.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.R;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.activity.EditActivity;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.adapter.stickerItemsAdapter;
import com.fenratec.Sweet.Selfie.Candy.CameraSelfie.utils.JSONResponse;

import java.io.IOException;
import java.util.Arrays;

public class stikcersFragment extends Fragment {
    View view;
    /**
     * Set in onAttach by casting the host activity, so this fragment works only inside an
     * EditActivity.
     */
    private  EditActivity mInstance;
    /**
     * One array per folder, but only the one that matches position is ever filled.
     */
    String[] stickers_1, stickers_2, stickers_3, stickers_4, stickers_5, stickers_6, stickers_7, stickers_8, stickers_9, stickers_10, stickers_11, stickers_12;
    GridView hl_stickers;
    stickerItemsAdapter stickerAdapter;
     /**
      * Valid values are 0 to 11. Any other value matches no case and leaves the grid with an empty
      * adapter.
      */
     int position;

    /**
     * The system recreates fragments through the empty constructor, so position is also kept in
     * the arguments and read back in onCreate.
     */
    public stikcersFragment(int position) {
        this.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment. position then comes only from the arguments
     * read in onCreate.
     */
    public stikcersFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, position stays 0 and the first folder is shown.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_stickers, container, false);
        // If listing the assets throws, the trace is logged and the view is still returned.
        // setAdapter and the host pager update are then skipped.
        try {
            init();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Uses getActivity instead of the context parameter. A host that is not an EditActivity
        // throws ClassCastException here.
        mInstance = (EditActivity) getActivity();
    }

    private void init() throws IOException {
        hl_stickers = (GridView) view.findViewById(R.id.hl_stickers);
        // The adapter must exist before getStickersItems, because each case writes the folder path
        // and the list into it.
        stickerAdapter = new stickerItemsAdapter(getActivity());
        getStickersItems(position);
        // Depends on mInstance from onAttach and on the host already having its viewPager.
        mInstance.viewPager.setVisibility(View.VISIBLE);

        hl_stickers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(stickerAdapter!=null){
                    mInstance.AddClipArt(JSONResponse.getDefaultClipArt("assets://" + stickerAdapter.getPath() + "/" + stickerAdapter.getList().get(position)));
                }else {
                    Toast.makeText(getActivity(), "Wait for Selfie loading...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * AssetManager.list returns bare entry names, not full paths, so the folder is stored
     * separately with setpath for building paths later. An empty folder gives an empty grid.
     */
    private void getStickersItems(int position) throws IOException {
        switch (position) {

            // Example: page 0 lists the folder named by R.string.sticker_1 and records that same
            // name as the adapter path.
            case 0:
                stickers_1 = getActivity().getAssets().list(getString(R.string.sticker_1));
                stickerAdapter.setpath(getString(R.string.sticker_1));
                stickerAdapter.addList(Arrays.asList(stickers_1));
                break;
            case 1:
                stickers_2 = getActivity().getAssets().list(getString(R.string.sticker_2));
                stickerAdapter.setpath(getString(R.string.sticker_2));
                stickerAdapter.addList(Arrays.asList(stickers_2));
                break;
            case 2:
                stickers_3 = getActivity().getAssets().list(getString(R.string.sticker_3));
                stickerAdapter.setpath(getString(R.string.sticker_3));
                stickerAdapter.addList(Arrays.asList(stickers_3));
                break;
            case 3:
                stickers_4 = getActivity().getAssets().list(getString(R.string.sticker_4));
                stickerAdapter.setpath(getString(R.string.sticker_4));
                stickerAdapter.addList(Arrays.asList(stickers_4));
                break;
            case 4:
                stickers_5 = getActivity().getAssets().list(getString(R.string.sticker_5));
                stickerAdapter.setpath(getString(R.string.sticker_5));
                stickerAdapter.addList(Arrays.asList(stickers_5));
                break;
            case 5:
                stickers_6 = getActivity().getAssets().list(getString(R.string.sticker_6));
                stickerAdapter.setpath(getString(R.string.sticker_6));
                stickerAdapter.addList(Arrays.asList(stickers_6));
                break;
            case 6:
                stickers_7 = getActivity().getAssets().list(getString(R.string.sticker_7));
                stickerAdapter.setpath(getString(R.string.sticker_7));
                stickerAdapter.addList(Arrays.asList(stickers_7));
                break;
            case 7:
                stickers_8 = getActivity().getAssets().list(getString(R.string.sticker_8));
                stickerAdapter.setpath(getString(R.string.sticker_8));
                stickerAdapter.addList(Arrays.asList(stickers_8));
                break;
            case 8:
                stickers_9 = getActivity().getAssets().list(getString(R.string.sticker_9));
                stickerAdapter.setpath(getString(R.string.sticker_9));
                stickerAdapter.addList(Arrays.asList(stickers_9));
                break;
            case 9:
                stickers_10 = getActivity().getAssets().list(getString(R.string.sticker_10));
                stickerAdapter.setpath(getString(R.string.sticker_10));
                stickerAdapter.addList(Arrays.asList(stickers_10));
                break;
            case 10:
                stickers_11 = getActivity().getAssets().list(getString(R.string.sticker_11));
                stickerAdapter.setpath(getString(R.string.sticker_11));
                stickerAdapter.addList(Arrays.asList(stickers_11));
                break;
            case 11:
                stickers_12 = getActivity().getAssets().list(getString(R.string.sticker_12));
                stickerAdapter.setpath(getString(R.string.sticker_12));
                stickerAdapter.addList(Arrays.asList(stickers_12));
                break;
        }
        // Runs for every position, including ones outside the cases, which attach the adapter with
        // no items.
        hl_stickers.setAdapter(stickerAdapter);
    }

}
