/*
 * Looks up customer records in a PostgreSQL database and lists them in a RecyclerView. A search
 * starts from text typed into codee (on a searche click or the Enter key) or from the UID of an
 * NFC-B card read while the screen is in the foreground. Every search runs in two phases: a first
 * query collects matching id_client values, then, only when fewer than 8 ids came back, one joined
 * query per id against hestor_client(?) builds a 24-string row per client. The server host and
 * database name come from the "login" preferences read in onCreate. All three search paths share
 * the clients list and adapter_item_client and replace both on each run, while onResume and
 * onPause bracket NFC reader mode.
 */
package com.brivavan.patiencegs;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing NfcAdapter.ReaderCallback lets this activity pass itself to enableReaderMode, so
 * scanned cards arrive in onTagDiscovered.
 */
public class ClientActivity extends AppCompatActivity  implements NfcAdapter.ReaderCallback {
    EditText codee;
    ImageView searche;
    ImageView nfc;
    PendingIntent pendingIntent;
    /**
     * ip and basse are spliced into the JDBC URL; they stay null when the "login" preferences lack
     * them, and the URL then contains the text "null".
     */
    private String ip;
    private String basse;
    private RecyclerView recyclerView;
    /**
     * Rows shown by the list; each inner list holds 24 strings in the fixed order built by the
     * detail query (index 0 nom, 1 tel, 7 id_client, 23 black). Every search reassigns it rather
     * than clearing it.
     */
    private List<List<String>> clients = new ArrayList<>();
    /**
     * Rebuilt twice per search: once over an empty list to blank the screen, once over the filled
     * list to show results.
     */
    Adapter_item_client adapter_item_client;
    TextView client;
    public NfcAdapter nfcAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_client);
        // getDefaultAdapter returns null on devices without NFC; the null is kept so onResume and
        // onPause skip reader mode.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // Vérifiez si NFC est disponible
        if (nfcAdapter == null) {
            // NFC n'est pas disponible sur cet appareil
            Toast.makeText(this, "NFC is not available on this device.", Toast.LENGTH_LONG).show();
        }
        codee = findViewById(R.id.code);
        searche = findViewById(R.id.searche);
        client = findViewById(R.id.client);
        nfc = findViewById(R.id.nfc);
        // Any stored id_client in the "client" preferences is blanked each time this activity is
        // created; commit writes it synchronously before the rest of onCreate runs.
        SharedPreferences sp = getSharedPreferences("client", Context.MODE_PRIVATE);
        SharedPreferences.Editor Ed = sp.edit();
        Ed.putString("id_client", "");
        Ed.commit();
        // A failed read leaves ip and basse null rather than stopping onCreate.
        try {
            ip = getSharedPreferences("login", Context.MODE_PRIVATE).getString("ip", null);
            basse = getSharedPreferences("login", Context.MODE_PRIVATE).getString("basse", null);
        } catch (Exception e) {
        }
        searche.setOnClickListener((v ) ->{
            // Installing an adapter over an empty list first makes the previous results disappear
            // before the queries run.
            recyclerView = findViewById(R.id.recycler_evenement2);
            GridLayoutManager linearLayoutManager = new GridLayoutManager(ClientActivity.this, 1, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            clients = new ArrayList<>();
            adapter_item_client = new Adapter_item_client(ClientActivity.this, clients);
            recyclerView.setAdapter(adapter_item_client);
            // clients now points to a fresh list that the adapter set above does not hold, so
            // collected rows only become visible once a new adapter is built after the loop.
            clients = new ArrayList<>();

            // The port is fixed at 5432; only host and database name vary.
            String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
            String user = "postgres";
            Connection connection = null;
            String password = "DB_PASSWORD_PLACEHOLDER";
            String sql;
            ArrayList<String> arraynum = new ArrayList<String>();

            try {
                connection = DriverManager.getConnection(url, user, password);
                // First phase: matches an exact id (compared as text) or any name containing the
                // input. With empty input, nom like '%%' matches every non-null name, so the
                // search returns all clients.
                sql = "\n" +
                        "SELECT id_client,  nom, adress, tel, date_naissance, n_identiti,  ncpt,definitionnational,  rfidcartenat, rfidpermet, rfidpass FROM client where   id_client ::TEXT = ? or  nom like ? ORDER BY nom";
                PreparedStatement ps = connection.prepareStatement(sql);
                ps.setString(1, codee.getText().toString());
                // The input is bound unescaped, so % or _ typed by the user act as LIKE wildcards.
                ps.setString(2, "%" + codee.getText().toString() + "%");

                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    arraynum.add(rs.getString("id_client"));
                }
                rs.close();
                ps.close();
                // The finally block closes again on the failure paths; closing an already closed
                // JDBC connection has no effect.
                connection.close();
            } catch (Exception e) {
                // On failure the message is toasted and arraynum keeps whatever ids were read
                // before the error, so the second phase still runs on them.
                Toast.makeText(ClientActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            } finally {
                try { if (connection != null) connection.close(); } catch (Exception e) { }
            }
            // Detail rows are fetched only for 7 or fewer matches. Example: a name fragment
            // matching 3 clients triggers 3 detail queries; one matching 12 leaves clients empty
            // and the list shows nothing.
            if (arraynum.size() < 8) {
                for (String number : arraynum) {

                    if (number.length() != 0) {

                        try {
                            // Each id gets its own connection, opened and closed within this
                            // iteration.
                            connection = DriverManager.getConnection(url, user, password);
                            // Joins each client row with the rows that hestor_client returns for
                            // the same id, adding the history and credit columns; limitecredit is
                            // aliased to limm.
                            sql = " SELECT c.id_client,  nom, adress, tel, date_naissance," +
                                    " n_identiti,  ncpt,definitionnational,  rfidcartenat, rfidpermet," +
                                    " rfidpass, h.nbr_dossier_nonfin,h.nbr_dossier_fin,h.credit,achat ,parmois ," +
                                    "nbr_dossier_max ,minumupaier ,prelevement_vers ," +
                                    "prelevement_fact , retard ,justice ,h.limitecredit as limm,seuil," +
                                    "c.recuperer_dosier,c.numerique_fedalite,n_prelevement," +
                                    "black  FROM client c, hestor_client(?) h where c.id_client=h.id_client  " +
                                    " ORDER BY nom";
                            PreparedStatement ps = connection.prepareStatement(sql);
                            // Types.OTHER makes the PostgreSQL driver send the string without a
                            // fixed SQL type, so the server resolves it against hestor_client's
                            // parameter.
                            ps.setObject(1, number, Types.OTHER);

                            ResultSet rs = ps.executeQuery();

                            while (rs.next()) {
                                // The add order defines the row layout consumed through clients;
                                // inserting or moving a column shifts every later index.
                                List<String> mapp = new ArrayList<String>();
                                mapp.add(rs.getString("nom"));
                                mapp.add(rs.getString("tel"));
                                mapp.add(rs.getString("adress"));
                                mapp.add(rs.getString("date_naissance"));
                                mapp.add(rs.getString("definitionnational"));
                                mapp.add(rs.getString("ncpt"));
                                mapp.add(rs.getString("credit"));
                                mapp.add(rs.getString("id_client"));
                                mapp.add(rs.getString("nbr_dossier_nonfin"));
                                mapp.add(rs.getString("nbr_dossier_fin"));
                                mapp.add(rs.getString("achat"));
                                mapp.add(rs.getString("parmois"));
                                mapp.add(rs.getString("nbr_dossier_max"));
                                mapp.add(rs.getString("minumupaier"));
                                mapp.add(rs.getString("prelevement_vers"));
                                mapp.add(rs.getString("prelevement_fact"));
                                mapp.add(rs.getString("retard"));
                                mapp.add(rs.getString("justice"));
                                mapp.add(rs.getString("limm"));
                                mapp.add(rs.getString("seuil"));
                                mapp.add(rs.getString("recuperer_dosier"));
                                mapp.add(rs.getString("numerique_fedalite"));
                                mapp.add(rs.getString("n_prelevement"));
                                mapp.add(rs.getString("black"));
                                clients.add(mapp);
                            }
                            rs.close();
                            ps.close();
                            connection.close();
                        } catch (Exception e) {
                            // A failure for one id is toasted and the loop moves on to the next
                            // id.
                            Toast.makeText(ClientActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } finally {
                            try { if (connection != null) connection.close(); } catch (Exception e) { }
                        }
                    }
                }
            }
            // A new adapter over the filled list replaces the blank one installed at the start.
            adapter_item_client = new Adapter_item_client(ClientActivity.this, clients);
            recyclerView.setAdapter(adapter_item_client);
            // Clearing codee after each search means the next search starts from empty input.
            codee.setText("");
        });




        // Enter in codee runs the same two-phase search as the searche click; a change to either
        // query has to be made here, in the click listener and in onTagDiscovered.
        codee.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-down of Enter triggers a search, so one press runs it once; every
                // other key event returns false and is left to the EditText.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {


                    recyclerView = findViewById(R.id.recycler_evenement2);
                    GridLayoutManager linearLayoutManager = new GridLayoutManager(ClientActivity.this, 1, GridLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    clients = new ArrayList<>();
                    adapter_item_client = new Adapter_item_client(ClientActivity.this, clients);
                    recyclerView.setAdapter(adapter_item_client);
                    // As in the click handler, rows go to a list the current adapter does not hold
                    // until the adapter is rebuilt below.
                    clients = new ArrayList<>();

                    String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
                    String user = "postgres";
                    Connection connection = null;
                    String password = "DB_PASSWORD_PLACEHOLDER";
                    String sql;
                    ArrayList<String> arraynum = new ArrayList<String>();

                    try {
                        connection = DriverManager.getConnection(url, user, password);
                        // Same first-phase match by exact id text or name substring.
                        sql = "\n" +
                                "SELECT id_client,  nom, adress, tel, date_naissance, n_identiti,  ncpt,definitionnational,  rfidcartenat, rfidpermet, rfidpass FROM client where   id_client ::TEXT = ? or  nom like ? ORDER BY nom";
                        PreparedStatement ps = connection.prepareStatement(sql);
                        ps.setString(1, codee.getText().toString());
                        ps.setString(2, "%" + codee.getText().toString() + "%");

                        ResultSet rs = ps.executeQuery();
                        while (rs.next()) {
                            arraynum.add(rs.getString("id_client"));
                        }
                        rs.close();
                        ps.close();
                        connection.close();
                    } catch (Exception e) {
                        Toast.makeText(ClientActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    } finally {
                        try { if (connection != null) connection.close(); } catch (Exception e) { }
                    }
                    // Same 8-match cutoff as the click handler: 8 or more ids leave the list
                    // empty.
                    if (arraynum.size() < 8) {
                        for (String number : arraynum) {

                            if (number.length() != 0) {

                                try {
                                    connection = DriverManager.getConnection(url, user, password);
                                    sql = " SELECT c.id_client,  nom, adress, tel, date_naissance," +
                                            " n_identiti,  ncpt,definitionnational,  rfidcartenat, rfidpermet," +
                                            " rfidpass, h.nbr_dossier_nonfin,h.nbr_dossier_fin,h.credit,achat ,parmois ," +
                                            "nbr_dossier_max ,minumupaier ,prelevement_vers ," +
                                            "prelevement_fact , retard ,justice ,h.limitecredit as limm,seuil," +
                                            "c.recuperer_dosier,c.numerique_fedalite,n_prelevement," +
                                            "black  FROM client c, hestor_client(?) h where c.id_client=h.id_client  " +
                                            " ORDER BY nom";
                                    PreparedStatement ps = connection.prepareStatement(sql);
                                    // Binding as Types.OTHER again leaves the parameter type to
                                    // the server.
                                    ps.setObject(1, number, Types.OTHER);

                                    ResultSet rs = ps.executeQuery();

                                    while (rs.next()) {
                                        List<String> mapp = new ArrayList<String>();
                                        mapp.add(rs.getString("nom"));
                                        mapp.add(rs.getString("tel"));
                                        mapp.add(rs.getString("adress"));
                                        mapp.add(rs.getString("date_naissance"));
                                        mapp.add(rs.getString("definitionnational"));
                                        mapp.add(rs.getString("ncpt"));
                                        mapp.add(rs.getString("credit"));
                                        mapp.add(rs.getString("id_client"));
                                        mapp.add(rs.getString("nbr_dossier_nonfin"));
                                        mapp.add(rs.getString("nbr_dossier_fin"));
                                        mapp.add(rs.getString("achat"));
                                        mapp.add(rs.getString("parmois"));
                                        mapp.add(rs.getString("nbr_dossier_max"));
                                        mapp.add(rs.getString("minumupaier"));
                                        mapp.add(rs.getString("prelevement_vers"));
                                        mapp.add(rs.getString("prelevement_fact"));
                                        mapp.add(rs.getString("retard"));
                                        mapp.add(rs.getString("justice"));
                                        mapp.add(rs.getString("limm"));
                                        mapp.add(rs.getString("seuil"));
                                        mapp.add(rs.getString("recuperer_dosier"));
                                        mapp.add(rs.getString("numerique_fedalite"));
                                        mapp.add(rs.getString("n_prelevement"));
                                        mapp.add(rs.getString("black"));
                                        clients.add(mapp);
                                    }
                                    rs.close();
                                    ps.close();
                                    connection.close();
                                } catch (Exception e) {
                                    Toast.makeText(ClientActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                } finally {
                                    try { if (connection != null) connection.close(); } catch (Exception e) { }
                                }
                            }
                        }
                    }
                    adapter_item_client = new Adapter_item_client(ClientActivity.this, clients);
                    recyclerView.setAdapter(adapter_item_client);
                    codee.setText("");

                    // Returning true consumes the Enter key-down after the search has run.
                    return true; // Indiquer que l'événement a été consommé
                }
                return false; // Ne gérer que la touche Entrée
            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        if (nfcAdapter != null) {
            // Int de mode rader (Carte NFC)
            Bundle options = new Bundle();
            // Reader mode reports only NFC-B cards, and SKIP_NDEF_CHECK stops the system from
            // probing them for NDEF content; options is an empty Bundle.
            nfcAdapter.enableReaderMode(this,this, NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, options);
        }
    }

    /**
     * Disabling reader mode here pairs with enabling it in onResume, so cards are read only while
     * this activity is resumed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (nfcAdapter != null) {
            // mode rader (Carte NFC)
            nfcAdapter.disableReaderMode(this);
        }
    }

    /**
     * Reader mode calls this off the UI thread, which is why all view and toast work below is
     * posted with runOnUiThread.
     */
    @Override
    public void onTagDiscovered(Tag tag) {
        // Cette méthode est appelée lorsqu'un tag NFC est détecté
        byte[] tagUid = tag.getId();
        // The UID is turned into "0x"-prefixed lowercase hex, for example bytes 04 A1 B2 become
        // "0x04a1b2".
        final String hexUid = bytesToHexString(tagUid);

        // Modifier l'interface utilisateur avec les informations du tag
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // substring(2) drops the "0x" prefix, so codee holds "04a1b2"; the pattern below
                // is read back from codee, so this must run before the query.
                codee.setText(hexUid.substring(2,hexUid.length()));
                // The toast shows the UID with its prefix, unlike codee.
                Toast.makeText(ClientActivity.this, "Tag NFC détecté, UID: " + hexUid, Toast.LENGTH_SHORT).show();
                // Same blanking step as the text searches before querying.
                recyclerView = findViewById(R.id.recycler_evenement2);
                GridLayoutManager linearLayoutManager = new GridLayoutManager(ClientActivity.this, 1, GridLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                clients = new ArrayList<>();
                adapter_item_client = new Adapter_item_client(ClientActivity.this, clients);
                recyclerView.setAdapter(adapter_item_client);
                clients = new ArrayList<>();


                ArrayList<String> arraynum = new ArrayList<String>();

                String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
                String user = "postgres";
                Connection connection = null;
                String password = "DB_PASSWORD_PLACEHOLDER";
                String sql;
                try {

                    connection = DriverManager
                            .getConnection(url, user, password);

                    // Matches the UID against three card columns: dashes are removed and both
                    // sides uppercased, so a stored "04-A1-B2" matches a scanned "04a1b2". The %
                    // on both sides also lets a UID that is only part of a longer stored value
                    // match.
                    sql = "SELECT id_client,  nom, adress, tel, date_naissance," +
                            " n_identiti,  ncpt,definitionnational,  rfidcartenat," +
                            " rfidpermet, rfidpass FROM client where " +
                            "UPPER(replace(rfidpermet,'-',''))::text" +
                            "  like UPPER(?) or  " +
                            "UPPER(replace(rfidpass,'-',''))::text like UPPER(?) or " +
                            "UPPER(replace(rfidcartenat,'-',''))::text " +
                            " like UPPER(?) ORDER BY nom";
                    PreparedStatement ps = connection.prepareStatement(sql);
                    // One pattern is bound to all three placeholders; the same card may be stored
                    // in any of the three columns.
                    String pattern = "%" + codee.getText().toString() + "%";
                    ps.setString(1, pattern);
                    ps.setString(2, pattern);
                    ps.setString(3, pattern);
                    ResultSet rs = ps.executeQuery();

                    while (rs.next()) {
                        arraynum.add(rs.getString("id_client"));
                    }
                    rs.close();
                    ps.close();
                    connection.close();
                } catch (Exception e) {
                    Toast.makeText(ClientActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } finally {
                    try { if (connection != null) connection.close(); } catch (Exception e) { }
                }
                // Same cutoff: fewer than 8 matching clients leads to the detail queries.
                if (arraynum.size() < 8) {
                    for (String number : arraynum) {

                        if (number.length() != 0) {

                            try {


                                connection = DriverManager
                                        .getConnection(url, user, password);

                                sql = " SELECT c.id_client,  nom, adress, tel, date_naissance," +
                                        " n_identiti,  ncpt,definitionnational,  rfidcartenat, rfidpermet," +
                                        " rfidpass, h.nbr_dossier_nonfin,h.nbr_dossier_fin,h.credit,achat ,parmois ," +
                                        "nbr_dossier_max ,minumupaier ,prelevement_vers ," +
                                        "prelevement_fact , retard ,justice ,h.limitecredit as limm,seuil," +
                                        "c.recuperer_dosier,c.numerique_fedalite,n_prelevement," +
                                        "black  FROM client c, hestor_client(?) h where c.id_client=h.id_client  " +
                                        " ORDER BY nom";
                                PreparedStatement ps = connection.prepareStatement(sql);
                                // Detail query bound as Types.OTHER for hestor_client, as in the
                                // text searches.
                                ps.setObject(1, number, Types.OTHER);

                                ResultSet rs = ps.executeQuery();

                                while (rs.next()) {
                                    // Row layout is identical to the text searches, so the adapter
                                    // receives the same 24-string shape whatever started the
                                    // search.
                                    List<String> mapp = new ArrayList<String>();
                                    mapp.add(rs.getString("nom"));
                                    mapp.add(rs.getString("tel"));
                                    mapp.add(rs.getString("adress"));
                                    mapp.add(rs.getString("date_naissance"));
                                    mapp.add(rs.getString("definitionnational"));
                                    mapp.add(rs.getString("ncpt"));
                                    mapp.add(rs.getString("credit"));
                                    mapp.add(rs.getString("id_client"));
                                    mapp.add(rs.getString("nbr_dossier_nonfin"));
                                    mapp.add(rs.getString("nbr_dossier_fin"));
                                    mapp.add(rs.getString("achat"));
                                    mapp.add(rs.getString("parmois"));
                                    mapp.add(rs.getString("nbr_dossier_max"));
                                    mapp.add(rs.getString("minumupaier"));
                                    mapp.add(rs.getString("prelevement_vers"));
                                    mapp.add(rs.getString("prelevement_fact"));
                                    mapp.add(rs.getString("retard"));
                                    mapp.add(rs.getString("justice"));
                                    mapp.add(rs.getString("limm"));
                                    mapp.add(rs.getString("seuil"));
                                    mapp.add(rs.getString("recuperer_dosier"));
                                    mapp.add(rs.getString("numerique_fedalite"));
                                    mapp.add(rs.getString("n_prelevement"));
                                    mapp.add(rs.getString("black"));

                                    clients.add(mapp);
                                }
                                rs.close();
                                ps.close();
                                connection.close();
                            } catch (Exception e) {
                                Toast.makeText(ClientActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            } finally {
                                try { if (connection != null) connection.close(); } catch (Exception e) { }
                            }
                        }

                    }
                }

                adapter_item_client = new Adapter_item_client(ClientActivity.this, clients);
                recyclerView.setAdapter(adapter_item_client);
                // Clearing codee leaves the scanned UID in the field only for the duration of the
                // search.
                codee.setText("");

            }
        });

    }

    /**
     * Builds "0x" followed by two lowercase hex digits per byte, most significant nibble first;
     * returns null for a null or empty array.
     */
    private String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("0x");
        if (src == null || src.length <= 0) {
            return null;
        }
        char[] buffer = new char[2];
        for (int i = 0; i < src.length; i++) {
            // The byte is sign-extended to int before the shift, so the mask keeps only the high
            // nibble. Example: 0xA1 is -95, becomes 0xFFFFFFA1, >>> 4 gives 0x0FFFFFFA, and & 0x0F
            // leaves 10, written as 'a'.
            buffer[0] = Character.forDigit((src[i] >>> 4) & 0x0F, 16);
            // The low nibble needs only the mask: 0xA1 & 0x0F is 1, giving '1', so this byte
            // appends "a1".
            buffer[1] = Character.forDigit(src[i] & 0x0F, 16);
            stringBuilder.append(buffer);
        }
        return stringBuilder.toString();
    }




}
