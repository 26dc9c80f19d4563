/*
 * Provides a full overlay for sync progress, with a status line, a percentage and a spinner, and
 * it blocks touches to the views beneath it while shown. It starts hidden. show resets the
 * percentage to 0 and raises the view to the front, while hide and its 600 ms delayed variants set
 * it to GONE. An optional listener hears every show and hide before the visibility changes.
 */
package id.jurnal.JurnalTouch.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import id.jurnal.JurnalTouch.R;

import rx.functions.Action0;

public class SyncProgressView extends LinearLayout {
    /**
     * Read from the first styleable attribute with a default of false; in this class it is only
     * stored and returned.
     */
    private boolean mShowProgress = false;

    private ProgressBar pbLoading;
    private TextView tvStatus;
    private TextView tvProgress;
    /**
     * Milliseconds that both delayed hide methods wait before hiding.
     */
    private final int DELAY_ON_HIDE = 600;

    private VisibilityListener visibilityListener;

    public SyncProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SyncProgressView, 0, 0);
        try {
            mShowProgress = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.compound_sync_progress, this, true);

        pbLoading = findViewById(R.id.pb_loading);
        tvStatus = findViewById(R.id.tv_status);
        tvProgress = findViewById(R.id.tv_progress);

        // Swallow touches so views underneath can't be used while syncing
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The view starts hidden; the listener is still null at this point, so no onHide is
        // reported for this first call.
        hide();
    }

    public boolean isShowingProgress() {
        return mShowProgress;
    }

    public void setShowProgress(boolean mShowProgress) {
        this.mShowProgress = mShowProgress;
        invalidate();
        // Invalidates and requests layout so the view redraws and remeasures after the flag
        // changes.
        requestLayout();
    }

    public void setStatusText(String text) {
        tvStatus.setText(text);
    }

    public void setProgress(double progress) {
        // Rounds to a whole number and adds a literal percent sign; for example, 42.6 shows as "43
        // %".
        tvProgress.setText(String.format("%.0f %%", progress));
    }

    public void setProgressVisible(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift.
        tvProgress.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    public void setProgressBarVisible(boolean isVisible) {
        pbLoading.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    public void show() {
        if (visibilityListener != null)
            visibilityListener.onShow();

        setProgress(0);

        setVisibility(VISIBLE);
        // Raises the overlay above its siblings so it covers them and takes their touches.
        bringToFront();
    }

    public void hide() {
        if (visibilityListener != null)
            visibilityListener.onHide();

        setVisibility(GONE);
    }

    public void hideWithDelay() {
        // Runs hide on the UI thread after DELAY_ON_HIDE; calling show in between does not cancel
        // it.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, DELAY_ON_HIDE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public interface VisibilityListener {
        void onShow();
        void onHide();
    }

    public void hideWithDelayAndCompletion(final Action0 completion) {
        // Hides after the same delay, then runs completion once the view is GONE; a null
        // completion is skipped.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();

                if (completion != null)
                    completion.call();
            }
        }, DELAY_ON_HIDE);
    }
}
