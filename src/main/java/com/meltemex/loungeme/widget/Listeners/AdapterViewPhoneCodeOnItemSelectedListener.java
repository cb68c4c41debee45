/*
 * Shortens a spinner's selected phone-code entry to the text before its first tab, then tints it
 * with one gray for position 0 and another gray for every other position.
 */
package com.meltemex.loungeme.widget.Listeners;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.common.NexaBookTextView;

public class AdapterViewPhoneCodeOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

  private Activity activity;
  int check;

  public AdapterViewPhoneCodeOnItemSelectedListener(Activity activity) {
    this.activity = activity;
    check = 0;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // The cast throws if the adapter supplies a different view type, and a null view skips all
    // styling.
    NexaBookTextView selectedText = (NexaBookTextView) view;
    if (null != selectedText) {
      // keep only the part before the tab (the phone code itself)
      final String[] introator = selectedText.getText().toString().split("\\t");
      // Splitting "+30\tGreece" leaves "+30"; text without a tab stays whole.
      selectedText.setText(introator[0]);
      if (position != 0) {
        selectedText.setTextColor(
            ContextCompat.getColor(selectedText.getContext(), R.color.text_gray));
      } else {
        selectedText.setTextColor(
            ContextCompat.getColor(selectedText.getContext(), R.color.text_gray_2));
      }
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
