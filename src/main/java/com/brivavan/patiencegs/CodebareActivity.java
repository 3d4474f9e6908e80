/*
 * Shows one stock reception passed in by the launching intent and lets the agent scan serial
 * numbers into it on a PostgreSQL server. onCreate fills the views from the "array" extra and
 * reads the server host, database and agent id from the "login" preferences. It then wires the
 * listeners and calls charger, which loads the serials already stored for the reception into
 * postLists and counts them. Each Enter in the serial field runs isertproduit, which rejects
 * duplicates and serials with no matching category prefix; otherwise it inserts the serial, puts
 * it at the top of the list and refreshes the count. Editing the client name writes it straight to
 * the reception row, and every database step opens its own connection on the UI thread.
 */
package com.brivavan.patiencegs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class CodebareActivity extends AppCompatActivity {
    private ImageView personne;
    private ImageView qti;
    private EditText client;
    private EditText des;
    private TextView date;
    private TextView nclient;
    private TextView somme;
    private TextView somme3;
    private TextView somme6;
    private TextView somme9;
    private TextView somme12;
    private TextView somme18;
    private TextView somme24;
    private TextView sommecash;
    private TextView nbrmois;
    private TextView vers;
    private TextView vers2;
    private TextView num;
    private TextView qua;
    private ImageView sup;
    private RecyclerView recyclerView;

    private Adapter_codebare_stock adapter_codebare_stock;
    private Vibrator vibrator;
    private String mqte = "0";

    double copmte_article = 0.0;
    /**
     * Filled from the "client" preferences in onResume; of these, only nom and id_client reach the
     * screen.
     */
    String nom = "";
    String adress = "";
    String date_naissance = "";
    String definitionnational = "";
    String ncpt = "";
    String credit = "";
    String id_client = "";
    String nbr_dossier_nonfin = "";
    String nbr_dossier_fin = "";
    String achat = "";
    String parmois = "";
    String nbr_dossier_max = "";
    String minumupaier = "";
    String prelevement_fact = "";
    String retard = "";
    String justice = "";
    String limm = "";
    String seuil = "";
    String recuperer_dosier = "";
    String numerique_fedalite = "";
    String n_prelevement = "";
    String black = "";
    String tel = "";
    String prelevement_vers = "";
    /**
     * Database name, appended after the port in every JDBC URL built here.
     */
    private String basse;
    private ImageView chmois;
    private ImageView similation;
    private TextView message, parmoiss;
    /**
     * Server host for the JDBC URLs; null when "login" has no "ip", which puts the text "null"
     * into the URL.
     */
    private String ip;
    /**
     * Restricts updateCLIENT to reception rows owned by this agent.
     */
    private String id_agent;
    /**
     * Rows shown by the adapter, each nine strings: reception id, brand, category, "1", reception
     * id again, serial, ip, then two flags ("0" and "1" from charger, empty strings from
     * isertproduit).
     */
    private List<List<String>> postLists;
    /**
     * The "array" extra; index 1 holds the date, 2 the client name, 3 the amount, 5 the client
     * number, 6 the month count and 7 the vers value.
     */
    private ArrayList<String> produit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_codebare);
        recyclerView = findViewById(R.id.recycler_evenement2);
        message = findViewById(R.id.message);
        recyclerView.setAdapter(adapter_codebare_stock);
        // A GridLayoutManager with a span of 1 gives a single column; the LinearLayoutManager type
        // works because GridLayoutManager extends it.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(CodebareActivity.this, 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        postLists = new ArrayList<>();
        recyclerView.setAdapter(adapter_codebare_stock);
        chmois = findViewById(R.id.chmois);
        similation = findViewById(R.id.similation);
        recyclerView = findViewById(R.id.recycler_evenement2);
        sup = findViewById(R.id.sup);
        num = findViewById(R.id.num);
        des = findViewById(R.id.des);
        date = findViewById(R.id.date);
        somme = findViewById(R.id.somme);
        somme3 = findViewById(R.id.somme3);
        somme6 = findViewById(R.id.somme6);
        somme9 = findViewById(R.id.somme9);
        somme12 = findViewById(R.id.somme12);
        somme18 = findViewById(R.id.somme18);
        somme24 = findViewById(R.id.somme24);
        sommecash = findViewById(R.id.sommecash);
        nbrmois = findViewById(R.id.nbrmois);
        vers = findViewById(R.id.vers);
        vers2 = findViewById(R.id.vers2);
        qua = findViewById(R.id.qua);
        qti = findViewById(R.id.qti);
        personne = findViewById(R.id.personne);
        client = findViewById(R.id.client);

        Bundle bundle = this.getIntent().getExtras();
        // Precondition: the extras must carry "array" with at least eight entries, or the get
        // calls below throw and the screen never opens.
        produit = bundle.getStringArrayList("array");
        num.setText(bundle.getString("id"));
        date.setText(produit.get(1));
        nclient = findViewById(R.id.nclient);
        // All eight amount views start from the same index 3 value; a successful scan later sets
        // them all to "0".
        somme.setText(produit.get(3));
        somme3.setText(produit.get(3));
        somme6.setText(produit.get(3));
        somme9.setText(produit.get(3));
        somme12.setText(produit.get(3));
        somme18.setText(produit.get(3));
        somme24.setText(produit.get(3));
        sommecash.setText(produit.get(3));
        // This setText runs before the TextWatcher is attached further down, so loading the name
        // does not trigger a server update.
        client.setText(produit.get(2));
        nclient.setText(produit.get(5));
        nbrmois.setText(produit.get(6));
        vers.setText(produit.get(7));
        vers2.setText(produit.get(7));

        parmoiss = findViewById(R.id.parmoiss);
        // The month count must parse as a number or onCreate throws here; charger later replaces
        // this adapter with one built on the reloaded list.
        adapter_codebare_stock = new Adapter_codebare_stock(CodebareActivity.this, postLists, Double.parseDouble(nbrmois.getText().toString()));
        // acces au server
        SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        // All three values come from the same "login" preferences file.
        ip = sp.getString("ip", null);
        SharedPreferences sp2 = getSharedPreferences("login", Context.MODE_PRIVATE);
        basse = sp2.getString("basse", null);
        SharedPreferences sp3 = getSharedPreferences("login", Context.MODE_PRIVATE);
        id_agent = sp3.getString("id_agent", null);
        message.setText("");
        message.setVisibility(View.GONE);
        try {
            // Registers the PostgreSQL JDBC driver so DriverManager can resolve the
            // jdbc:postgresql URLs; a failure only shows a toast, and each later connection then
            // fails inside its own catch.
            Class.forName("org.postgresql.Driver");
        } catch (Exception e1) {
            Toast.makeText(CodebareActivity.this, e1.getMessage(), Toast.LENGTH_SHORT).show();
        }


        sup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the client field fires the TextWatcher, so an empty name is written to
                // the reception row at once.
                client.setText("");
                nclient.setText("");


            }

        });


        des.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter counts, so each press scans once; returning true
                // consumes the key so the field gets no newline.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    isertproduit();
                    return true;
                }
                return false;
            }
        });

        qti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(CodebareActivity.this, QuantiteActivity.class);
                startActivity(intent);


            }

        });

        personne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No result comes back through the intent; onResume re-reads the "client"
                // preferences when this screen returns to the front.
                Intent intent = new Intent(CodebareActivity.this, ClientActivity.class);
                startActivity(intent);

            }

        });


        client.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Fires on every change, including each typed character and the setText calls in
            // onResume and sup, and each firing does one synchronous update round-trip.
            public void afterTextChanged(Editable s) {
                updateCLIENT(client.getText().toString());
            }


        });

        // Runs after the views and the first adapter exist; it rebuilds postLists and installs a
        // new adapter over it.
        charger();

    }

    /**
     * Sets the name on the reception row whose id is the shown number and resets its cloud flag to
     * '0'. When id_agent does not match, no row changes and no error appears; connection or SQL
     * failures surface as a toast.
     */
    private void updateCLIENT(String nom) {

        String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
        String user = "postgres";
        String password = "DB_PASSWORD";
        try (Connection connection = DriverManager.getConnection(url, user, password)) {
            PreparedStatement st = connection.prepareStatement("update  reception_stock Set nom=?,cloud='0' where id=? and id_agent=?");
            st.setString(1, nom);
            st.setString(2, num.getText().toString());
            st.setString(3, id_agent);
            st.execute();
            st.close();
            connection.close();

        } catch (Exception e1) {

            Toast.makeText(CodebareActivity.this, e1.getMessage(), Toast.LENGTH_SHORT).show();
            e1.printStackTrace();

        }


    }

    /**
     * Also runs right after onCreate, so a client saved earlier in "client" overrides the name
     * from the intent.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            SharedPreferences sp1 = getSharedPreferences("client", Context.MODE_PRIVATE);
            nom = sp1.getString("nom", null);
            tel = sp1.getString("tel", null);
            adress = sp1.getString("adress", null);
            date_naissance = sp1.getString("date_naissance", null);
            definitionnational = sp1.getString("definitionnational", null);
            ncpt = sp1.getString("ncpt", null);
            credit = sp1.getString("credit", null);
            id_client = sp1.getString("id_client", null);
            nbr_dossier_nonfin = sp1.getString("nbr_dossier_nonfin", null);
            nbr_dossier_fin = sp1.getString("nbr_dossier_fin", null);
            achat = sp1.getString("achat", null);
            parmois = sp1.getString("parmois", null);
            nbr_dossier_max = sp1.getString("nbr_dossier_max", null);
            minumupaier = sp1.getString("minumupaier", null);
            prelevement_fact = sp1.getString("prelevement_fact", null);
            prelevement_vers = sp1.getString("prelevement_vers", null);
            retard = sp1.getString("retard", null);
            justice = sp1.getString("justice", null);
            limm = sp1.getString("limm", null);
            seuil = sp1.getString("seuil", null);
            recuperer_dosier = sp1.getString("recuperer_dosier", null);
            numerique_fedalite = sp1.getString("numerique_fedalite", null);
            n_prelevement = sp1.getString("n_prelevement", null);
            black = sp1.getString("black", null);
            // A missing id_client makes length() throw and the catch leaves the fields untouched;
            // an empty id also leaves them as they are.
            if (id_client.length() != 0) {

                client.setText(nom);
                nclient.setText(id_client);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Runs three checks, each on a fresh connection: the length window, a duplicate lookup within
     * this reception, and a category prefix lookup. Only a new serial with a category is inserted,
     * listed and counted; every rejection vibrates and usually clears the field.
     */
    private void isertproduit() {

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
        String user = "postgres";
        Connection connection = null;

        try {

            String password = "DB_PASSWORD";

            boolean categorie_trouvee = false;
            String marq = "";
            String cate = "";
            boolean nouveau = true;
            // the scanned serial, kept for the category lookup once a repeat has cleared the field
            String serie = des.getText().toString();
            // Only serials of 14 to 17 characters are checked; one of 13 or 18 characters goes
            // straight to the else branch.
            if (des.getText().toString().length() > 13 && des.getText().toString().length() < 18) {

                connection = DriverManager.getConnection(url, user, password);
                // A serial counts as a duplicate only within the same reception id; the same
                // serial under another reception passes.
                PreparedStatement st = connection.prepareStatement("SELECT  id_sto FROM reception_stock_codebare  where id_sto=? and id=?");
                st.setString(1, des.getText().toString());
                st.setString(2, num.getText().toString());

                ResultSet rs = st.executeQuery();

                while (rs.next()) {
                    nouveau = false;

                    Toast.makeText(CodebareActivity.this, "Existe déjà", Toast.LENGTH_SHORT).show();

                    vibrator.vibrate(500);

                    des.setText("");
                }
                rs.close();
                st.close();
                connection.close();

                connection = DriverManager.getConnection(url, user, password);
                // Matches every category whose id is a prefix of the serial. With several matches
                // the last row read sets marq and cate, and the query has no ORDER BY.
                st = connection.prepareStatement("SELECT categorie,marque FROM categorie_code_bare g WHERE  ?  like  g.id || '%'   ");
                st.setString(1, serie);

                rs = st.executeQuery();

                while (rs.next()) {
                    categorie_trouvee = true;
                    marq = rs.getString("marque");
                    cate = rs.getString("categorie");

                }
                rs.close();
                st.close();
                connection.close();
                // A duplicate with no category match shows both toasts and vibrates each time.
                if (!categorie_trouvee) {
                    Toast.makeText(CodebareActivity.this, "numéro de série incorrect", Toast.LENGTH_SHORT).show();

                    vibrator.vibrate(500);
                    des.setText("");
                }


                if (nouveau && categorie_trouvee) {

                    connection = DriverManager.getConnection(url, user, password);
                    st = connection.prepareStatement("INSERT INTO reception_stock_codebare(id, id_sto)" + " values (? ,?) ");
                    st.setString(1, num.getText().toString());
                    // The field still holds the serial here, because neither clearing step runs
                    // when the serial is new and has a category.
                    st.setString(2, des.getText().toString());
                    st.execute();
                    st.close();
                    connection.close();

                    Toast.makeText(CodebareActivity.this, "Ajouter avec succès", Toast.LENGTH_SHORT).show();


                    // Same nine-field layout as charger's rows, but the two trailing flags are
                    // empty strings.
                    List<String> mapp = new ArrayList<>();
                    mapp.add(num.getText().toString());
                    mapp.add(marq);
                    mapp.add(cate);
                    mapp.add("1");
                    mapp.add(num.getText().toString());
                    mapp.add(des.getText().toString());
                    mapp.add(ip);
                    mapp.add("");
                    mapp.add("");

                    // The newest scan goes on top; notifyItemInserted works because charger built
                    // the current adapter on this same postLists instance.
                    postLists.add(0, mapp);

                    adapter_codebare_stock.notifyItemInserted(0);
                    recyclerView.scrollToPosition(0);

                    des.setText("");
                    // Once one serial is stored, the client can no longer be edited or cleared.
                    client.setEnabled(false);
                    sup.setVisibility(View.GONE);

                    connection = DriverManager.getConnection(url, user, password);
                    st = connection.prepareStatement("SELECT  COUNT(*) as qua  FROM reception_stock_codebare where  id=? ");
                    // une fois que no aura ajouter on va sommer
                    somme.setText("0");
                    // The amount views are zeroed here and are not recomputed anywhere in this
                    // method.
                    somme3.setText("0");
                    somme6.setText("0");
                    somme9.setText("0");
                    somme12.setText("0");
                    somme18.setText("0");
                    somme24.setText("0");
                    sommecash.setText("0");
                    copmte_article = 0;

                    qua.setText("0");

                    st.setString(1, num.getText().toString());
                    ResultSet rs1 = st.executeQuery();
                    while (rs1.next()) {
                        // COUNT comes back as text and passes through a double, so a count of 3
                        // shows as "3.0".
                        qua.setText(String.valueOf(Double.parseDouble(rs1.getString("qua"))));
                    }
                    rs1.close();
                    st.close();
                    connection.close();

                    // Plays the notification sound twice; each player frees itself through its
                    // completion listener.
                    Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), alarmSound);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    mp = MediaPlayer.create(getApplicationContext(), alarmSound);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                } else
                    vibrator.vibrate(500);

            } else {
                Toast.makeText(CodebareActivity.this, "Numéro de série incorrect", Toast.LENGTH_SHORT).show();

                vibrator.vibrate(500);
                des.setText("");

            }


        } catch (Exception e1) {

            Toast.makeText(CodebareActivity.this, e1.getMessage(), Toast.LENGTH_SHORT).show();
            e1.printStackTrace();

        } finally {
            // Closes whatever connection an exception left open; closing one that is already
            // closed does nothing under JDBC.
            try { if (connection != null) connection.close(); } catch (Exception e) { }
        }
    }

    /**
     * Adds a markup chosen by month count (6→12%, 9→18%, 12→24%, 18→32%, 24→40%, any other count
     * 0%) and rounds to the nearest 100. For example, 12345 over 12 months gives
     * 12345+2962.8=15307.8, which becomes 153.078, rounds to 153 and returns 15300.
     */
    private double prix_periode(double prix, double nbr_mois) {
        double burcentage = 0;
        if (nbr_mois == 6)
            burcentage = 12;
        if (nbr_mois == 9)
            burcentage = 18;
        if (nbr_mois == 12)
            burcentage = 24;
        if (nbr_mois == 18)
            burcentage = 32;
        if (nbr_mois == 24)
            burcentage = 40;
        if (nbr_mois == 0)

            burcentage = 0;
        return ((int) Math.round((prix * burcentage / 100 + prix) / 100)) * 100;
    }

    /**
     * Reloads the serials of the shown reception by joining them to the reception row and to the
     * categories by prefix. A serial matching two category prefixes appears twice, and one
     * matching none is left out of the list while still being counted by the COUNT below.
     */
    private void charger() {
        String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
        String user = "postgres";
        String password = "DB_PASSWORD";
        try {
            Connection connection = DriverManager.getConnection(url, user, password);
            PreparedStatement st = connection.prepareStatement("SELECT  r.id, r.id_sto ,s.dat,g.categorie,g.marque FROM reception_stock_codebare r,reception_stock s,categorie_code_bare g  where  r.id_sto like  g.id || '%' and r.id=s.id and s.id=? order by  s.dat desc");
            st.setString(1, num.getText().toString());
            ResultSet rs = st.executeQuery();
            // A new list object; the adapter built at the end of this method is the one that holds
            // it.
            postLists = new ArrayList<>();
            while (rs.next()) {
                List<String> mapp = new ArrayList<>();
                mapp.add(rs.getString("id"));
                mapp.add(rs.getString("marque"));
                mapp.add(rs.getString("categorie"));
                mapp.add("1");
                mapp.add(rs.getString("id"));
                mapp.add(rs.getString("id_sto"));
                mapp.add(ip);
                mapp.add("0");
                mapp.add("1");
                // Any stored serial locks the client field, just as a fresh scan does.
                client.setEnabled(false);
                sup.setVisibility(View.GONE);
                postLists.add(mapp);

            }

            rs.close();
            st.close();
            connection.close();
            adapter_codebare_stock.notifyDataSetChanged();

            //compter quantité
            qua.setText("0");


            connection = DriverManager.getConnection(url, user, password);
            st = connection.prepareStatement("SELECT  COUNT(*) as qua  FROM reception_stock_codebare where  id=? ");
            st.setString(1, num.getText().toString());
            ResultSet rs1 = st.executeQuery();
            while (rs1.next()) {
                qua.setText(String.valueOf(Double.parseDouble(rs1.getString("qua"))));
            }
            rs1.close();
            st.close();
            connection.close();

        } catch (Exception e1) {

            Toast.makeText(CodebareActivity.this, e1.getMessage(), Toast.LENGTH_SHORT).show();
            e1.printStackTrace();

        }

        // Runs even after a failure, so the adapter then shows whatever postLists holds at that
        // point; from now on isertproduit inserts into this adapter's list.
        adapter_codebare_stock = new Adapter_codebare_stock(CodebareActivity.this, postLists, Double.parseDouble(nbrmois.getText().toString()));
        recyclerView.setAdapter(adapter_codebare_stock);


    }


}
