/*
 * Shows two stacked children and hides or shows the second one each time the layout is tapped. The
 * starting state comes from a styled boolean read in the constructor and is applied to the second
 * child once inflation finishes. Each tap goes through performClick, which animates the bottom
 * child from the stored state and then flips that state.
 */
package com.meltemex.loungeme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ExpandableLinearLayout extends LinearLayout implements View.OnClickListener {

    //member fields
    private View topView;
    private View bottomView;
    int currentState = State.COLLAPSED;

    //view constructors
    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    //setup the layout
    private void init(AttributeSet attrs, int defStyleAttr) {
        obtainAttributes(getContext(), attrs, defStyleAttr);
        // Registering a listener also makes the view clickable, so taps reach performClick, where
        // the toggling happens.
        setOnClickListener(this);
    }

    private void obtainAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandableLinearLayout, defStyleAttr, 0);
        try {
            // Reads index 0 of the styleable set. When the attribute is absent, the default true
            // starts the layout expanded.
            boolean expand = ta.getBoolean(0, true);
            if(expand)
                currentState = State.EXPANDED;
            else
                currentState = State.COLLAPSED;

        } finally {
            ta.recycle();
        }
    }

    //get reference of inner child views
    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Exactly two children are required: the first always stays shown, and the second expands
        // and collapses. Any other child count throws here.
        if (getChildCount() != 2) {
            throw
                    new IllegalStateException("Expandable linear layout must contain only two inner child.");
        }
        topView = getChildAt(0);
        bottomView = getChildAt(1);

        if(currentState == State.EXPANDED){
            bottomView.setVisibility(VISIBLE);
        } else {
            bottomView.setVisibility(GONE);
        }
    }

    @Override public boolean performClick() {

        // @IntDef is only checked at source level, so a value other than the two State constants
        // can reach this switch through setCurrentState, and it throws.
        switch (currentState){
            case State.COLLAPSED:
                expand();
                break;
            case State.EXPANDED:
                collapse();
                break;
            default:
                throw new IllegalArgumentException("Wrong state for ExpandableLinearLayout");
        }

        return super.performClick();
    }

    /**
     * bottomView is set only in onFinishInflate, so collapse and expand need inflation to have
     * finished.
     */
    public void collapse(){
        Utils.addCollapseAnimation(bottomView, 400);
        currentState = State.COLLAPSED;
    }
    public void expand(){
        Utils.addExpandAnimation(bottomView, 400);
        currentState = State.EXPANDED;
    }

    public int getCurrentState() {
        return currentState;
    }

    /**
     * Only stores the value and leaves the bottom view's visibility as it is, so the next tap
     * toggles from the stored value.
     */
    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    @Override public void onClick(View v) {

    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({State.EXPANDED, State.COLLAPSED})
    public @interface State {
        int COLLAPSED = 0;
        int EXPANDED = 1;
    }
}
