/*
 * Shows a single e-mail field whose address is checked by onSendClicked. The send button and the
 * keyboard's send action both lead there. A valid address is returned through setResult, and then
 * the activity finishes.
 */
package com.meltemex.loungeme.ui.facebookrequiredmail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.databinding.ActivityRequiredMailBinding;
import com.meltemex.loungeme.ui.base.BaseActivity;
import com.meltemex.loungeme.utils.Utils;

/**
 * Asks for the e-mail address Facebook did not share. A valid address goes back to the caller as
 * REQUIRED_MAIL_DATA with RESULT_OK for request 111; back gives RESULT_CANCELED.
 */
public class RequiredMailActivity extends BaseActivity<ActivityRequiredMailBinding> {

    public static void newIntent(Activity activity) {
        Intent intent = new Intent(activity, RequiredMailActivity.class);
        // The caller's onActivityResult must check request code 111 to pick up this result.
        activity.startActivityForResult(intent, 111);
    }

    @Override
    protected ActivityRequiredMailBinding setupBinding() {
        return ActivityRequiredMailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding.btnSend.setOnClickListener(v -> onSendClicked());
        binding.etEmail.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                onSendClicked();
            }
            // Returning false leaves the key event unconsumed, so the editor's default handling
            // still runs after onSendClicked.
            return false;
        });
    }

    private void onSendClicked() {
        // The address is trimmed, so leading or trailing spaces neither fail validation nor reach
        // the caller.
        String email = binding.etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            // An empty field gets only a shake animation, with no message.
            binding.etEmail.startAnimation(Utils.shakeError());
            return;
        }
        if (!Utils.isMail(email)) {
            Toast.makeText(activity, getString(R.string.please_check_your_mail), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        // The caller reads the address from this extra key.
        data.putExtra("REQUIRED_MAIL_DATA", email);
        setResult(RESULT_OK, data);
        // The result must be set before finish, or the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_required_mail;
    }
}
