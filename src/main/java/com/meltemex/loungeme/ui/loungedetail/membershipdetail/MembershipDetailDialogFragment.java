/*
 * Dialog that fills the llKalanKullanim row with inflated child layouts, chosen from a count
 * passed in its arguments. onCreate reads the count and sets the style, onCreateView inflates and
 * binds, and onViewCreated adds the children. onStart widens the window, and onDestroyView
 * releases the bindings.
 */
package com.meltemex.loungeme.ui.loungedetail.membershipdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltemex.loungeme.R;

public class MembershipDetailDialogFragment extends DialogFragment {
    public static final String TAG = "MembershipDetailDialogFragment";
    int freeUsageCount;
    Unbinder unbinder;
    @BindView(R.id.ll_kalan_kullanim)
    LinearLayout llKalanKullanim;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_membership_detail_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogFragment);
        // getArguments() must be non-null here; a bundle without this key yields 0, which produces
        // ten kalan_kullanim_hakki_soluk_layout children.
        freeUsageCount = getArguments().getInt("INTENT_KEY_FREE_USAGE_COUNT");
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // From 0 to 10, count kalan_kullanim_hakki_dolu_layout items are followed by the rest as
        // kalan_kullanim_hakki_soluk_layout, so 3 gives 3 plus 7, ten children in all. Above ten,
        // the row gets 8 dolu items, the noktalar layout, then one more dolu item, so 15 also
        // gives ten children. A negative count adds no dolu items and more than ten soluk ones.
        if (freeUsageCount <= 10) {
            for (int i = 0; i < freeUsageCount; i++) {
                LayoutInflater.from(getContext()).inflate(R.layout.kalan_kullanim_hakki_dolu_layout, llKalanKullanim, true);
            }

            for (int i = 0; i < 10 - freeUsageCount; i++) {
                LayoutInflater.from(getContext()).inflate(R.layout.kalan_kullanim_hakki_soluk_layout, llKalanKullanim, true);
            }

        } else {
            for (int i = 0; i < 8; i++) {
                LayoutInflater.from(getContext()).inflate(R.layout.kalan_kullanim_hakki_dolu_layout, llKalanKullanim, true);
            }

            LayoutInflater.from(getContext()).inflate(R.layout.noktalar_layout, llKalanKullanim, true);
            LayoutInflater.from(getContext()).inflate(R.layout.kalan_kullanim_hakki_dolu_layout, llKalanKullanim, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
