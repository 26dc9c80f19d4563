/* Stand-in for the QuickAction popup library (not served): a small working replacement. */
package me.piruin.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A popup list of action items anchored to a view; a tap on an item reports it and closes. */
public class QuickAction {
    public interface OnActionItemClickListener {
        void onItemClick(ActionItem item);
    }

    private final Context context;
    private final LinearLayout list;
    private final PopupWindow popup;
    private boolean divider;
    private OnActionItemClickListener listener;

    public QuickAction(Context context, int orientation) {
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(orientation == 0 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setEnabledDivider(boolean enabled) {
        divider = enabled;
    }

    public void addActionItem(final ActionItem item) {
        if (divider && list.getChildCount() > 0) {
            View line = new View(context);
            line.setBackgroundColor(Color.LTGRAY);
            list.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView text = new TextView(context);
        text.setText(item.getTitle());
        text.setTextColor(Color.BLACK);
        text.setPadding(32, 24, 32, 24);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (listener != null) listener.onItemClick(item);
            }
        });
        list.addView(text);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        popup.showAsDropDown(anchor);
    }
}
