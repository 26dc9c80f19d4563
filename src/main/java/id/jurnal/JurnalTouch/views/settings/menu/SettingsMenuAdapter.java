/*
 * Shows the settings menu rows and reports taps back to the owning menu fragment. Row index 2 is
 * the language row: it opens a popup whose action ids are passed to
 * SettingsMenuFragment.onChangeLanguage, while every other row goes to openSettings. selectPos
 * holds the last tapped row. After each tap the whole list is rebound, so on large screens the
 * highlight follows the selection and the language row shows the current default locale's name.
 */
package id.jurnal.JurnalTouch.views.settings.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import id.jurnal.JurnalTouch.R;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.PreferencesUtil;

import java.util.List;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;
import me.piruin.quickaction.ActionItem;
import me.piruin.quickaction.QuickAction;

public class SettingsMenuAdapter extends RecyclerView.Adapter<SettingsMenuAdapter.MyViewHolder> {

    private Fragment mFragment;
    /**
     * Starts at 0, so the first row is highlighted at first, in line with the sync page the parent
     * shows by default.
     */
    private int selectPos = 0;
    public List<String> categories;
    public Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ActionItem in_lang;
        ActionItem en_lang;
        LinearLayout llSettingsMenu;
        AutofitTextView tvSettingsMenu, tvSettingsLanguage;
        RelativeLayout rlSettingLanguage;

        public MyViewHolder(View v) {
            super(v);
            llSettingsMenu= (LinearLayout) v.findViewById(R.id.ll_settings_menu);
            tvSettingsMenu= (AutofitTextView) v.findViewById(R.id.atv_settings_menu);
            tvSettingsLanguage= (AutofitTextView) v.findViewById(R.id.atv_settings_language);
            rlSettingLanguage = (RelativeLayout) v.findViewById(R.id.rl_language);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final int adapterPosition= getAdapterPosition();
            // A tap can arrive while the holder has no adapter position, for example during
            // removal or rebinding; such taps are ignored.
            if (adapterPosition == RecyclerView.NO_POSITION){
                return;
            }

            selectPos= getAdapterPosition();
            // Rebinds every row so the highlight moves from the old row to the new one.
            notifyDataSetChanged();

            // When the owner is not a SettingsMenuFragment, a tap only updates the highlight.
            if (mFragment instanceof SettingsMenuFragment) {

                final SettingsMenuFragment settingsMenuFragment = (SettingsMenuFragment) mFragment;
                // The language item opens a popup instead of a settings page
                if (selectPos == 2){

                    // Action id 0 carries the English label and id 1 the Indonesian one;
                    // onChangeLanguage maps 0 to "en" and 1 to "in".
                    in_lang = new ActionItem(0, mFragment.getString(R.string.english));
                    en_lang = new ActionItem(1, mFragment.getString(R.string.indonesia));

                    final QuickAction langAction = new QuickAction(mFragment.getContext(), 1);
                    langAction.setEnabledDivider(true);


                    // The language that is not stored is listed first: with "en" stored, the
                    // Indonesian item (id 1) comes before the English one.
                    if (PreferencesUtil.getLocaleLanguage(context).equals("en")){
                        langAction.addActionItem(en_lang);
                        langAction.addActionItem(in_lang);
                    } else {
                        langAction.addActionItem(in_lang);
                        langAction.addActionItem(en_lang);
                    }

                    langAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener(){
                        @Override
                        public void onItemClick(ActionItem actionItem) {
                            final int position= actionItem.getActionId();
                            settingsMenuFragment.onChangeLanguage(position);
                        }
                    });

                    // Anchors the popup to this holder's language area.
                    langAction.show(rlSettingLanguage);
                } else {
                    settingsMenuFragment.openSettings(selectPos);
                }
            }
        }
    }

    public SettingsMenuAdapter(Fragment fragment, List<String> categories, Context context) {
        this.mFragment = fragment;
        this.categories= categories;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_settings_menu, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // On large screens, backgrounds are left as they were while the language row is selected;
        // otherwise the selected row gets the drawable and all other rows lose it.
        if (Commons.isScreenlarge(mFragment.getContext())) {
            if (selectPos != 2)
                holder.itemView.setBackground(selectPos == position ? mFragment.getContext().getResources().
                        getDrawable(R.drawable.bg_selected_settings) : null);
        }

        // Only the language row fills its second label, with the name of the current default
        // locale.
        if (position == 2) {
             if (mFragment instanceof SettingsMenuFragment){
                SettingsMenuFragment settingsMenuFragment = (SettingsMenuFragment) mFragment;
                holder.tvSettingsLanguage.setText(getLanguageFromLocale(settingsMenuFragment.getLocaleLanguage()));
            }
        }

        holder.tvSettingsMenu.setText(categories.get(position));
    }

    private String getLanguageFromLocale(Locale locale){
        // Only a locale whose string is exactly "en" gives English; any other locale string gives
        // the Indonesian label.
        if (locale.toString().equals("en")){
            return mFragment.getContext().getString(R.string.english);
        } else {
            return mFragment.getContext().getString(R.string.indonesia);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return categories == null ? 0 : categories.size();
    }
}
