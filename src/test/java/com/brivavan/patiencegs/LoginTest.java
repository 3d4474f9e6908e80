/*
 * Tests the login screen against the test database. typeAndConnect fills in the server address,
 * database name, user and password on a fresh screen and presses connect. Success shows as the
 * menu being started and the agent's id, level and post being saved in the login preferences.
 */
package com.brivavan.patiencegs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ShopDb {
    private MainActivity typeAndConnect(String password) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ip)).setText("127.0.0.1");
        ((EditText) activity.findViewById(R.id.basse)).setText(db);
        ((EditText) activity.findViewById(R.id.mail)).setText("agent");
        ((EditText) activity.findViewById(R.id.pass)).setText(password);
        activity.findViewById(R.id.button).performClick();
        return activity;
    }

    @Test
    public void anActiveAgentReachesTheMenuAndIsKept() throws Exception {
        // The agent columns as used here are id 5, login, password, active flag 'o', level 2 and
        // post 7; basededonner registers the test database for post 7.
        sql("INSERT INTO agent VALUES (5, 'agent', '1234', 'o', 2, 7); INSERT INTO basededonner VALUES ('" + db + "', 7, '')");
        MainActivity activity = typeAndConnect("1234");
        assertEquals(ChoixActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("5", prefs("login").getString("id_agent", null));
        assertEquals("2", prefs("login").getString("niveau", null));
        assertEquals("7", prefs("login").getString("numposte", null));

        // A new login screen comes back filled with the last address, database and user; the
        // password field is not checked.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("127.0.0.1", ((EditText) next.findViewById(R.id.ip)).getText().toString());
        assertEquals(db, ((EditText) next.findViewById(R.id.basse)).getText().toString());
        assertEquals("agent", ((EditText) next.findViewById(R.id.mail)).getText().toString());
    }

    @Test
    public void aWrongPasswordOrAnInactiveAgentStaysOnTheScreen() throws Exception {
        // Flag 'n' blocks a correct password; once the flag is 'o', a wrong password still starts
        // nothing.
        sql("INSERT INTO agent VALUES (5, 'agent', '1234', 'n', 2, 7); INSERT INTO basededonner VALUES ('" + db + "', 7, '')");
        assertNull(shadowOf(typeAndConnect("1234")).getNextStartedActivity());
        sql("UPDATE agent SET fonct = 'o'");
        assertNull(shadowOf(typeAndConnect("wrong")).getNextStartedActivity());
    }
}
