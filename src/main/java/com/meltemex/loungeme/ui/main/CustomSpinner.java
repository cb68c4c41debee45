/*
 * Spinner that tells a listener when its dropdown opens and closes. A click marks it open and
 * fires the opened callback, and the next time the window regains focus while it is marked open,
 * which happens when the dropdown goes away, it fires the closed callback. initialize installs a
 * listener that turns an arrow image upside down while open and back when closed.
 */
package com.meltemex.loungeme.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

public class CustomSpinner extends AppCompatSpinner {
  private static final String TAG = "CustomSpinner";
  private ArrayAdapter<String> spinnerArrayAdapter;
  /**
   * True from a click until the focus-based close; it keeps unrelated focus regains from firing
   * the closed callback.
   */
  private boolean mOpenInitiated = false;
  ImageView iv;



  public CustomSpinner(Context context) {
    super(context);
  }

  public CustomSpinner(Context context, int mode) {
    super(context, mode);
  }

  public CustomSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
    super(context, attrs, defStyleAttr, mode);
  }

  @Override
  public boolean performClick() {
    // register that the Spinner was opened so we have a status
    // indicator for the activity(which may lose focus for some other
    // reasons)
    mOpenInitiated = true;
    // The null check lets clicks happen before initialize or setSpinnerEventsListener without
    // failing.
    if (null != mListener) {
      mListener.onSpinnerOpened();
    }
    return super.performClick();
  }

  private OnSpinnerEventsListener mListener;

  public void setSpinnerEventsListener(OnSpinnerEventsListener onSpinnerEventsListener) {
    mListener = onSpinnerEventsListener;
  }

  public void performClosedEvent() {
    mOpenInitiated = false;
    if (null != mListener) {
      mListener.onSpinnerClosed();
    }
  }

  public boolean hasBeenOpened() {
    return mOpenInitiated;
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    Log.d(TAG, "onWindowFocusChanged");
    super.onWindowFocusChanged(hasFocus);
    // Both conditions are needed: focus alone also returns for other reasons, and the flag alone
    // is still true while the popup holds focus.
    if (hasBeenOpened() && hasFocus) {
      Log.i(TAG, "closing popup");
      performClosedEvent();

    }
  }

  /**
   * The value list is not used here; only the arrow view is stored before the rotating listener is
   * installed, replacing any earlier listener.
   */
  public void initialize(List<String> spinnerValues, ImageView iv) {
    this.iv = iv;
    setSpinnerOpenedClosedListener();
  }

  public void setSpinnerValues(List spinnerValues) {
    spinnerArrayAdapter.addAll(spinnerValues);
  }

  public void setSpinnerOpenedClosedListener() {
    setSpinnerEventsListener(new CustomSpinner.OnSpinnerEventsListener() {
      @Override
      public void onSpinnerOpened() {
        iv.setRotation(180);
      }

      @Override
      public void onSpinnerClosed() {
        iv.setRotation(0);
      }
    });
  }

  public interface OnSpinnerEventsListener {
    void onSpinnerOpened();
    void onSpinnerClosed();
  }



}
