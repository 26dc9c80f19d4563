package id.jurnal.JurnalTouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.views.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends AppRun {

    @Test
    public void loginWithSettingsCodeFetchesEverythingAndOpensHome() {
        HomeActivity home = login("WARUNG-KASIR-01");
        RealmManagers store = new RealmManagers();
        assertEquals("Warung Sejahtera", store.getCurrentUser().getName());
        assertEquals(7, store.getAllProducts().size());
        System.out.println(texts(home.getWindow().getDecorView()));
    }
}
