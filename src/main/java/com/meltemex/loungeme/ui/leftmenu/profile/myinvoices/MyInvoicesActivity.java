/*
 * Shows the invoices fetched with the stored auth token as a vertical list. onCreate binds the
 * views, reads the UserDto passed by newIntent, attaches an empty MyInvoicesRecyclerViewAdapter
 * and then starts one asynchronous getInvoices request. The Retrofit callback hands the result
 * list, reversed, to the adapter. It reveals the llGif container when there is nothing to show and
 * calls logoutAndGoToLogin on a 403.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.myinvoices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.NetworkService;
import com.meltemex.loungeme.data.network.model.InvoiceDto;
import com.meltemex.loungeme.data.network.model.UserDto;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityMyInvoicesBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyInvoicesActivity extends BaseActivity<ActivityMyInvoicesBinding> {

    @BindView(R.id.rv_my_invoices)
    RecyclerView rvMyInvoices;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.gif_container)
    ImageView gifContainer;
    @BindView(R.id.ll_gif)
    LinearLayout llGif;

    Activity activity;
    MyInvoicesRecyclerViewAdapter adapter;
    NetworkService networkService;
    UserDto userDto;


    @Override
    protected ActivityMyInvoicesBinding setupBinding() {
        return ActivityMyInvoicesBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_invoices;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before RVInit, which uses the rvMyInvoices field injected here; until then that
        // field is null.
        ButterKnife.bind(this);
        activity = this;
        networkService = NetworkApi.getInstance(this);
        // Expects the extras that newIntent writes under this key; the UserDto is only passed on
        // to the adapter for the detail screen.
        userDto = (UserDto) getIntent().getExtras().getSerializable("INTENT_KEY_USER_DTO");
        // The adapter has to exist before getInvoices, because the response callback writes into
        // it.
        RVInit();
        getInvoices();
    }

    private void getInvoices() {
        showLoading();
        networkService.getInvoices(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<ArrayList<InvoiceDto>>() {
            @Override
            public void onResponse(Call<ArrayList<InvoiceDto>> call, Response<ArrayList<InvoiceDto>> response) {
                // A 403 is handled first and returns early, before the success check and before
                // hideLoading is reached.
                if (response.code() == 403) {
                    logoutAndGoToLogin();
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().size() > 0) {
                        ArrayList<InvoiceDto> responseList = response.body();
                        // Reverses the list in place, so rows show the server's order back to
                        // front: items A, B, C appear as C, B, A.
                        Collections.reverse(responseList);
                        adapter.setInvoiceDtoArrayList(responseList);
                    } else {
                        // A null or empty body leaves the adapter empty and only shows the llGif
                        // container; other non-success codes change nothing on screen.
                        llGif.setVisibility(View.VISIBLE);
                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<ArrayList<InvoiceDto>> call, Throwable t) {
                // Network or parsing failures only end the loading state, and the list stays as it
                // was.
                hideLoading();
            }
        });
    }

    private void RVInit() {
        adapter = new MyInvoicesRecyclerViewAdapter(this, userDto);
        rvMyInvoices.setLayoutManager(new LinearLayoutManager(this));
        rvMyInvoices.setAdapter(adapter);
    }

    /**
     * Starts this screen with the UserDto extra stored under the key that onCreate reads back.
     */
    public static void newIntent(Activity activity, UserDto userDto) {
        Intent intent = new Intent(activity, MyInvoicesActivity.class);
        intent.putExtra("INTENT_KEY_USER_DTO", userDto);
        activity.startActivity(intent);
    }
}
