/* Stand-in for the android-toggle-switch library (not served): a small working replacement. Its
   child views in the layout are the positions; a tap checks one and unchecks the others. */
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ToggleSwitch extends LinearLayout {
    private int checked = -1;

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCheckedTogglePosition(position);
                }
            });
        }
        setCheckedTogglePosition(0);
    }

    public int getCheckedTogglePosition() {
        return checked;
    }

    public void setCheckedTogglePosition(int position) {
        checked = position;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
    }
}
