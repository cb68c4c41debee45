package com.meltemex.loungeme.lounges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.prefs.AppPreferencesHelper;
import com.meltemex.loungeme.stub.Host;
import com.meltemex.loungeme.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoungeJobsTest {

    @Before
    public void setUp() {
        Host.resetBackend();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at an adapter position, once the list is laid out. */
    private static View row(RecyclerView rv, int position) {
        Host.waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            System.out.println("rv h=" + rv.getMeasuredHeight() + " children=" + rv.getChildCount() + " count=" + rv.getAdapter().getItemCount());
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void c1LoungeListAtNearbyAirport() throws Exception {
        Host.logIn("ayse@example.com", "secret123");
        AppPreferencesHelper.putLatitude(Host.context(), 41.2753f);
        AppPreferencesHelper.putLongitude(Host.context(), 28.7519f);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Host.context(), MainActivity.class)).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        RecyclerView tabs = main.findViewById(R.id.rv_tabs);
        System.out.println("tabs " + tabs.getAdapter().getItemCount() + " " + text(row(tabs, 0), R.id.text1) + "|" + text(row(tabs, 0), R.id.text2));
        for (int i = 2; i < 5; i++) {
            View r = row(list, i);
            System.out.println(text(r, R.id.tv_name) + " / " + text(r, R.id.btn_direction) + " / " + text(r, R.id.tv_terminal) + " / " + text(r, R.id.tv_price));
        }
        Host.waitFor(() -> main.findViewById(R.id.itemCountCircle).getVisibility() == View.VISIBLE);
        System.out.println("count " + text(main.getWindow().getDecorView(), R.id.itemCount));
        android.widget.Spinner spinner = row(list, 1).findViewById(R.id.spinner);
        System.out.println("spinner " + spinner.getCount() + " " + spinner.getItemAtPosition(2));
        spinner.setSelection(2);
        idle();
        System.out.println("after filter " + list.getAdapter().getItemCount() + " " + text(row(list, 2), R.id.tv_name));
        row(list, 2).findViewById(R.id.iv_loungePrimaryPhoto).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        System.out.println("detail " + detail);
        main.findViewById(R.id.iv_menu).performClick();
        idle();
        System.out.println("drawer " + ((androidx.drawerlayout.widget.DrawerLayout) main.findViewById(R.id.drawerLayout)).isDrawerOpen(androidx.core.view.GravityCompat.START));
        main.findViewById(R.id.ll_favorites).performClick();
        idle();
        System.out.println("fav " + shadowOf(main).getNextStartedActivity());
    }
}
