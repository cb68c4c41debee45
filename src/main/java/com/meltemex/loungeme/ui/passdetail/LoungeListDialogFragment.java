/*
 * Shows a full-screen dialog listing the lounges that the server returns for an id passed in the
 * fragment arguments. newInstance stores the id under "IDD". onCreateView binds the views, adds a
 * progress overlay with an animated GIF, then starts the request. The Retrofit callback hides the
 * overlay and, on success, fills the RecyclerView with a LoungeListRecyclerViewAdapter over the
 * response list. onDestroyView releases the bindings, so the views can be gone when a late
 * response arrives.
 */
package com.meltemex.loungeme.ui.passdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;

import java.io.IOException;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoungeListDialogFragment extends DialogFragment {

    Unbinder unbinder;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_packet_lounges)
    RecyclerView rvPacketLounges;
    @BindView(R.id.ll_base)
    RelativeLayout llBase;

    View progress;

    /**
     * The id travels in the arguments Bundle so it is restored when the fragment is recreated; idd
     * must be non-null because it is unboxed for putLong.
     */
    public static LoungeListDialogFragment newInstance(Long idd) {
        Bundle args = new Bundle();
        args.putLong("IDD", idd);
        LoungeListDialogFragment loungeListDialogFragment = new LoungeListDialogFragment();
        loungeListDialogFragment.setArguments(args);
        return loungeListDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lounge_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The overlay is inflated with llBase for layout params but not attached, then added
        // explicitly; it must exist before setLoadingInfos, showLoading and hideLoading, which all
        // dereference progress.
        progress = LayoutInflater.from(getActivity()).inflate(R.layout.progress_layout, llBase, false);
        llBase.addView(progress);
        setLoadingInfos();
        // Without arguments no request is made and the list stays empty.
        if (getArguments() != null) {
            getLoungesById(getArguments().getLong("IDD"));
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window only exists once the dialog is created, so the full-screen size is
        // applied here rather than in onCreateView.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and click listener; a second call throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_close)
    public void onCloseClicked() {
        dismiss();
    }

    /**
     * The auth token is read from preferences on each call; Retrofit delivers enqueue callbacks on
     * the Android main thread, so the views are touched directly inside them.
     */
    private void getLoungesById(Long iddd) {
        showLoading();
        NetworkApi
                .getInstance(getActivity())
                .getLoungesById(
                        AppPreferencesHelper.getAuthToken(getActivity()),
                        iddd)
                .enqueue(new Callback<ArrayList<LoungeDto>>() {
                    @Override
                    public void onResponse(Call<ArrayList<LoungeDto>> call, Response<ArrayList<LoungeDto>> response) {
                        hideLoading();
                        // Non-2xx responses only hide the overlay and leave the list empty, with
                        // nothing shown to the user.
                        if (response.isSuccessful()) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            LoungeListRecyclerViewAdapter loungeListRecyclerViewAdapter = new LoungeListRecyclerViewAdapter(getActivity(), response.body());
                            // The view may already be unbound when the response arrives
                            if (rvPacketLounges != null) {
                                rvPacketLounges.setAdapter(loungeListRecyclerViewAdapter);
                                rvPacketLounges.setLayoutManager(linearLayoutManager);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<LoungeDto>> call, Throwable t) {
                        // Network or parsing failures likewise only hide the overlay; the
                        // throwable is dropped.
                        hideLoading();
                    }
                });
    }

    /**
     * Both loading helpers just toggle the overlay created in onCreateView; GONE in hideLoading
     * also removes it from layout so it no longer covers the list.
     */
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    private void setLoadingInfos() {

        ImageView gifView = progress.findViewById(R.id.gif_container2);
        try {
            GifDrawable gif = new GifDrawable(getResources(), R.drawable.tav_loading);
            // A loop count of 0 makes the GIF repeat indefinitely while the overlay is visible.
            gif.setLoopCount(0);
            gifView.setImageDrawable(gif);
        } catch (IOException e) {
            // If the drawable cannot be decoded, the overlay still shows and hides, just without
            // the animation.
            e.printStackTrace();
        }

    }

}
