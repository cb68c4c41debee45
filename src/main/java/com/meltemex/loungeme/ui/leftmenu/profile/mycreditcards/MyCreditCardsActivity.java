/*
 * Lists the signed-in user's saved cards, fetched with the stored auth token, and lets the user
 * add a card or delete one. The adapter records which row's delete button was tapped. The
 * confirmation dialog then calls deleteCard, which uses that row to pick the card number sent to
 * the server. The chosen row is saved across recreation. If deleteCard is called before the list
 * and adapter exist, the delete waits until getCards has loaded the cards. A successful delete, or
 * any edit-screen result, restarts this screen rather than changing the list in place.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.mycreditcards;

import com.meltemex.loungeme.utils.IntentKeys;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.CardDto;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityMyCreditCardsBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.ui.common.NexaBoldButton;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCreditCardsActivity extends BaseActivity<ActivityMyCreditCardsBinding> implements DeleteCardDialog.DeleteCardListener {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_my_cards)
    RecyclerView rvMyCards;
    @BindView(R.id.btn_add_new_card)
    NexaBoldButton btnAddNewCard;
    @BindView(R.id.ll_gif)
    LinearLayout llGif;

    Activity activity;
    MyCreditCardsRecyclerViewAdapter adapter;
    ArrayList<CardDto> cards;
    // Row chosen for deletion before the activity was recreated; handed to the new adapter.
    int restoredDeletePosition;
    /**
     * Set when deleteCard is called before cards and adapter exist; the next successful getCards
     * response clears it and runs the delete once.
     */
    boolean deletePending;

    @Override
    protected ActivityMyCreditCardsBinding setupBinding() {
        return ActivityMyCreditCardsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        activity = this;
        // Only a recreated activity has a saved row; a fresh start keeps 0, the same as the
        // adapter's own default.
        if (savedInstanceState != null) {
            restoredDeletePosition = savedInstanceState.getInt("delete_position");
        }

        showLoading();
        getCards();

        // Taps within 1000 ms of the last accepted tap are dropped, so a quick double tap opens
        // the edit screen once.
        RxView.clicks(btnAddNewCard)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(
                        view -> {
                            CreditCardEditActivity.newIntent(activity);
                        });
    }

    private void getCards() {
        NetworkApi.getInstance(activity).getCreditCards(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<ArrayList<CardDto>>() {
            @Override
            public void onResponse(Call<ArrayList<CardDto>> call, Response<ArrayList<CardDto>> response) {
                if (response.isSuccessful()) {
                    cards = response.body();
                    // An empty list shows the empty-state view, but the adapter is still built so
                    // the list area is valid.
                    if(cards.size()==0){
                        llGif.setVisibility(View.VISIBLE);
                    }
                    // The adapter gets the same list object stored in cards, so row indices in the
                    // adapter index cards directly.
                    RVInit(response.body());
                }
                // Runs for unsuccessful HTTP responses too, so the loading indicator never stays
                // up after a reply.
                hideLoading();
                // An unsuccessful response leaves cards null, so a pending delete stays pending
                // instead of running on a missing list.
                if (deletePending && cards != null) {
                    deletePending = false;
                    deleteCard();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<CardDto>> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Builds a new adapter on each load and copies the restored row into it, so a delete confirmed
     * after recreation targets the row chosen before.
     */
    private void RVInit(ArrayList<CardDto> response) {
        adapter = new MyCreditCardsRecyclerViewAdapter(this);
        adapter.deletePosition = restoredDeletePosition;
        rvMyCards.setLayoutManager(new LinearLayoutManager(this));

        adapter.setCards(response);
        rvMyCards.setAdapter(adapter);


    }

    public static void newIntent(Activity activity) {
        Intent i = new Intent(activity, MyCreditCardsActivity.class);
        activity.startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with request code EDIT_CARD_REQUEST reopens this screen and closes the current
        // instance, whatever resultCode is, so the card list is fetched again.
        if (requestCode == IntentKeys.EDIT_CARD_REQUEST) {
            MyCreditCardsActivity.newIntent(this);
            finish();
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Before the list loads the adapter is null, so the restored row is saved again and
        // survives several recreations in a row.
        outState.putInt("delete_position", adapter != null ? adapter.getDeletePosition() : restoredDeletePosition);
    }

    @Override
    public void deleteCard() {
        // Defers the delete rather than reading a list that has not arrived; getCards' response
        // calls this again.
        if (cards == null || adapter == null) {
            deletePending = true;
            return;
        }
        showLoading();
        // The index is the row whose delete button was tapped last, carried over a recreation. It
        // matches cards because the adapter was given the list from the same response.
        int position = adapter.getDeletePosition();
        NetworkApi.getInstance(activity).deleteCreditCard(AppPreferencesHelper.getAuthToken(getApplicationContext()), cards.get(position).getNumber()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                // Only a successful delete reloads the screen; on failure or an unsuccessful reply
                // the list stays as it was.
                if (response.isSuccessful()) {
                    newIntent(activity);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_credit_cards;
    }
}
