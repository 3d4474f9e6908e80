/*
 * Gives each Robolectric test its own PostgreSQL database, built from stubs/db/schema.sql before
 * the test and dropped after it. It also offers helpers to run SQL, read rows, count other
 * sessions and drive views. createDatabase must run before sql, rows or loggedIn, since all of
 * them use the db name it sets. loggedIn writes that name into the login preferences.
 */
package com.brivavan.patiencegs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import org.junit.After;
import org.junit.Before;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the tests that run against the database stand-in: each test gets a fresh database on
 * 127.0.0.1:5432 made from stubs/db/schema.sql, and the "login" preferences point at it.
 */
public abstract class ShopDb {
    /**
     * Counts databases made in this JVM; joined with the process id, it keeps names apart between
     * tests and between test processes running at the same time.
     */
    private static int count;
    protected String db;

    @Before
    public void createDatabase() throws Exception {
        db = "pgs_test_" + ProcessHandle.current().pid() + "_" + (++count);
        // Creating and dropping go through the postgres database, since PostgreSQL refuses to drop
        // the database a session is connected to.
        try (Connection c = connect("postgres"); Statement st = c.createStatement()) {
            // Clears a leftover with the same name, such as one from a run that stopped before its
            // @After.
            st.execute("DROP DATABASE IF EXISTS " + db);
            st.execute("CREATE DATABASE " + db);
        }
        // The whole schema goes to the server in one execute call, which the PostgreSQL driver
        // runs as several statements.
        sql(new String(Files.readAllBytes(Paths.get("stubs/db/schema.sql")), "UTF-8"));
        // the notification sound a device has
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void dropDatabase() throws Exception {
        try (Connection c = connect("postgres"); Statement st = c.createStatement()) {
            // WITH (FORCE) ends any sessions still open on the database, such as ones a screen
            // left behind, which would otherwise make the drop fail.
            st.execute("DROP DATABASE IF EXISTS " + db + " WITH (FORCE)");
        }
    }

    private static Connection connect(String name) throws SQLException {
        return DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/" + name, "postgres", "");
    }

    /** Runs statements in this test's database. */
    protected void sql(String statements) throws SQLException {
        // Each call opens and closes its own connection, so nothing is held between calls and
        // openConnections never counts a helper session.
        try (Connection c = connect(db); Statement st = c.createStatement()) {
            st.execute(statements);
        }
    }

    /** Rows of a query, each column as getString gives it. */
    protected List<List<String>> rows(String query) throws SQLException {
        List<List<String>> rows = new ArrayList<>();
        try (Connection c = connect(db); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(query)) {
            while (rs.next()) {
                List<String> row = new ArrayList<>();
                // JDBC columns are 1-based, and a SQL NULL comes back as a Java null in the row.
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) row.add(rs.getString(i));
                rows.add(row);
            }
        }
        return rows;
    }

    /** Connections to this test's database besides the asking one, once those being closed are gone. */
    protected int openConnections() throws Exception {
        // pg_backend_pid() leaves out the session running this count.
        String others = "SELECT count(*) FROM pg_stat_activity WHERE datname = current_database() AND pid <> pg_backend_pid()";
        // Polls every 100 ms and returns as soon as no other session is left. After 20 waits,
        // about two seconds, it returns whatever count remains, giving closing connections time to
        // go.
        for (int tries = 0; ; tries++) {
            int open = Integer.parseInt(rows(others).get(0).get(0));
            if (open == 0 || tries == 20) return open;
            Thread.sleep(100);
        }
    }

    /** The "login" preferences that a login of agent 1 (post 7) at this level leaves. */
    protected void loggedIn(String niveau) {
        // commit writes synchronously, so the values are in place before the test builds its
        // activity.
        prefs("login").edit().putString("ip", "127.0.0.1").putString("basse", db).putString("utilisateur", "agent")
                .putString("id_agent", "1").putString("niveau", niveau).putString("numposte", "7").commit();
    }

    /** Types text into a field and presses Enter. */
    protected static void enter(EditText field, String text) {
        field.setText(text);
        // Only an ACTION_DOWN event is sent, so the field's key handling must act on the press.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The view of a list's row, once the list is laid out. */
    protected static View row(RecyclerView list, int position) {
        // Runs pending main-thread work first, so adapter updates the screen posted are applied
        // before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // The fixed 1080 by 20000 pixel size lays the list out tall enough that rows far down get
        // view holders. A position with no laid-out holder makes findViewHolderForAdapterPosition
        // return null, and the next step throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static Vibrator vibrator() {
        return (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    }

    protected static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
