package com.meltemex.loungeme.ui.activeusage.welcomeactiveusage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.data.network.model.UserTicketDto;
import com.meltemex.loungeme.databinding.PopupWelcomeBinding;
import com.meltemex.loungeme.ui.activeusage.ActiveMainActivity;
import com.meltemex.loungeme.ui.base.BaseActivity;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Welcome shown once when a newly paid ticket becomes the active session: the lounge name over the
 * welcome animation. The home button goes on to ActiveMainActivity, which clears this screen.
 */
public class WelcomeActiveUsageActivity extends BaseActivity<PopupWelcomeBinding> {

    UserTicketDto ticketDto;

    /**
     * Callers pass the application context, so the screen starts in a new, cleared task.
     */
    public static void newIntent(Context context, UserTicketDto ticketDto) {
        Intent intent = new Intent(context, WelcomeActiveUsageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_TICKET_DTO", ticketDto);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected PopupWelcomeBinding setupBinding() {
        return PopupWelcomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        ticketDto = (UserTicketDto) getIntent().getSerializableExtra("INTENT_TICKET_DTO");

        // The layout is the popup ActiveMainActivity overlays, so its root may start hidden.
        binding.rlWelcomePopup.setVisibility(View.VISIBLE);
        binding.tvHeader.setText(ticketDto.getLounge().getName());
        showGIF();
        binding.btnHomepage.setOnClickListener(v -> goActiveMain());
    }

    private void showGIF() {
        try {
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.welcome_couch);
            gifDrawable.setLoopCount(1);
            binding.gifContainer.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void goActiveMain() {
        ActiveMainActivity.newIntent(activity, ticketDto);
    }

    @Override
    public void onBackPressed() {
        goActiveMain();
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_welcome;
    }
}
