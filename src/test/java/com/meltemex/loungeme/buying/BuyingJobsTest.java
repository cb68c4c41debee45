package com.meltemex.loungeme.buying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.NetworkApi;
import com.meltemex.loungeme.data.network.model.LoungeDto;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.stub.Host;
import com.meltemex.loungeme.ui.leftmenu.mypasses.MyPassesActivity;
import com.meltemex.loungeme.ui.loungedetail.LoungeDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BuyingJobsTest {

    private String token;

    @Before
    public void setUp() {
        Host.resetBackend();
    }

    // ---------------------------------------------------------------- helpers

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Host.waitFor, with the clock moving so that the screens' animations end. */
    private static void await(BooleanSupplier condition) {
        Host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    private static void click(View v) {
        idle();
        assertTrue(v.performClick());
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static DialogFragment dialog(FragmentActivity a, String tag) {
        idle();
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The lounge detail screen as the lounge list opens it, with the lounge's DTO. */
    private LoungeDetailActivity loungeDetail(long loungeId) throws Exception {
        LoungeDto lounge = NetworkApi.getInstance(Host.context()).getLoungeDetail(token, loungeId).execute().body();
        Intent intent = new Intent(Host.context(), LoungeDetailActivity.class);
        intent.putExtra("INTENT_KEY_LOUNGE_DTO", lounge);
        LoungeDetailActivity a = Robolectric.buildActivity(LoungeDetailActivity.class, intent).setup().get();
        await(() -> !text(a, R.id.tv_points_to_earn).isEmpty());
        return a;
    }

    /**
     * Robolectric's window reports itself GONE, so LayoutTransition runs no animation: end the
     * hide transition of the view for its listeners, as the device does when the animation ends.
     */
    private static void endLayoutTransition(ViewGroup parent, View child) {
        LayoutTransition lt = parent.getLayoutTransition();
        for (LayoutTransition.TransitionListener l : new ArrayList<>(lt.getTransitionListeners())) {
            l.endTransition(lt, parent, child, LayoutTransition.DISAPPEARING);
        }
        idle();
    }

    private List<UserTicketDto> activeTickets() {
        try {
            return NetworkApi.getInstance(Host.context()).getTicketsActive(token).execute().body();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    // ---------------------------------------------------------------- D1

    /** D1: counters priced by the backend, a free code for two adults with its QR, then "already a ticket". */
    @Test
    public void d1_entranceCode() throws Exception {
        token = Host.logIn("ayse@example.com", "secret123");
        LoungeDetailActivity a = loungeDetail(5001);
        click(a.findViewById(R.id.btn_generate_entrance_code));
        await(() -> a.findViewById(R.id.rl_popup).getVisibility() == View.VISIBLE && text(a, R.id.tv_usageCount).equals("1"));
        assertEquals("1", text(a, R.id.tv_adultCount));
        assertTrue(text(a, R.id.tv_membershipInfo).startsWith("Gold"));
        // the adult count never goes under one
        click(a.findViewById(R.id.civ_adult_minus));
        assertEquals("1", text(a, R.id.tv_adultCount));
        click(a.findViewById(R.id.civ_adult_plus));
        await(() -> text(a, R.id.tv_usageCount).equals("2"));
        click(a.findViewById(R.id.civ_adult_plus));
        await(() -> text(a, R.id.tv_paidPrice).equals("€20"));
        assertEquals("2", text(a, R.id.tv_usageCount));
        click(a.findViewById(R.id.civ_adult_minus));
        await(() -> text(a, R.id.tv_paidPrice).equals("€0"));
        click(a.findViewById(R.id.civ_child_plus));
        assertEquals("1", text(a, R.id.tv_child_count));
        click(a.findViewById(R.id.btn_payment));
        await(() -> !text(a, R.id.tv_pnr_popup).isEmpty());
        endLayoutTransition(a.findViewById(R.id.rl_lounge_detail), a.findViewById(R.id.rl_popup));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_popup_result).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_popup).getVisibility());
        List<UserTicketDto> tickets = activeTickets();
        assertEquals(1, tickets.size());
        assertEquals(2, (int) tickets.get(0).getAdultCount());
        assertEquals(1, (int) tickets.get(0).getChildCount());
        assertEquals("2 " + a.getString(R.string.adults) + " & 1 " + a.getString(R.string.child), text(a, R.id.tv_personCountPopup));
        assertEquals(tickets.get(0).getPnr(), text(a, R.id.tv_pnr_popup).replace(" ", ""));
        assertNotNull(((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_qrCodePopup)).getDrawable()).getBitmap());

        click(a.findViewById(R.id.btn_use_later));
        assertEquals(View.GONE, a.findViewById(R.id.rl_popup_result).getVisibility());
        // back at the lounge later: the code is there already
        LoungeDetailActivity again = loungeDetail(5001);
        click(again.findViewById(R.id.btn_generate_entrance_code));
        click(dialog(again, "HaveAlreadyTicketFragmentDialog").getView().findViewById(R.id.btn_go_my_passes));
        assertEquals(MyPassesActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, again.findViewById(R.id.rl_popup).getVisibility());
    }

    /** D1 402: free usages short; choose a pass to cancel, reprice; or pay for the extra adult. */
    @Test
    public void d1_notEnoughFreeUsages() throws Exception {
        token = Host.logIn("ayse@example.com", "secret123");
        for (long lounge : new long[] {5002, 5003, 5011}) Host.freeTicket(token, lounge);
        LoungeDetailActivity a = loungeDetail(5001);
        click(a.findViewById(R.id.btn_generate_entrance_code));
        await(() -> text(a, R.id.tv_usageCount).equals("1"));
        assertTrue(text(a, R.id.tv_membershipInfo).endsWith("1 " + a.getString(R.string.entries_left)));
        // pay for the second adult
        click(a.findViewById(R.id.civ_adult_plus));
        await(() -> dialog(a, "NotEnoughFreeUsages") != null);
        click(dialog(a, "NotEnoughFreeUsages").getDialog().findViewById(R.id.btn_buy_single));
        await(() -> text(a, R.id.tv_adultCount).equals("1"));
        click(a.findViewById(R.id.civ_adult_plus));
        await(() -> text(a, R.id.tv_paidPrice).equals("€40"));
        assertEquals("2", text(a, R.id.tv_adultCount));
        assertEquals("1", text(a, R.id.tv_usageCount));
        click(a.findViewById(R.id.tv_cancel));
        assertEquals(View.GONE, a.findViewById(R.id.rl_popup).getVisibility());

        // or cancel another pass to free a usage
        click(a.findViewById(R.id.btn_generate_entrance_code));
        await(() -> text(a, R.id.tv_adultCount).equals("1") && text(a, R.id.tv_paidPrice).equals("€0"));
        click(a.findViewById(R.id.civ_adult_plus));
        await(() -> dialog(a, "NotEnoughFreeUsages") != null);
        assertEquals("1", text(a, R.id.tv_adultCount));
        click(dialog(a, "NotEnoughFreeUsages").getDialog().findViewById(R.id.btn_choose_pass));
        await(() -> dialog(a, "ChoosePass") != null);
        RecyclerView passes = dialog(a, "ChoosePass").getDialog().findViewById(R.id.rv_popup_mypasses);
        assertEquals(3, passes.getAdapter().getItemCount());
        await(() -> passes.getChildCount() > 0);
        click(passes.getChildAt(0));
        click(dialog(a, "ChoosePass").getDialog().findViewById(R.id.btn_cancel_pass));
        await(() -> dialog(a, "CancelResult") != null);
        assertEquals(2, activeTickets().size());
        click(dialog(a, "CancelResult").getDialog().findViewById(R.id.btn_okey));
        await(() -> text(a, R.id.tv_usageCount).equals("2"));
        assertEquals("2", text(a, R.id.tv_adultCount));
        assertEquals("€0", text(a, R.id.tv_paidPrice));
    }
}
