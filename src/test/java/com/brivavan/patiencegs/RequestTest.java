/*
 * Fills the complaint or request screen and reads back what its button stored. The number is the
 * year's counter, then the year, then the post padded to four digits, and the codesav table holds
 * each year's counter. With the default post from loggedIn, the first number of a year ends in
 * 0007.
 */
package com.brivavan.patiencegs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.icu.util.Calendar;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Complaints (sav) and customer requests (demande), each numbered by the year's counter and the post. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest extends ShopDb {
    // the device's year, as the screens read it
    private final int thisYear = Calendar.getInstance().get(Calendar.YEAR);
    private final String year = String.valueOf(thisYear);

    /**
     * Both screens share the nom, tel, message and button ids; only the request screen has tel2,
     * which is filled here with a fixed 0770.
     */
    private void fill(Class<? extends Activity> screen, String nom, String tel, String message) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ((EditText) activity.findViewById(R.id.nom)).setText(nom);
        ((EditText) activity.findViewById(R.id.tel)).setText(tel);
        ((EditText) activity.findViewById(R.id.message)).setText(message);
        if (screen == Demmane_clientActivity.class) ((EditText) activity.findViewById(R.id.tel2)).setText("0770");
        activity.findViewById(R.id.button).performClick();
    }

    @Test
    public void aComplaintIsStoredUnderTheYearsNumber() throws Exception {
        loggedIn("1");
        fill(ReclamationActivity.class, "Karim", "0550", "Ne refroidit plus");
        // Counter 0, then this year, then post 0007; validation starts at 0 and the agent id is 1.
        assertEquals(List.of(Arrays.asList("0" + year + "0007", "Karim", "0550", "Ne refroidit plus", "0", "1")),
                rows("SELECT id_sav, nom, tel, remarque, validation, id_agent_dem FROM sav"));
    }

    @Test
    public void aCustomerRequestIsStoredUnderTheYearsNumber() throws Exception {
        loggedIn("1");
        fill(Demmane_clientActivity.class, "Samia", "0660", "Climatiseur 12000 BTU");
        assertEquals(List.of(Arrays.asList("0" + year + "0007", "Samia", "0660", "0770", "Climatiseur 12000 BTU")),
                rows("SELECT id_dem, nom, tel1, tel2, produit FROM demande"));
    }

    @Test
    public void theCounterStartsAtZeroEachYearThenCountsOnAndThePostIsPadded() throws Exception {
        loggedIn("1");
        prefs("login").edit().putString("numposte", "12").commit();
        // Last year's counter of 41 must not carry over, so this year's counter starts again at 0.
        sql("INSERT INTO codesav VALUES ('" + (thisYear - 1) + "', 41)");
        fill(ReclamationActivity.class, "A", "1", "x");
        fill(ReclamationActivity.class, "B", "2", "y");
        // Ordered by nom, A got counter 0 and B got counter 1, and post 12 is padded to 0012.
        assertEquals(List.of(List.of("0" + year + "0012"), List.of("1" + year + "0012")),
                rows("SELECT id_sav FROM sav ORDER BY nom"));
        assertEquals(List.of(List.of("1")), rows("SELECT inc FROM codesav WHERE code = '" + year + "'"));
    }

    @Test
    public void anEmptyFieldStoresNothing() throws Exception {
        loggedIn("1");
        fill(ReclamationActivity.class, "Karim", "", "message");
        fill(Demmane_clientActivity.class, "Samia", "0660", "");
        // A complaint without a phone and a request without a message both leave their tables
        // empty.
        assertEquals(List.of(), rows("SELECT id_sav FROM sav UNION ALL SELECT id_dem FROM demande"));
    }
}
