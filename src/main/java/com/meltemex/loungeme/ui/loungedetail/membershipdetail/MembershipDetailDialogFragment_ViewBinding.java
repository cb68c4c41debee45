/*
 * Finds the LinearLayout with id ll_kalan_kullanim under the given root and assigns it to the
 * dialog's llKalanKullanim field. unbind nulls that field and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.meltemex.loungeme.ui.loungedetail.membershipdetail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltemex.loungeme.R;

public class MembershipDetailDialogFragment_ViewBinding implements Unbinder {
    private MembershipDetailDialogFragment target;

    public MembershipDetailDialogFragment_ViewBinding(MembershipDetailDialogFragment target, View source) {
        this.target = target;

        target.llKalanKullanim = Utils.findRequiredViewAsType(source, R.id.ll_kalan_kullanim, "field 'llKalanKullanim'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MembershipDetailDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llKalanKullanim = null;
    }
}
