/*
 * Shows a list of FAQ entries fetched from the network, kept only when they match the device
 * language and apply to mobile, sorted by order index. onCreate binds the views, shows the loading
 * indicator, picks the language code and starts the request. The Retrofit callback fills faqDtos,
 * then RVInit hands that list to a new FAQRecyclerViewAdapter. The loading indicator is hidden
 * after any response or failure, but the list is built only on a successful response.
 */
package com.meltemex.loungeme.ui.leftmenu.profile.faq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.FaqDto;
import com.meltemex.loungeme.databinding.ActivityFaqBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQActivity extends BaseActivity<ActivityFaqBinding> {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rv_faq)
    RecyclerView rvFaq;

    /**
     * Holds only the entries kept by the filter in getFaqs; the adapter is given this same list
     * object by reference.
     */
    ArrayList<FaqDto> faqDtos;
    FAQRecyclerViewAdapter adapter;
    /**
     * After onCreate this is one of tr, en or es, and it is compared with each entry's language
     * ignoring case, so an entry tagged EN matches en.
     */
    String langCode;

    Activity activity;

    @Override
    protected ActivityFaqBinding setupBinding() {
        return ActivityFaqBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        showLoading();

        activity = this;

        // only tr, en and es are supported; anything else falls back to en
        langCode = Locale.getDefault().getLanguage();
        // Example: a device language of de fails both checks and becomes en, while es passes the
        // inner check and is kept.
        if (!langCode.equals("tr") && !langCode.equals("en") ) {
            if (!langCode.equals("es")) {
                langCode = "en";
            }
        }


        // Created before the request starts so the callback can append to it.
        faqDtos = new ArrayList<>();

        getFaqs();
    }

    private void getFaqs() {
        // The call runs asynchronously; Retrofit on Android delivers onResponse and onFailure on
        // the main thread, so they can update views directly.
        NetworkApi.getInstance(activity).getFAQ().enqueue(new Callback<ArrayList<FaqDto>>() {
            @Override
            public void onResponse(Call<ArrayList<FaqDto>> call, Response<ArrayList<FaqDto>> response) {
                if (response.isSuccessful()) {

                    for (int i = 0; i < response.body().size(); i++) {
                        if (response.body().get(i).getLanguage().equalsIgnoreCase(langCode)) {
                            // An entry with no target is kept for every platform; one with a
                            // target is kept only when it equals MOBILE exactly, with case
                            // counted.
                            if (response.body().get(i).getTarget() == null ) {
                                faqDtos.add(response.body().get(i));
                            } else  {
                                if (response.body().get(i).getTarget().equals("MOBILE")) {
                                    faqDtos.add(response.body().get(i));
                                }
                            }
                        }
                    }

                    // Sorts ascending by order index, e.g. indexes 3, 1, 2 become 1, 2, 3; equal
                    // indexes compare as 0, and Collections.sort is stable, so those keep their
                    // server order.
                    Collections.sort(faqDtos, new Comparator<FaqDto>() {
                        @Override
                        public int compare(FaqDto t1, FaqDto t2) {
                            if (t1.getOrderIndex() - t2.getOrderIndex() > 0 ) {
                                return 1;
                            } else if (t1.getOrderIndex() - t2.getOrderIndex() < 0 ) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });


                    RVInit();

                }

                hideLoading();
            }

            @Override
            public void onFailure(Call<ArrayList<FaqDto>> call, Throwable t) {
                // On a failed request the list stays empty and no adapter is attached, so no rows
                // appear.
                hideLoading();
            }
        });

    }

    /**
     * Runs after each successful response, building a new adapter and layout manager and handing
     * over the filtered, sorted faqDtos.
     */
    private void RVInit() {
        adapter = new FAQRecyclerViewAdapter(this);
        rvFaq.setLayoutManager(new LinearLayoutManager(this));
        rvFaq.setAdapter(adapter);
        adapter.setFAQS(faqDtos);
    }

    /**
     * Starts this screen from the given activity, with no extras.
     */
    public static void newIntent(Activity activity) {
        activity.startActivity(new Intent(activity, FAQActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq;
    }
}
