/*
 * Lists the user's active passes in a RecyclerView through MyPassesRecyclerAdapter, or hides the
 * list and plays a one-shot "no active pass" GIF when there are none. onCreate shows the loader,
 * then either parses the cached mypasses.txt JSON when AppPreferencesHelper.getNoConnection
 * returns non-null, or requests active tickets through NetworkApi. Results from the pass detail
 * screen trigger a reload, and a cancellation is remembered in hasTicketCancelled so the back
 * press can report it to the caller.
 */
package com.meltemex.loungeme.ui.leftmenu.mypasses;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.databinding.ActivityMyPassesBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.utils.Utils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPassesActivity extends BaseActivity<ActivityMyPassesBinding> {

    @BindView(R.id.rv_myPasses)
    RecyclerView rvMyPasses;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.gif_container)
    ImageView gifContainer;
    Activity activity;

    GifDrawable gifDrawable;
    @BindView(R.id.ll_gif)
    LinearLayout llGif;


    /**
     * Set after a cancellation result triggers a reload; makes onBackPressed return RESULT_OK with
     * the cancel flag.
     */
    boolean hasTicketCancelled;
    MyPassesRecyclerAdapter myPassesRecyclerAdapter;

    @Override
    protected ActivityMyPassesBinding setupBinding() {
        return ActivityMyPassesBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_passes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        activity = this;

        // recycler view initialization
        myPassesRecyclerAdapter = new MyPassesRecyclerAdapter(this);
        rvMyPasses.setLayoutManager(new LinearLayoutManager(this));
        rvMyPasses.setAdapter(myPassesRecyclerAdapter);

        showLoading();
        // Non-null selects the cached file; the loader is hidden right after, because the parsing
        // happens synchronously.
        if (AppPreferencesHelper.getNoConnection(getApplicationContext()) != null) {
            String savedJson = Utils.readFromFile(getApplicationContext(), "mypasses.txt");
            Type listType = new TypeToken<List<UserTicketDto>>() {
            }.getType();
            List<UserTicketDto> userTicketDtos = new Gson().fromJson(savedJson, listType);
            if(userTicketDtos == null || userTicketDtos.size()==0) {
                showGIF();
            }
            // A null list is passed on as is; the adapter's getter turns it into an empty list.
            myPassesRecyclerAdapter.setMyPassesList(userTicketDtos);
            hideLoading();
        }
        else {
            loadTickets();
        }
    }

    public static void newIntent(Activity activity){
        Intent intent = new Intent(activity, MyPassesActivity.class);
        activity.startActivity(intent);
    }

    private void loadTickets(){
        NetworkApi.getInstance(activity)
                .getTicketsActive(AppPreferencesHelper.getAuthToken(getApplicationContext())).enqueue(new Callback<List<UserTicketDto>>() {

            @Override
            public void onResponse(Call<List<UserTicketDto>> call, Response<List<UserTicketDto>> response) {
                // A 403 logs out, and an unsuccessful non-403 response leaves the current list
                // untouched. The loader is hidden in every case.
                if (response.code() == 403)
                    logoutAndGoToLogin();
                else {
                    if (response.isSuccessful()) {
                        List<UserTicketDto> values = response.body();
                        if(values!=null) {
                            // Sorted with Utils.UserTicketComparator before display; a null body
                            // skips both the sort and the GIF and still reaches the adapter.
                            Collections.sort(values, new Utils.UserTicketComparator());
                        }
                        if(values!=null && values.size()==0) {
                            showGIF();
                        }
                        myPassesRecyclerAdapter.setMyPassesList(values);

                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<List<UserTicketDto>> call, Throwable t) {
                onError(t.getMessage());
                hideLoading();
            }
        });
    }
    private void showGIF() {
        // The RecyclerView is hidden so the GIF layout takes its place; the animation plays once.
        rvMyPasses.setVisibility(View.GONE);
        llGif.setVisibility(View.VISIBLE);
        try {
            gifDrawable = new GifDrawable(getResources(),R.drawable.no_active_pass);
            gifDrawable.setLoopCount(1);
            gifContainer.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts to any RESULT_OK carrying the isCancelled or isChanged extra, whatever the
        // request code. A cancellation reloads only when getNoConnection is null, while a change
        // reloads in both cases. notifyDataSetChanged runs on the old list right away, and
        // setMyPassesList notifies again once the reload arrives.
        if (resultCode == RESULT_OK && data.getBooleanExtra("isCancelled", false)) {
            if(AppPreferencesHelper.getNoConnection(getApplicationContext())==null) {
                showLoading();
                loadTickets();
                myPassesRecyclerAdapter.notifyDataSetChanged();
                hasTicketCancelled = true;
            }
        } else if(resultCode == RESULT_OK && data.getBooleanExtra("isChanged", false)){
            showLoading();
            loadTickets();
            myPassesRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // After a cancellation the caller receives RESULT_OK with INTENT_KEY_TICKET_CANCEL set to
        // true; otherwise the default back handling runs and no result is set here.
        if (hasTicketCancelled) {
            Intent intent = new Intent();
            intent.putExtra("INTENT_KEY_TICKET_CANCEL", true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else
            super.onBackPressed();
    }
}
