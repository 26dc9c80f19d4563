/*
 * Builds a Context whose resources use a locale made from only the language part of the JVM
 * default locale.
 */
package id.jurnal.JurnalTouch.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class ContextWrapperUtil extends ContextWrapper {

    public ContextWrapperUtil (Context base) {
        super(base);
    }

    @SuppressWarnings("deprecation")
    public static ContextWrapper wrap(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // Only the language is kept, so a default such as en_US becomes en.
        String lang = Locale.getDefault().getLanguage();

        Locale sysLocale = new Locale(lang);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(sysLocale);
            LocaleList localeList = new LocaleList(sysLocale);
            // This replaces the process-wide default LocaleList, an effect that reaches beyond the
            // returned context.
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context = context.createConfigurationContext(config);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(sysLocale);
            context = context.createConfigurationContext(config);
        }

        // Below API 17 neither branch runs, and the original context is wrapped unchanged.
        return new ContextWrapper(context);
    }
}
