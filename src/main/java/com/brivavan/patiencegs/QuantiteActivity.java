/*
 * Stock lookup screen. Entering a code and pressing Enter opens a dialog with the product's
 * designation, its stock id, two prices and a list of quantities per location. The code is matched
 * first as a stock id and then as a barcode that begins with a stored code. Each query uses a
 * fresh JDBC connection to the PostgreSQL server whose address and database name come from the
 * "login" preferences. Results go into quantites, which is shown through
 * adapter_itemdialog_quantite, and the code field is then cleared for the next lookup.
 */
package com.brivavan.patiencegs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public class QuantiteActivity extends AppCompatActivity {
    EditText codee;
    Adapter_itemdialog_quantite adapter_itemdialog_quantite;
    private RecyclerView recyclerViewdialog;
    /**
     * Rows for the dialog list, each holding a location name and a quantity. The list is replaced
     * on every lookup.
     */
    private List<List<String>> quantites = new ArrayList<>();

    private String ip;
    private String basse;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_quantite);
        codee=findViewById(R.id.code);
        // One dialog is reused for every lookup. Its content view is set again each time, so the
        // views looked up below are fresh ones.
        Dialog dialog_quantite = new Dialog(QuantiteActivity.this);
        try {
            // If reading the preferences fails, the error is ignored and ip and basse stay null.
            // The connection URL then contains "null", and the connection attempt fails into the
            // catch below.
            SharedPreferences sp1 = getSharedPreferences("login", MODE_PRIVATE);
            ip = sp1.getString("ip", null);
            basse = sp1.getString("basse", null);
        }catch (Exception e){
        }
        codee.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter starts a lookup, so one press queries once, and
                // the key is consumed.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                        (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    dialog_quantite.setContentView(R.layout.dialog_quantite);
                    dialog_quantite.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView designation = dialog_quantite.findViewById(R.id.designation);
                    TextView code = dialog_quantite.findViewById(R.id.code);
                    TextView prixcash = dialog_quantite.findViewById(R.id.prixcash);
                    TextView prixfac = dialog_quantite.findViewById(R.id.prixfac);
                    // The dialog appears before the queries run, and its texts and list are filled
                    // in afterwards.
                    dialog_quantite.show();
                    recyclerViewdialog = dialog_quantite.findViewById(R.id.recyclerViewdialog);
                    GridLayoutManager linearLayoutManager = new GridLayoutManager(QuantiteActivity.this, 1, RecyclerView.VERTICAL, false);
                    recyclerViewdialog.setLayoutManager(linearLayoutManager);
                    // The adapter is bound to a list that is replaced two lines later. The rows
                    // gathered below therefore appear only through the adapter rebuilt after the
                    // queries.
                    quantites = new ArrayList<>();
                    adapter_itemdialog_quantite = new Adapter_itemdialog_quantite(QuantiteActivity.this, quantites);
                    recyclerViewdialog.setAdapter(adapter_itemdialog_quantite);
                    quantites = new ArrayList<>();
                    String databaseUrl = "jdbc:postgresql://" + ip + ":5432/" + basse;
                    String username = "postgres";
                    String password = "DB_PASSWORD_PLACEHOLDER";
                    Connection connection = null;
                    try {
                        connection = DriverManager.getConnection(databaseUrl, username, password);
                        Boolean trouve = false;
                        // This default text stays when neither query returns a row.
                        designation.setText("code produit n'existe pas");
                        // Joins stock, per-location totals and location names for one stock id.
                        // The prices come from the server functions prix_cash and prix_autre,
                        // evaluated for each row, and rows are sorted by location name.
                        String sql = "SELECT m.sum as summmm,l.nom as nommmm, s.designation as designation,(select prix_achat FROM prix_cash(s.id_sto,'Prix c')) as sum1,(select prix_achat FROM prix_autre(s.id_sto,'Prix c','Prix 3')) as sum2 FROM public.stock s , stockfinal m,local l where l.id_loc=m.id_loc and s.id_sto=m.id_sto  and  m.id_sto=? ORDER BY nommmm";
                        // Parameters are sent untyped so the server infers them like quoted literals
                        PreparedStatement st = connection.prepareStatement(sql);
                        st.setObject(1, codee.getText().toString(), Types.OTHER);
                        ResultSet rs = st.executeQuery();
                        // There is one row per location. Each row rewrites the header views with
                        // the same product, and a null price is printed as "null" inside the text.
                        while (rs.next()) {
                            trouve = true;
                            List<String> mapp = new ArrayList<>();
                            designation.setText(rs.getString("designation"));
                            code.setText(codee.getText().toString());
                            prixcash.setText("Prix cache : " + rs.getString("sum1") + " DA");
                            prixfac.setText("Prix facilité : " + rs.getString("sum2") + " DA");
                            mapp.add(rs.getString("nommmm"));
                            mapp.add(rs.getString("summmm"));
                            quantites.add(mapp);
                        }
                        rs.close();
                        st.close();
                        connection.close();
                        // Fallback: the entry is matched as a barcode that starts with a stored
                        // code; for example, the stored code 987 matches 98765. The code view then
                        // shows the resolved stock id. This query has no ORDER BY, and if several
                        // barcodes match, rows of different products mix in the list while the
                        // header shows the last one.
                        if(trouve==false)
                        {
                            connection= DriverManager.getConnection(databaseUrl,username,password);
                            sql="SELECT m.sum as summmm,l.nom as nommmm, s.designation as designation,s.id_sto,(select prix_achat FROM prix_cash(s.id_sto,'Prix c')) as sum1,(select prix_achat FROM prix_autre(s.id_sto,'Prix c','Prix 3')) as sum2  FROM public.stock s , stockfinal m,local l,codebare c where l.id_loc=m.id_loc and s.id_sto=m.id_sto and s.id_sto=c.id_sto and ?  like c.codebare || '%'";
                            st=connection.prepareStatement(sql);
                            st.setObject(1, codee.getText().toString(), Types.OTHER);
                            rs=st.executeQuery();
                            while (rs.next())
                            {
                                trouve=true;
                                List<String> mapp = new ArrayList<>();
                                designation.setText(rs.getString("designation"));
                                code.setText(rs.getString("id_sto"));
                                prixcash.setText("Prix cache : " + rs.getString("sum1") + " DA");
                                prixfac.setText("Prix facilité : " + rs.getString("sum2") + " DA");
                                mapp.add(rs.getString("nommmm"));
                                mapp.add(rs.getString("summmm"));
                                quantites.add(mapp);
                            }
                            rs.close();
                            st.close();
                            connection.close();
                        }

                    } catch (Exception e) {
                        Toast.makeText(QuantiteActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    } finally {
                        // Closes a connection that an exception left open by skipping the close
                        // calls; errors while closing are ignored.
                        try { if (connection != null) connection.close(); } catch (Exception e) { }
                    }
                    // Runs even after an error, so the dialog then shows whatever rows were read.
                    adapter_itemdialog_quantite = new Adapter_itemdialog_quantite(QuantiteActivity.this, quantites);
                    recyclerViewdialog.setAdapter(adapter_itemdialog_quantite);
                    // Cleared whether or not the code was found, ready for the next entry.
                    codee.setText("");
                    return true;
                }
                return false;
            }
        });
    }
}
