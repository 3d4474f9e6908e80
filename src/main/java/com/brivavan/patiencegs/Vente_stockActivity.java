/*
 * Runs one sale-order screen. It lists the stock items on an order, adds items typed or scanned
 * into des, and shows order totals for cash and for plans of 3 to 24 months. Item lines are read
 * from and written to commande_vente_stock, and the order header in commande_vente is updated.
 * Both are reached over JDBC on a PostgreSQL server whose host and database come from the 'login'
 * preferences. charger and isertproduit rebuild the somme fields from the stored lines, and text
 * watchers do the rest: a change to somme recomputes vers and parmoiss, updatevente saves vers and
 * nbrmois, and parmoiss runs verivier_achat. Client details come from the 'client' preferences,
 * which onCreate fills or clears and onResume reads back.
 */
package com.brivavan.patiencegs;

import android.app.Dialog;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * All database work runs synchronously inside listeners and lifecycle methods. Every helper opens
 * its own connection and closes it when done. Failures inside the try blocks show a toast with the
 * exception message instead of reaching the caller.
 */
public class Vente_stockActivity extends AppCompatActivity {
    /**
     * Order values from the launching intent's "array" extra. onCreate reads index 1 as the date,
     * 2 as the client name, 3 as the starting total, 5 as the client id, 6 as the month count and
     * 7 as the down payment, so the list needs at least eight entries.
     */
    private ArrayList<String> produit;
    private TextView date;
    private EditText client;
    private EditText des;
    private TextView nclient;
    private RecyclerView recyclerView;
    private TextView num;
    /**
     * charger replaces this adapter on every run, using the plan length in nbrmois at that moment.
     * isertproduit does not replace it; it only notifies it of the row it adds.
     */
    private Adapter_vente_stock adapter_vente_stock;
    private TextView message;
    private String mqte = "0";
    /**
     * Item-count marker rebuilt by charger and isertproduit. It is 0 with no lines, 1 after a
     * single line of quantity 1, and 2 once there is a second line or any line with a quantity
     * above 1. The value 2 hides the 18- and 24-month plans in the dialog and skips their
     * recomputation in the watchers.
     */
    double copmte_article = 0;
    /**
     * Server host and database name from the 'login' preferences. Every database method joins them
     * into a jdbc:postgresql URL on port 5432. A missing preference gives null, and the URL then
     * contains the text null.
     */
    private String ip;
    private String basse;
    /**
     * Agent id from the 'login' preferences. Every update of commande_vente also matches on it, so
     * when it is null the parameter is bound as SQL NULL and the comparison matches no row.
     */
    private String id_agent;
    /**
     * Client profile strings. sauvclient fills them from the database and onResume rereads them
     * from the 'client' preferences. verivier_achat parses credit, limm, seuil, parmois and
     * nbr_dossier_fin; an empty or null value makes that check fail quietly, or counts as zero.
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
    private Vibrator vibrator;
    /**
     * Monthly instalment for the chosen plan. The somme watcher and the end of onCreate write it,
     * and each change runs verivier_achat.
     */
    private TextView parmoiss;
    /**
     * Chosen plan length in months, held as text, with 0 meaning cash. Each change saves the order
     * header through updatevente, and the somme watcher and charger select their formulas by its
     * value.
     */
    private TextView nbrmois;
    /**
     * Down payment applied to the plan after the instalment is rounded. vers2 keeps the amount
     * typed in the dialog, so reopening the dialog starts from the user's figure and not from the
     * rounded one.
     */
    private TextView vers;
    private TextView vers2;
    /**
     * Total for the chosen plan. sommecash and somme3 to somme24 hold the total for each plan, so
     * the dialog and the watcher can switch plans without another query.
     */
    private TextView somme;
    private TextView sommecash;
    private TextView somme12;
    private TextView somme18;
    private TextView somme24;
    private TextView somme3;
    private TextView somme6;
    private TextView somme9;
    private ImageView chmois;
    private ImageView similation;
    /**
     * Sum of the quantities of all lines on the order, rebuilt with the totals.
     */
    private TextView qua;
    private ImageView qti;
    /**
     * Order lines shown in the list, each a list of nine strings. charger rebuilds the list and
     * isertproduit inserts at index 0.
     */
    private List<List<String>> postLists;
    private ImageView personne;
    private ImageView sup;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_vente_stock);
        recyclerView =findViewById(R.id.recycler_evenement2);
        message =findViewById(R.id.message);
        recyclerView.setAdapter(adapter_vente_stock);
        // A grid with one column lays the rows out as a vertical list.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        postLists =new ArrayList<List<String>>();
        recyclerView.setAdapter(adapter_vente_stock);
        recyclerView =findViewById(R.id.recycler_evenement2);
        chmois =findViewById(R.id.chmois);
        similation =findViewById(R.id.similation);
        sup =findViewById(R.id.sup);
        num =findViewById(R.id.num);
        des =findViewById(R.id.des);
        date =findViewById(R.id.date);
        somme =findViewById(R.id.somme);
        somme3 =findViewById(R.id.somme3);
        somme6 =findViewById(R.id.somme6);
        somme9 =findViewById(R.id.somme9);
        somme12 =findViewById(R.id.somme12);
        somme18 =findViewById(R.id.somme18);
        somme24 =findViewById(R.id.somme24);
        sommecash =findViewById(R.id.sommecash);
        nbrmois =findViewById(R.id.nbrmois);
        vers =findViewById(R.id.vers);
        vers2 =findViewById(R.id.vers2);
        qua =findViewById(R.id.qua);
        qti =findViewById(R.id.qti);
        personne =findViewById(R.id.personne);
        client =findViewById(R.id.client);
        // getExtras must not be null and must contain the "array" list. If either is missing,
        // onCreate throws before any total is shown.
        Bundle bundle =getIntent().getExtras();
        produit =bundle.getStringArrayList("array");
        num.setText(bundle.getString("id"));
        date.setText(produit.get(1));
        nclient =findViewById(R.id.nclient);
        // Every plan total starts from the same stored total. charger then replaces them with sums
        // computed per plan from the order lines.
        somme.setText(produit.get(3));
        somme3.setText(produit.get(3));
        somme6.setText(produit.get(3));
        somme9.setText(produit.get(3));
        somme12.setText(produit.get(3));
        somme18.setText(produit.get(3));
        somme24.setText(produit.get(3));
        sommecash.setText(produit.get(3));
        // The watchers on client and nclient are attached only after charger, so these first
        // setText calls write nothing to the database.
        client.setText(produit.get(2));
        nclient.setText(produit.get(5));
        nbrmois.setText(produit.get(6));
        vers.setText(produit.get(7));
        vers2.setText(produit.get(7));
        parmoiss =findViewById(R.id.parmoiss);
        // The adapter is created here because charger, called below, notifies it before
        // replacing it. nbrmois must hold a number at this point; a non-numeric extra ends
        // onCreate with an exception.
        adapter_vente_stock =new Adapter_vente_stock(this, postLists, Double.parseDouble(nbrmois.getText().toString()));
        // The values are read once, here. The database methods use these fields, so a change to
        // the preferences while the screen is open has no effect until it is created again.
        SharedPreferences sp =getSharedPreferences("login", MODE_PRIVATE);
        ip =sp.getString("ip", null);
        basse =sp.getString("basse", null);
        id_agent =sp.getString("id_agent", null);
        message.setText("");
        message.setVisibility(View.GONE);
        // A non-empty id other than "0" means the order already has a client, so its profile is
        // loaded and stored. Otherwise every key of the 'client' preferences is set to an empty
        // string. onResume then finds an empty id and leaves client and nclient as they are.
        if (nclient.getText().toString().length() != 0 && !nclient.getText().toString().equals("0")) {
            sauvclient(nclient.getText().toString());
        } else {
            SharedPreferences sp1 =getSharedPreferences("client", Vente_stockActivity.this.MODE_PRIVATE);
            SharedPreferences.Editor Ed =sp1.edit();
            Ed.putString("nom", "");
            Ed.putString("tel", "");
            Ed.putString("adress", "");
            Ed.putString("date_naissance", "");
            Ed.putString("definitionnational", "");
            Ed.putString("ncpt", "");
            Ed.putString("credit", "");
            Ed.putString("id_client", "");
            Ed.putString("nbr_dossier_nonfin", "");
            Ed.putString("nbr_dossier_fin", "");
            Ed.putString("achat", "");
            Ed.putString("parmois", "");
            Ed.putString("nbr_dossier_max", "");
            Ed.putString("minumupaier", "");
            Ed.putString("prelevement_vers", "");
            Ed.putString("prelevement_fact", "");
            Ed.putString("retard", "");
            Ed.putString("justice", "");
            Ed.putString("limm", "");
            Ed.putString("seuil", "");
            Ed.putString("recuperer_dosier", "");
            Ed.putString("numerique_fedalite", "");
            Ed.putString("n_prelevement", "");
            Ed.putString("black", "");
            Ed.commit();
        }
        try {
            // Registers the PostgreSQL JDBC driver with DriverManager. If loading fails, only a
            // toast is shown, and each later connection attempt fails inside its own try block.
            Class.forName("org.postgresql.Driver");
        } catch (
                Exception e) {
            Toast.makeText(Vente_stockActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // Clearing both fields fires their watchers. The order header then stores an empty name
        // and, through updateNCLIENT, the client id "0".
        sup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                client.setText("");
                nclient.setText("");
            }
        });
        similation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(Vente_stockActivity.this, SumilationActivity.class);
                Vente_stockActivity.this.startActivity(intent);

            }
        });
        // Only Enter on key-down adds the item. Returning true consumes that event, and every
        // other key, including Enter on key-up, is left to the default handling.
        des.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    isertproduit();
                    return true;
                }
                return false;
            }
        });
        qti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(Vente_stockActivity.this, QuantiteActivity.class);
                Vente_stockActivity.this.startActivity(intent);

            }
        });
        personne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(Vente_stockActivity.this, ClientActivity.class);
                Vente_stockActivity.this.startActivity(intent);

            }
        });
        // charger writes somme many times while it sums the lines. It runs before the watchers are
        // attached, so those writes do not each trigger a recomputation and a database update.
        charger();
        client.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, so each keystroke in the name field sends one update to the
                // server.
                updateCLIENT(client.getText().toString());
            }
        });
        nclient.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // updateNCLIENT does not use this argument; it reads the id from nclient itself.
                updateNCLIENT(client.getText().toString());
            }
        });
        parmoiss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each new monthly figure reruns all the client checks, and each run opens at
                // least one database connection.
                verivier_achat();
            }
        });
        nbrmois.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // updatevente always writes both nbrmois and vers, whichever of the two changed.
                updatevente();
            }
        });
        vers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updatevente();
            }
        });
        somme.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Picks the plan by the numeric value of nbrmois. The remaining amount is split
                // into equal instalments rounded to a multiple of 100, and the rounding difference
                // goes into vers. Example: somme3 30000 and vers 5000 give 25000 / 3 = 8333.33,
                // and 83.33 hundreds rounds to 83. parmoiss becomes 8300 and vers becomes 30000 -
                // 24900 = 5100. Writing vers and parmoiss fires their own watchers, so the order
                // header is saved and the checks rerun.
                try {
                    // Plan 0 is cash: the whole cash total becomes the down payment and nothing is
                    // due each month.
                    if (Double.parseDouble(nbrmois.getText().toString()) == 0) {
                        vers.setText(String.format(Locale.US, "%.2f", Double.parseDouble(sommecash.getText().toString())));
                        parmoiss.setText(String.format(Locale.US, "%.2f", 0.0));
                    }
                    if (Double.parseDouble(nbrmois.getText().toString()) == 3) {
                        double par_mois = (int) Math.round(((Double.parseDouble(somme3.getText().toString()) - Double.parseDouble(vers.getText().toString())) / 3) / 100) * 100;
                        // If the rounded instalments reach or pass the whole total, the instalment
                        // drops by 100, which moves 100 times the month count back into the down
                        // payment. Example: somme3 3000 and vers 0 give 1000 a month and 3000 -
                        // 3000 = 0, so the instalment becomes 900 and vers becomes 300.
                        if (Double.parseDouble(somme3.getText().toString()) - par_mois * 3 <= 0) {
                            par_mois -= 100;
                        }
                        vers.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme3.getText().toString()) - par_mois * 3));
                        parmoiss.setText(String.format(Locale.US, "%.2f", par_mois));

                    }
                    if (Double.parseDouble(nbrmois.getText().toString()) == 6) {
                        double par_mois = (int) Math.round(((Double.parseDouble(somme6.getText().toString()) - Double.parseDouble(vers.getText().toString())) / 6) / 100) * 100;
                        if (Double.parseDouble(somme6.getText().toString()) - par_mois * 6 <= 0) {
                            par_mois -= 100;
                        }
                        vers.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme6.getText().toString()) - par_mois * 6));
                        parmoiss.setText(String.format(Locale.US, "%.2f", par_mois));
                    }
                    if (Double.parseDouble(nbrmois.getText().toString()) == 9) {
                        double par_mois = (int) Math.round(((Double.parseDouble(somme9.getText().toString()) - Double.parseDouble(vers.getText().toString())) / 9) / 100) * 100;
                        if (Double.parseDouble(somme9.getText().toString()) - par_mois * 9 <= 0) {
                            par_mois -= 100;
                        }
                        vers.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme9.getText().toString()) - par_mois * 9));
                        parmoiss.setText(String.format(Locale.US, "%.2f", par_mois));
                    }
                    if (Double.parseDouble(nbrmois.getText().toString()) == 12) {
                        double par_mois = (int) Math.round(((Double.parseDouble(somme12.getText().toString()) - Double.parseDouble(vers.getText().toString())) / 12) / 100) * 100;
                        if (Double.parseDouble(somme12.getText().toString()) - par_mois * 12 <= 0) {
                            par_mois -= 100;
                        }
                        vers.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme12.getText().toString()) - par_mois * 12));
                        parmoiss.setText(String.format(Locale.US, "%.2f", par_mois));
                    }
                    // The 18- and 24-month formulas apply only while copmte_article is not 2.
                    // Otherwise vers and parmoiss keep their current values, even when nbrmois is
                    // 18 or 24.
                    if (copmte_article != 2) {
                        if (Double.parseDouble(nbrmois.getText().toString()) == 18) {
                            double par_mois = (int) Math.round(((Double.parseDouble(somme18.getText().toString()) - Double.parseDouble(vers.getText().toString())) / 18) / 100) * 100;
                            if (Double.parseDouble(somme18.getText().toString()) - par_mois * 18 <= 0) {
                                par_mois -= 100;
                            }
                            vers.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme18.getText().toString()) - par_mois * 18));
                            parmoiss.setText(String.format(Locale.US, "%.2f", par_mois));
                        }
                        if (Double.parseDouble(nbrmois.getText().toString()) == 24) {
                            double par_mois = (int) Math.round(((Double.parseDouble(somme24.getText().toString()) - Double.parseDouble(vers.getText().toString())) / 24) / 100) * 100;
                            if (Double.parseDouble(somme24.getText().toString()) - par_mois * 24 <= 0) {
                                par_mois -= 100;
                            }
                            vers.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme24.getText().toString()) - par_mois * 24));
                            parmoiss.setText(String.format(Locale.US, "%.2f", par_mois));
                        }
                    }


                } catch (Exception e) {
                    // An unparsable value, such as an empty vers or a non-numeric total, ends up
                    // here. Setting parmoiss to "0" still triggers verivier_achat.
                    Toast.makeText(Vente_stockActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    parmoiss.setText("0");
                    e.printStackTrace();
                }
            }
        });


        // One dialog instance is reused across clicks. Its views keep their last values, and each
        // chmois click recomputes every row and sets all of its listeners again.
        Dialog dialog_mois_versment =new Dialog(this);
        dialog_mois_versment.setContentView(R.layout.dialog_mois_versment);
        dialog_mois_versment.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        chmois.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
Button mois3=dialog_mois_versment.findViewById(R.id.mois3);
Button mois6=dialog_mois_versment.findViewById(R.id.mois6);
Button mois9=dialog_mois_versment.findViewById(R.id.mois9);
Button mois12=dialog_mois_versment.findViewById(R.id.mois12);
Button mois18=dialog_mois_versment.findViewById(R.id.mois18);
Button mois24=dialog_mois_versment.findViewById(R.id.mois24);
Button moiscash=dialog_mois_versment.findViewById(R.id.moiscash);
EditText versment=dialog_mois_versment.findViewById(R.id.versment);
EditText totel=dialog_mois_versment.findViewById(R.id.totel);
LinearLayout lin18=dialog_mois_versment.findViewById(R.id.lin18);
LinearLayout lin24=dialog_mois_versment.findViewById(R.id.lin24);
ImageView rech=dialog_mois_versment.findViewById(R.id.rech);
// Down payment and total start from vers2 and the 3-month total. Every row below is computed from
// this single versment value.
versment.setText(vers2.getText().toString());
totel.setText(somme3.getText().toString());

ImageView mois20po=dialog_mois_versment.findViewById(R.id.mois20po);
TextView parcache=dialog_mois_versment.findViewById(R.id.parcache);
// The cash total is rounded to a whole number and then shown with two decimals, for example
// 27349.6 becomes 27350.00.
parcache.setText(String.format("%.2f",Double.parseDouble(String.valueOf((int) Math.round(Double.parseDouble(sommecash.getText().toString()))))));
TextView totel3mois=dialog_mois_versment.findViewById(R.id.totel3mois);
TextView vers3mois=dialog_mois_versment.findViewById(R.id.vers3mois);
TextView parmois3=dialog_mois_versment.findViewById(R.id.parmois3);
totel3mois.setText(somme3.getText().toString());
// Same rounding rule as the somme watcher, applied once per plan row. par_mois is reused from one
// row to the next and each row overwrites it.
double par_mois = (int) Math.round(((Double.parseDouble(somme3.getText().toString()) - Double.parseDouble(versment.getText().toString())) / 3) / 100) * 100;
if (Double.parseDouble(somme3.getText().toString()) - par_mois * 3 <= 0) {
    par_mois -= 100;
}
vers3mois.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme3.getText().toString()) - par_mois * 3));
parmois3.setText(String.format("%.2f", par_mois));

TextView totel6mois=dialog_mois_versment.findViewById(R.id.totel6mois);
TextView vers6mois=dialog_mois_versment.findViewById(R.id.vers6mois);
TextView parmois6=dialog_mois_versment.findViewById(R.id.parmois6);
totel6mois.setText(somme6.getText().toString());
// Example: somme6 33600 with versment 5000 gives 28600 / 6 = 4766.67, which rounds to 48 hundreds,
// or 4800 a month. vers6mois then shows 33600 - 28800 = 4800.00.
par_mois = (int) Math.round(((Double.parseDouble(somme6.getText().toString()) - Double.parseDouble(versment.getText().toString())) / 6) / 100) * 100;
if (Double.parseDouble(somme6.getText().toString()) - par_mois * 6 <= 0) {
    par_mois -= 100;
}
vers6mois.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme6.getText().toString()) - par_mois * 6));
parmois6.setText(String.format("%.2f", par_mois));

TextView totel9mois=dialog_mois_versment.findViewById(R.id.totel9mois);
TextView vers9mois=dialog_mois_versment.findViewById(R.id.vers9mois);
TextView parmois9=dialog_mois_versment.findViewById(R.id.parmois9);
totel9mois.setText(somme9.getText().toString());
par_mois = (int) Math.round(((Double.parseDouble(somme9.getText().toString()) - Double.parseDouble(versment.getText().toString())) / 9) / 100) * 100;
if (Double.parseDouble(somme9.getText().toString()) - par_mois * 9 <= 0) {
    par_mois -= 100;
}
vers9mois.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme9.getText().toString()) - par_mois * 9));
parmois9.setText(String.format("%.2f", par_mois));

TextView totel12mois=dialog_mois_versment.findViewById(R.id.totel12mois);
TextView vers12mois=dialog_mois_versment.findViewById(R.id.vers12mois);
TextView parmois12=dialog_mois_versment.findViewById(R.id.parmois12);
totel12mois.setText(somme12.getText().toString());
par_mois = (int) Math.round(((Double.parseDouble(somme12.getText().toString()) - Double.parseDouble(versment.getText().toString())) / 12) / 100) * 100;
if (Double.parseDouble(somme12.getText().toString()) - par_mois * 12 <= 0) {
    par_mois -= 100;
}
vers12mois.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme12.getText().toString()) - par_mois * 12));
parmois12.setText(String.format("%.2f", par_mois));

TextView totel18mois=dialog_mois_versment.findViewById(R.id.totel18mois);
TextView vers18mois=dialog_mois_versment.findViewById(R.id.vers18mois);
TextView parmois18=dialog_mois_versment.findViewById(R.id.parmois18);
TextView totel24mois=dialog_mois_versment.findViewById(R.id.totel24mois);
TextView vers24mois=dialog_mois_versment.findViewById(R.id.vers24mois);
TextView parmois24=dialog_mois_versment.findViewById(R.id.parmois24);


                // The 18- and 24-month rows are filled and shown only while copmte_article is not
                // 2. When it is 2 they are hidden and keep their texts from an earlier opening.
                if (copmte_article != 2) {

                totel18mois.setText(somme18.getText().toString());
                par_mois = (int) Math.round(((Double.parseDouble(somme18.getText().toString()) - Double.parseDouble(versment.getText().toString())) / 18) / 100) * 100;
                if (Double.parseDouble(somme18.getText().toString()) - par_mois * 18 <= 0) {
                    par_mois -= 100;
                }
                vers18mois.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme18.getText().toString()) - par_mois * 18));
                parmois18.setText(String.format("%.2f", par_mois));

                totel24mois.setText(somme24.getText().toString());
                par_mois = (int) Math.round(((Double.parseDouble(somme24.getText().toString()) - Double.parseDouble(versment.getText().toString())) / 24) / 100) * 100;
                if (Double.parseDouble(somme24.getText().toString()) - par_mois * 24 <= 0) {
                    par_mois -= 100;
                }
                vers24mois.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme24.getText().toString()) - par_mois * 24));
                parmois24.setText(String.format("%.2f", par_mois));
                    lin18.setVisibility(View.VISIBLE);
                    lin24.setVisibility(View.VISIBLE);


                }else{
                    lin18.setVisibility(View.GONE);
                    lin24.setVisibility(View.GONE);
                }

                // The listeners below are set after show; this works because they only respond to
                // later clicks.
                dialog_mois_versment.show();
                // Sets each row's down payment to 20% of that row's own total, so every row is
                // computed with a different versment. Example: somme6 33600 gives versment
                // 6720.00, then 26880 / 6 = 4480, rounded to 4500 a month, and a down payment of
                // 33600 - 27000 = 6600.
                mois20po.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    totel3mois.setText(somme3.getText().toString());
                                                    versment.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme3.getText().toString()) * 20.0 / 100));
                                                    double par_mois = (int) Math.round(((Double.parseDouble(somme3.getText().toString()) - Double.parseDouble(versment.getText().toString())) / 3) / 100) * 100;
                                                    if (Double.parseDouble(somme3.getText().toString()) - par_mois * 3 <= 0) {
                                                        par_mois -= 100;
                                                    }
                                                    vers3mois.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme3.getText().toString()) - par_mois * 3));
                                                    parmois3.setText(String.format("%.2f", par_mois));

                                                    totel6mois.setText(somme6.getText().toString());
                                                    versment.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme6.getText().toString()) * 20.0 / 100));
                                                    par_mois = (int) Math.round(((Double.parseDouble(somme6.getText().toString()) - Double.parseDouble(versment.getText().toString())) / 6) / 100) * 100;
                                                    if (Double.parseDouble(somme6.getText().toString()) - par_mois * 6 <= 0) {
                                                        par_mois -= 100;
                                                    }
                                                    vers6mois.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme6.getText().toString()) - par_mois * 6));
                                                    parmois6.setText(String.format("%.2f", par_mois));

                                                    versment.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme9.getText().toString()) * 20.0 / 100));
                                                    totel9mois.setText(somme9.getText().toString());
                                                    par_mois = (int) Math.round(((Double.parseDouble(somme9.getText().toString()) - Double.parseDouble(versment.getText().toString())) / 9) / 100) * 100;
                                                    if (Double.parseDouble(somme9.getText().toString()) - par_mois * 9 <= 0) {
                                                        par_mois -= 100;
                                                    }
                                                    vers9mois.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme9.getText().toString()) - par_mois * 9));
                                                    parmois9.setText(String.format("%.2f", par_mois));

                                                    versment.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme12.getText().toString()) * 20.0 / 100));
                                                    totel12mois.setText(somme12.getText().toString());
                                                    par_mois = (int) Math.round(((Double.parseDouble(somme12.getText().toString()) - Double.parseDouble(versment.getText().toString())) / 12) / 100) * 100;
                                                    if (Double.parseDouble(somme12.getText().toString()) - par_mois * 12 <= 0) {
                                                        par_mois -= 100;
                                                    }
                                                    vers12mois.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme12.getText().toString()) - par_mois * 12));
                                                    parmois12.setText(String.format("%.2f", par_mois));
                                                    if (copmte_article != 2) {
                                                        versment.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme18.getText().toString()) * 20.0 / 100));
                                                        totel18mois.setText(somme18.getText().toString());
                                                        par_mois = (int) Math.round(((Double.parseDouble(somme18.getText().toString()) - Double.parseDouble(versment.getText().toString())) / 18) / 100) * 100;
                                                        if (Double.parseDouble(somme18.getText().toString()) - par_mois * 18 <= 0) {
                                                            par_mois -= 100;
                                                        }
                                                        vers18mois.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme18.getText().toString()) - par_mois * 18));
                                                        parmois18.setText(String.format("%.2f", par_mois));

                                                        versment.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme24.getText().toString()) * 20.0 / 100));
                                                        totel24mois.setText(somme24.getText().toString());
                                                        par_mois = (int) Math.round(((Double.parseDouble(somme24.getText().toString()) - Double.parseDouble(versment.getText().toString())) / 24) / 100) * 100;
                                                        if (Double.parseDouble(somme24.getText().toString()) - par_mois * 24 <= 0) {
                                                            par_mois -= 100;
                                                        }
                                                        vers24mois.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme24.getText().toString()) - par_mois * 24));
                                                        parmois24.setText(String.format("%.2f", par_mois));
                                                        lin18.setVisibility(View.VISIBLE);
                                                        lin24.setVisibility(View.VISIBLE);


                                                    } else {
                                                        lin18.setVisibility(View.GONE);
                                                        lin24.setVisibility(View.GONE);
                                                    }

                                                    // The field ends at 20% of the 3-month total, and
                                                    // that is the value a plan button copies into vers2.
                                                    versment.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme3.getText().toString()) * 20.0 / 100));
                                                }
                                            }
                );

                // Recomputes every row from the down payment now in versment. An empty field
                // counts as 0. Non-numeric text throws out of the click handler, because this code
                // has no try block.
                rech.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (versment.getText().toString().length()==0){versment.setText("0");}
                        totel3mois.setText(somme3.getText().toString());
                        double par_mois = (int) Math.round(((Double.parseDouble(somme3.getText().toString()) - Double.parseDouble(versment.getText().toString())) / 3) / 100) * 100;
                        if (Double.parseDouble(somme3.getText().toString()) - par_mois * 3 <= 0) {
                            par_mois -= 100;
                        }
                        vers3mois.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme3.getText().toString()) - par_mois * 3));
                        parmois3.setText(String.format("%.2f", par_mois));

                        totel6mois.setText(somme6.getText().toString());
                        par_mois = (int) Math.round(((Double.parseDouble(somme6.getText().toString()) - Double.parseDouble(versment.getText().toString())) / 6) / 100) * 100;
                        if (Double.parseDouble(somme6.getText().toString()) - par_mois * 6 <= 0) {
                            par_mois -= 100;
                        }
                        vers6mois.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme6.getText().toString()) - par_mois * 6));
                        parmois6.setText(String.format("%.2f", par_mois));

                        totel9mois.setText(somme9.getText().toString());
                        par_mois = (int) Math.round(((Double.parseDouble(somme9.getText().toString()) - Double.parseDouble(versment.getText().toString())) / 9) / 100) * 100;
                        if (Double.parseDouble(somme9.getText().toString()) - par_mois * 9 <= 0) {
                            par_mois -= 100;
                        }
                        vers9mois.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme9.getText().toString()) - par_mois * 9));
                        parmois9.setText(String.format("%.2f", par_mois));

                        totel12mois.setText(somme12.getText().toString());
                        par_mois = (int) Math.round(((Double.parseDouble(somme12.getText().toString()) - Double.parseDouble(versment.getText().toString())) / 12) / 100) * 100;
                        if (Double.parseDouble(somme12.getText().toString()) - par_mois * 12 <= 0) {
                            par_mois -= 100;
                        }
                        vers12mois.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme12.getText().toString()) - par_mois * 12));
                        parmois12.setText(String.format("%.2f", par_mois));
                        if (copmte_article != 2) {
                            totel18mois.setText(somme18.getText().toString());
                            par_mois = (int) Math.round(((Double.parseDouble(somme18.getText().toString()) - Double.parseDouble(versment.getText().toString())) / 18) / 100) * 100;
                            if (Double.parseDouble(somme18.getText().toString()) - par_mois * 18 <= 0) {
                                par_mois -= 100;
                            }
                            vers18mois.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme18.getText().toString()) - par_mois * 18));
                            parmois18.setText(String.format("%.2f", par_mois));

                            totel24mois.setText(somme24.getText().toString());
                            par_mois = (int) Math.round(((Double.parseDouble(somme24.getText().toString()) - Double.parseDouble(versment.getText().toString())) / 24) / 100) * 100;
                            if (Double.parseDouble(somme24.getText().toString()) - par_mois * 24 <= 0) {
                                par_mois -= 100;
                            }
                            vers24mois.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme24.getText().toString()) - par_mois * 24));
                            parmois24.setText(String.format("%.2f", par_mois));
                            lin18.setVisibility(View.VISIBLE);
                            lin24.setVisibility(View.VISIBLE);
                        } else {
                            lin18.setVisibility(View.GONE);
                            lin24.setVisibility(View.GONE);
                        }
                    }
                });
                // With an empty versment the click does nothing and the dialog stays open. Each
                // month button below follows the same rule.
                moiscash.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (versment.getText().toString().length() != 0) {
                            nbrmois.setText("0");
                            // For cash the whole cash total becomes vers. charger then rebuilds
                            // the totals, and its writes to somme rerun the watcher with nbrmois
                            // 0.
                            vers.setText(sommecash.getText().toString());
                            vers2.setText(versment.getText().toString());
                            charger();
                            dialog_mois_versment.dismiss();
                        }
                    }
                });
mois3.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        if (versment.getText().toString().length()!=0) {
            // nbrmois is set first, so the recomputation fired through charger uses the new
            // plan. vers gets the row's computed down payment, while vers2 keeps the typed one.
            nbrmois.setText("3");
            vers.setText(vers3mois.getText().toString());
            vers2.setText(versment.getText().toString());
            charger();
            dialog_mois_versment.dismiss();

        }
    }
});
// Same steps as the 3-month button, using 6 months and the 6-month row.
mois6.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        if (versment.getText().toString().length()!=0) {
            nbrmois.setText("6");
            vers.setText(vers6mois.getText().toString());
            vers2.setText(versment.getText().toString());
            charger();
            dialog_mois_versment.dismiss();
        }
    }
});
mois9.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        if (versment.getText().toString().length()!=0) {
            nbrmois.setText("9");
            vers.setText(vers9mois.getText().toString());
            vers2.setText(versment.getText().toString());
            charger();
            dialog_mois_versment.dismiss();
        }
    }
});
mois12.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        if (versment.getText().toString().length()!=0) {
            nbrmois.setText("12");
            vers.setText(vers12mois.getText().toString());
            vers2.setText(versment.getText().toString());
            charger();
            dialog_mois_versment.dismiss();
        }
    }
});
// When copmte_article is 2 the row was never computed, so vers receives whatever text that row
// still holds. The somme watcher then leaves vers and parmoiss unchanged for 18 months.
mois18.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        if (versment.getText().toString().length()!=0) {
            nbrmois.setText("18");
            vers.setText(vers18mois.getText().toString());
            vers2.setText(versment.getText().toString());
            charger();
            dialog_mois_versment.dismiss();
        }
    }
});
mois24.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        if (versment.getText().toString().length()!=0) {
            nbrmois.setText("24");
            vers.setText(vers24mois.getText().toString());
            vers2.setText(versment.getText().toString());
            charger();
            dialog_mois_versment.dismiss();
        }
    }
});


            }
        });
        // This is the initial recomputation of vers and parmoiss for the loaded plan, using the
        // same rules as the somme watcher. It is needed because charger filled somme before
        // that watcher existed. Since the watchers are attached by now, it also writes to
        // commande_vente.
        try {
            if (Double.parseDouble(nbrmois.getText().toString()) == 3) {
                // Example: somme3 29800 and vers 0 give 9933.33 a month, which rounds to 99
                // hundreds, or 9900. vers becomes 29800 - 29700 = 100.
                double par_mois = (int) Math.round(((Double.parseDouble(somme3.getText().toString()) - Double.parseDouble(vers.getText().toString())) / 3) / 100) * 100;
                if (Double.parseDouble(somme3.getText().toString()) - par_mois * 3 <= 0) {
                    par_mois -= 100;
                }
                vers.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme3.getText().toString()) - par_mois * 3));
                parmoiss.setText(String.format(Locale.US, "%.2f", par_mois));

            }
            if (Double.parseDouble(nbrmois.getText().toString()) == 0) {
                vers.setText(String.format(Locale.US, "%.2f", Double.parseDouble(sommecash.getText().toString())));
                parmoiss.setText(String.format(Locale.US, "%.2f", 0.0));
            }
            if (Double.parseDouble(nbrmois.getText().toString()) == 6) {
                double par_mois = (int) Math.round(((Double.parseDouble(somme6.getText().toString()) - Double.parseDouble(vers.getText().toString())) / 6) / 100) * 100;
                if (Double.parseDouble(somme6.getText().toString()) - par_mois * 6 <= 0) {
                    par_mois -= 100;
                }
                vers.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme6.getText().toString()) - par_mois * 6));
                parmoiss.setText(String.format(Locale.US, "%.2f", par_mois));
            }
            if (Double.parseDouble(nbrmois.getText().toString()) == 9) {
                double par_mois = (int) Math.round(((Double.parseDouble(somme9.getText().toString()) - Double.parseDouble(vers.getText().toString())) / 9) / 100) * 100;
                if (Double.parseDouble(somme9.getText().toString()) - par_mois * 9 <= 0) {
                    par_mois -= 100;
                }
                vers.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme9.getText().toString()) - par_mois * 9));
                parmoiss.setText(String.format(Locale.US, "%.2f", par_mois));
            }
            if (Double.parseDouble(nbrmois.getText().toString()) == 12) {
                double par_mois = (int) Math.round(((Double.parseDouble(somme12.getText().toString()) - Double.parseDouble(vers.getText().toString())) / 12) / 100) * 100;
                if (Double.parseDouble(somme12.getText().toString()) - par_mois * 12 <= 0) {
                    par_mois -= 100;
                }
                vers.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme12.getText().toString()) - par_mois * 12));
                parmoiss.setText(String.format(Locale.US, "%.2f", par_mois));
            }
            if (copmte_article != 2) {
                if (Double.parseDouble(nbrmois.getText().toString()) == 18) {
                    double par_mois = (int) Math.round(((Double.parseDouble(somme18.getText().toString()) - Double.parseDouble(vers.getText().toString())) / 18) / 100) * 100;
                    if (Double.parseDouble(somme18.getText().toString()) - par_mois * 18 <= 0) {
                        par_mois -= 100;
                    }
                    vers.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme18.getText().toString()) - par_mois * 18));
                    parmoiss.setText(String.format(Locale.US, "%.2f", par_mois));
                }
                if (Double.parseDouble(nbrmois.getText().toString()) == 24) {
                    double par_mois = (int) Math.round(((Double.parseDouble(somme24.getText().toString()) - Double.parseDouble(vers.getText().toString())) / 24) / 100) * 100;
                    if (Double.parseDouble(somme24.getText().toString()) - par_mois * 24 <= 0) {
                        par_mois -= 100;
                    }
                    vers.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme24.getText().toString()) - par_mois * 24));
                    parmoiss.setText(String.format(Locale.US, "%.2f", par_mois));
                }
            }

        } catch (Exception e) {
            // A non-numeric nbrmois or total ends up here. Setting parmoiss to "0" still runs
            // verivier_achat.
            Toast.makeText(Vente_stockActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            parmoiss.setText("0");
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the warning shown in message for the current client. Warnings accumulate in msg, so
     * several can show at once. With an empty client id or "0" nothing is checked and the
     * previous message stays.
     */
    private void verivier_achat() {
        if (nclient.getText().length() != 0 && !nclient.getText().toString().equals("0")) {
            // The message is hidden first and shown again only when a warning is added, so earlier
            // warnings are dropped on each run.
            message.setText("");
            message.setVisibility(View.GONE);
            String msg = "";
            String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
            String user = "postgres";
            String password = "DB_PASSWORD_PLACEHOLDER";
            try (Connection connection = DriverManager.getConnection(url, user, password)) {
                // Fetches the lines of the client's most recent invoice, taken as the newest date
                // for that client, that are not deleted and whose category contains OPO. The check
                // below runs once per matching line, so two such lines add the warning twice.
                String sql = "select * from facture_vente f where  f.suprimer!='o' and  f.id_fac_ach = (select id_fac_ach from facture_vente where id_client=? order by date desc limit 1) and f.cat like '%OPO%'; ";
                PreparedStatement st = connection.prepareStatement(sql);
                bindText(st, 1, nclient.getText().toString());
                ResultSet rs = st.executeQuery();
                while (rs.next()) {

                    // The warning applies when vers is below 20% of somme. Example: somme 30000
                    // needs at least 6000 down, so a vers of 5100 adds the line.
                    if (Double.parseDouble(vers.getText().toString()) < (Double.parseDouble(somme.getText().toString())) * 20.0 / 100) {
                        msg = msg + " " + "هذا الشخص تم سحب الديون عن طريق البريد يجب تسديد اكثر من 20% " + "\n";
                        message.setVisibility(View.VISIBLE);
                        message.setText(msg);
                    }

                }
                rs.close();
                st.close();
                connection.close();
            } catch (
                    Exception e) {
                // A connection or query error shows a toast, and the checks below still run.
                Toast.makeText(Vente_stockActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            try {
                // The client's current credit plus the amount still owed on this order (somme
                // minus vers) is compared with limm. Example: credit 50000, somme 30000 and vers
                // 5100 give 74900, which is over a limm of 70000. A null or empty credit or limm
                // makes parsing throw, and the check is skipped without a message.
                if (Double.parseDouble(credit) + Double.parseDouble(somme.getText().toString()) - Double.parseDouble(vers.getText().toString()) > Double.parseDouble(limm)) {
                    msg = msg + " " + "لقد تجاوز " + Double.parseDouble(limm) + " دج " + "\n";
                    message.setText(msg);
                    message.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A missing or unparsable count of finished files counts as 0, which selects the 50%
            // threshold.
            double dossiers_fin = 0;
            try {
                dossiers_fin = Double.parseDouble(nbr_dossier_fin);
            } catch (Exception e) {
            }

            // Monthly amount the client already owes, 0 when missing. It is added to this order's
            // instalment before the comparison.
            double parmois_client = 0;
            try {
                parmois_client = Double.parseDouble(parmois);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // With no finished file the instalments may reach 50% of seuil; otherwise the
                // limit is 70%. Example: seuil 40000 allows 20000 at 50%. parmoiss 8300 plus
                // parmois 12000 gives 20300, so the warning is added. At 70% the limit would be
                // 28000 and nothing would be added.
                if (dossiers_fin == 0) {
                    if ((Double.parseDouble(seuil) * 50 / 100) < (Double.parseDouble(parmoiss.getText().toString()) + parmois_client)) {
                        msg = msg + "لقد تجاوز 50% من الأجرة" + "\n";
                        message.setText(msg);
                        message.setVisibility(View.VISIBLE);

                    }
                } else {
                    if ((Double.parseDouble(seuil) * 70 / 100) < (Double.parseDouble(parmoiss.getText().toString()) + parmois_client)) {
                        msg = msg + "لقد تجاوز 70% من الأجرة" + "\n";
                        message.setText(msg);
                        message.setVisibility(View.VISIBLE);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the client profile by joining client with the server function hestor_client, then
     * copies every column into the fields and into the 'client' preferences. The query binds
     * nclient's text, not id_clien; onCreate passes that same text, so both are the same here.
     * With no row nothing changes, and with several rows the last one wins.
     */
    private void sauvclient(String id_clien) {
        String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
        String user = "postgres";
        String password = "DB_PASSWORD_PLACEHOLDER";
        try {
            Connection connection = DriverManager.getConnection(url, user, password);
            String sql = "" +
                    " SELECT c.id_client,  nom, adress, tel, date_naissance, n_identiti,  ncpt,definitionnational,  rfidcartenat, rfidpermet, rfidpass, h.nbr_dossier_nonfin,h.nbr_dossier_fin,h.credit,achat ,parmois ,nbr_dossier_max ,minumupaier ,prelevement_vers ,prelevement_fact , retard ,justice ,h.limitecredit as limm,seuil,c.recuperer_dosier,c.numerique_fedalite,n_prelevement,black  FROM client c, hestor_client(?) h where c.id_client=h.id_client   ORDER BY nom";
            PreparedStatement st = connection.prepareStatement(sql);
            bindText(st, 1, nclient.getText().toString());
            ResultSet rs = st.executeQuery();
            while (rs.next()) {


                List<String> mapp = new ArrayList<String>();

                nom = rs.getString("nom");
                tel = rs.getString("tel");
                adress = rs.getString("adress");
                date_naissance = rs.getString("date_naissance");
                definitionnational = rs.getString("definitionnational");
                ncpt = rs.getString("ncpt");
                credit = rs.getString("credit");
                id_client = rs.getString("id_client");
                nbr_dossier_nonfin = rs.getString("nbr_dossier_nonfin");
                nbr_dossier_fin = rs.getString("nbr_dossier_fin");
                achat = rs.getString("achat");
                parmois = rs.getString("parmois");
                nbr_dossier_max = rs.getString("nbr_dossier_max");
                minumupaier = rs.getString("minumupaier");
                prelevement_vers = rs.getString("prelevement_vers");
                prelevement_fact = rs.getString("prelevement_fact");
                retard = rs.getString("retard");
                justice = rs.getString("justice");
                limm = rs.getString("limm");
                seuil = rs.getString("seuil");
                recuperer_dosier = rs.getString("recuperer_dosier");
                numerique_fedalite = rs.getString("numerique_fedalite");
                n_prelevement = rs.getString("n_prelevement");
                black = rs.getString("black");

                // Only onCreate calls this method, before the watchers exist, so setting nclient
                // here writes nothing to the order.
                nclient.setText(id_client);
                SharedPreferences sp1 = getSharedPreferences("client", this.MODE_PRIVATE);
                SharedPreferences.Editor Ed = sp1.edit();
                Ed.putString("nom", nom);
                Ed.putString("tel", tel);
                Ed.putString("adress", adress);
                Ed.putString("date_naissance", date_naissance);
                Ed.putString("definitionnational", definitionnational);
                Ed.putString("ncpt", ncpt);
                Ed.putString("credit", credit);
                Ed.putString("id_client", id_client);
                Ed.putString("nbr_dossier_nonfin", nbr_dossier_nonfin);
                Ed.putString("nbr_dossier_fin", nbr_dossier_fin);
                Ed.putString("achat", achat);
                Ed.putString("parmois", parmois);
                Ed.putString("nbr_dossier_max", nbr_dossier_max);
                Ed.putString("minumupaier", minumupaier);
                Ed.putString("prelevement_vers", prelevement_vers);
                Ed.putString("prelevement_fact", prelevement_fact);
                Ed.putString("retard", retard);
                Ed.putString("justice", justice);
                Ed.putString("limm", limm);
                Ed.putString("seuil", seuil);
                Ed.putString("recuperer_dosier", recuperer_dosier);
                Ed.putString("numerique_fedalite", numerique_fedalite);
                Ed.putString("n_prelevement", n_prelevement);
                Ed.putString("black", black);
                // The preferences are written on every row, so they always match the fields as
                // they stand after the loop.
                Ed.commit();

            }
            rs.close();
            st.close();
            connection.close();

        } catch (Exception e) {
            Toast.makeText(Vente_stockActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();

        }
    }

    /**
     * Writes the plan length and down payment to the order header row that matches this order id
     * and agent, and sets cloud to '0'. The nbrmois and vers watchers both call it, so a plan
     * chosen in the dialog saves the row at least twice. The first save carries the new month
     * count with the old vers.
     */
    private void updatevente() {

        String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
        String user = "postgres";
        String password = "DB_PASSWORD_PLACEHOLDER";
        try {
            Connection connection = DriverManager.getConnection(url, user, password);
            connection.createStatement();
            connection.close();

            // تحديث عنصر في الجدول
            connection = DriverManager.getConnection(url, user, password);
            // Every parameter is bound as text through bindText, and the server converts the
            // values to the column types.
            String sql = "update  commande_vente Set  mois=?,vers=?,cloud='0' where id=? and id_agent=?";
            PreparedStatement st = connection.prepareStatement(sql);
            bindText(st, 1, nbrmois.getText().toString());
            bindText(st, 2, vers.getText().toString());
            bindText(st, 3, num.getText().toString());
            bindText(st, 4, id_agent);
            st.execute();
            st.close();
            connection.close();
        } catch (Exception e) {
            Toast.makeText(Vente_stockActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * Stores the client id from nclient on the order header, or "0" when the field is empty, as it
     * is after the sup button.
     */
    private void updateNCLIENT(String nom) {

        String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
        String user = "postgres";
        String password = "DB_PASSWORD_PLACEHOLDER";
        try {
            Connection connection = DriverManager.getConnection(url, user, password);
            connection.createStatement();
            connection.close();

            // تحديث عنصر في الجدول
            connection = DriverManager.getConnection(url, user, password);
            String idclient ="0";
            if (nclient.getText().toString().length() != 0) {
                idclient =nclient.getText().toString();
            }
            String sql = "update  commande_vente Set id_client=?,cloud='0' where id=? and id_agent=?";
            PreparedStatement st = connection.prepareStatement(sql);
            bindText(st, 1, idclient);
            bindText(st, 2, num.getText().toString());
            bindText(st, 3, id_agent);
            st.execute();
            st.close();
            connection.close();
        } catch (Exception e) {
            Toast.makeText(Vente_stockActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Stores the given name on the order header. The client watcher calls it with the current text
     * after every edit.
     */
    private void updateCLIENT(String nom) {

        String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
        String user = "postgres";
        String password = "DB_PASSWORD_PLACEHOLDER";
        try {
            Connection connection = DriverManager.getConnection(url, user, password);
            connection.createStatement();
            connection.close();

            // تحديث عنصر في الجدول
            connection = DriverManager.getConnection(url, user, password);
            String sql = "update  commande_vente Set nom=?," + "cloud='0' where id=? and id_agent=?";
            PreparedStatement st = connection.prepareStatement(sql);
            bindText(st, 1, nom);
            bindText(st, 2, num.getText().toString());
            bindText(st, 3, id_agent);
            st.execute();
            st.close();
            connection.close();
        } catch (Exception e) {
            Toast.makeText(Vente_stockActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Reloads the client profile from the 'client' preferences each time the screen comes to the
     * front. Values stored there while the screen was in the background are applied this way.
     */
    @Override
    public void onResume() {
        super.onResume();
        {
            try {
                SharedPreferences sp1 = getSharedPreferences("client", AppCompatActivity.MODE_PRIVATE);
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
                // Only a non-empty id replaces the two fields. Setting them fires the client and
                // nclient watchers, so the order header is updated as well. If the preferences
                // were never written, getString returns null, and the empty catch skips the
                // update.
                if (id_client.length() != 0) {
                    client.setText(nom);
                    nclient.setText(id_client);
                }
            } catch (
                    Exception e) {
            }
        }

    }

    /**
     * Adds one unit of the item typed or scanned into des to this order. It first treats des as a
     * stock id, then as a barcode. It then inserts a line, puts that line at the top of the list,
     * and recomputes every total the same way charger does.
     */
    private void isertproduit() {
        vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
        String user = "postgres";
        String password = "DB_PASSWORD_PLACEHOLDER";
        try {
            // البحث عن المنتج برقمه ثم بالرمز الشريطي
            Connection connection = DriverManager.getConnection(url, user, password);
            // sum, from prix_autre, becomes the line's stored prix, which the plan totals use.
            // sum2, from prix_cash, feeds the cash total. CURRENT_TIMESTAMP supplies the server's
            // time for the line date.
            String sql = "SELECT  s.designation,CURRENT_TIMESTAMP as dattt ,(select prix_achat FROM prix_autre(s.id_sto,'Prix c','Prix 3')) as sum,(select prix_achat FROM prix_cash(s.id_sto,'Prix c')) as sum2 FROM stock s where s.id_sto=?";
            PreparedStatement st = connection.prepareStatement(sql);
            bindText(st, 1, des.getText().toString());
            ResultSet rs = st.executeQuery();
            // trouve records whether either lookup found the item. With no match nothing is
            // inserted and the phone vibrates for 500 ms.
            boolean trouve = false;
            String dattt = "";
            String dess = "";
            String prix = "";
            String prix_cash = "";
            // When several rows match, the values of the last row are kept.
            while (rs.next()) {
                trouve = true;
                dattt = rs.getString("dattt");
                dess = rs.getString("designation");
                prix = rs.getString("sum");
                prix_cash = rs.getString("sum2");

            }
            rs.close();
            st.close();
            connection.close();

            if (!trouve) {
                connection = DriverManager.getConnection(url, user, password);
                // Matches when the typed text begins with a stored barcode, because the pattern is
                // that barcode followed by '%'. A match replaces des with the stock id, so the
                // insert stores the id and not the scanned code.
                sql = "SELECT  s.designation,CURRENT_TIMESTAMP as dattt ,(select prix_achat FROM prix_autre(s.id_sto,'Prix c','Prix 3')) as sum,s.id_sto   AS id_sto,(select prix_achat FROM prix_cash(s.id_sto,'Prix c')) as sum2 FROM stock s,codebare c where s.id_sto=c.id_sto and ?  like c.codebare || '%'";
                st = connection.prepareStatement(sql);
                bindText(st, 1, des.getText().toString());
                rs = st.executeQuery();
                dess = "";
                dattt = "";
                prix = "";
                prix_cash = "";
                while (rs.next()) {
                    trouve = true;
                    dattt = rs.getString("dattt");
                    dess = rs.getString("designation");
                    prix = rs.getString("sum");
                    des.setText(rs.getString("id_sto"));
                    prix_cash = rs.getString("sum2");
                }
                rs.close();
                st.close();
                connection.close();
            }
            // Nothing is inserted and no message is shown. The 500 ms vibration is the only
            // signal.
            if (!trouve) {
                vibrator.vibrate(500);
            } else {
                Connection connection3 = DriverManager.getConnection(url, user, password);
                // Each add inserts a new line with quantity 1, even when the item is already on
                // the order. dat is the server timestamp read by the lookup.
                String sql2 = "INSERT INTO commande_vente_stock(id, id_sto, prix, qte, dat) values (? ,? ," + "? ,'1' ,?  ) ";
                PreparedStatement st3 = connection3.prepareStatement(sql2);
                bindText(st3, 1, num.getText().toString());
                bindText(st3, 2, des.getText().toString());
                bindText(st3, 3, prix);
                bindText(st3, 4, dattt);
                st3.execute();
                st3.close();
                connection3.close();
                Toast.makeText(Vente_stockActivity.this, "Ajouter avec succès", Toast.LENGTH_SHORT).show();
                // This uses the same nine-field layout that charger builds: order id,
                // designation, date, quantity, order id again, stock id, server ip, credit price,
                // cash price.
                List<String> mapp = new ArrayList<String>();
                mapp.add(num.getText().toString());
                mapp.add(dess);
                mapp.add(dattt);
                mapp.add("1");
                mapp.add(num.getText().toString());
                mapp.add(des.getText().toString());
                mapp.add(ip);
                mapp.add(prix);
                mapp.add(prix_cash);
                // The new line goes first, matching charger's newest-first order (order by
                // dat desc).
                postLists.add(0, mapp);
                // Only the new row is reported to the adapter, so the rows already shown are not
                // rebound.
                adapter_vente_stock.notifyItemInserted(0);
                recyclerView.scrollToPosition(0);
                des.setText("");

                connection = DriverManager.getConnection(url, user, password);
                somme.setText("0");
                somme3.setText("0");
                somme6.setText("0");
                somme9.setText("0");
                somme12.setText("0");
                somme18.setText("0");
                somme24.setText("0");
                sommecash.setText("0");
                // copmte_article is reset before the loop so it is recounted from the stored
                // lines. Adding a second item can therefore hide the 18- and 24-month plans.
                copmte_article = 0;
                qua.setText("0");
                sql2 = "SELECT  qte as sum,qte,prix,(select prix_achat FROM prix_cash(id_sto,'Prix c')) as sum2  FROM commande_vente_stock where  id=? ";
                st = connection.prepareStatement(sql2);
                bindText(st, 1, num.getText().toString());
                rs = st.executeQuery();
                while (rs.next()) {
                    qua.setText(String.valueOf(Double.parseDouble(qua.getText().toString()) + Double.parseDouble(rs.getString("sum"))));
                    somme3.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme3.getText().toString()) + prix_periode(Double.parseDouble(rs.getString("prix")), 3) * Double.parseDouble(rs.getString("qte"))));
                    somme6.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme6.getText().toString()) + prix_periode(Double.parseDouble(rs.getString("prix")), 6) * Double.parseDouble(rs.getString("qte"))));
                    somme9.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme9.getText().toString()) + prix_periode(Double.parseDouble(rs.getString("prix")), 9) * Double.parseDouble(rs.getString("qte"))));
                    somme12.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme12.getText().toString()) + prix_periode(Double.parseDouble(rs.getString("prix")), 12) * Double.parseDouble(rs.getString("qte"))));
                    somme18.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme18.getText().toString()) + prix_periode(Double.parseDouble(rs.getString("prix")), 18) * Double.parseDouble(rs.getString("qte"))));
                    somme24.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme24.getText().toString()) + prix_periode(Double.parseDouble(rs.getString("prix")), 24) * Double.parseDouble(rs.getString("qte"))));
                    sommecash.setText(String.format(Locale.US, "%.2f", Double.parseDouble(sommecash.getText().toString()) + prix_periode(Double.parseDouble(rs.getString("sum2")), 0) * Double.parseDouble(rs.getString("qte"))));
                    // The order of these two tests matters. With the test for 1 first, each line
                    // moves the marker one step only, from 0 to 1 or from 1 to 2. Reversed, the
                    // first line would go straight to 2.
                    if (copmte_article == 1) {
                        copmte_article = 2;
                    }
                    if (copmte_article == 0) {
                        copmte_article = 1;
                    }
                    // sum is qte under another name, so a line with more than one unit sets the
                    // marker to 2 on its own.
                    if (Double.parseDouble(rs.getString("sum")) > 1) {
                        copmte_article = 2;
                    }
                    if (nbrmois.getText().toString().equals("0")) {
                        somme.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme.getText().toString()) + prix_periode(Double.parseDouble(rs.getString("sum2")), Double.parseDouble(nbrmois.getText().toString())) * Double.parseDouble(rs.getString("qte"))));
                    } else {
                        somme.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme.getText().toString()) + prix_periode(Double.parseDouble(rs.getString("prix")), Double.parseDouble(nbrmois.getText().toString())) * Double.parseDouble(rs.getString("qte"))));
                    }
                }
                // تحديد نغمة افتراضية للإشعار
                rs.close();
                st.close();
                connection.close();
                // Two players are created and started for the default notification sound. Each one
                // releases itself when its playback completes.
                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                // تشغيل الصوت
                MediaPlayer mp = MediaPlayer.create(getApplicationContext(), alarmSound);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                mp = MediaPlayer.create(getApplicationContext(), alarmSound);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();

            }

        } catch (
                Exception e) {
            // A failure after the insert, for example in the totals loop, leaves the new line
            // saved in the database and shown in the list, with totals that may be partly rebuilt.
            Toast.makeText(Vente_stockActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Binds a string with Types.OTHER, so PostgreSQL infers the parameter type from where the
     * parameter is used. Ids, prices, quantities and timestamps can all be passed as text this
     * way. A null value is bound as SQL NULL.
     */
    private static void bindText(PreparedStatement st, int index, String value) throws SQLException {
        st.setObject(index, value, Types.OTHER);
    }

    /**
     * Returns the price for a plan length: the price plus a fixed percentage, rounded to the
     * nearest 100. 6, 9, 12, 18 and 24 months add 12, 18, 24, 32 and 40 percent; 0, 3 and any
     * other value add nothing. Example: 25000 over 12 months is 25000 + 6000 = 31000, and 23450
     * over 6 months is 26264, which rounds to 26300.
     */
    private double prix_periode(double prix, double nbr_mois) {
        double burcentage = 0.0;
        if (nbr_mois == 6) {
            burcentage = 12.0;
        }
        if (nbr_mois == 9) {
            burcentage = 18.0;
        }
        if (nbr_mois == 12) {
            burcentage = 24.0;
        }
        if (nbr_mois == 18) {
            burcentage = 32.0;
        }
        if (nbr_mois == 24) {
            burcentage = 40.0;
        }
        if (nbr_mois == 0) {
            burcentage = 0.0;
        }
        double p = (prix * burcentage / 100) + prix;
        // Math.round rounds a half upward, so 23450 with no markup gives 234.5 hundreds, rounded
        // to 235, or 23500.
        p = Math.round(p / 100) * 100;
        return (int) p;

    }


    /**
     * Reloads the order's lines and recomputes every total from commande_vente_stock. The first
     * query builds a new postLists for display, newest line first. The second query reads the
     * lines again to sum the quantities and each plan's price times quantity. The final adapter
     * step is outside the try, so it runs even when a query failed.
     */
    private void charger() {
        String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
        String user = "postgres";
        String password = "DB_PASSWORD_PLACEHOLDER";
        try {

            Connection connection = DriverManager.getConnection(url, user, password);
            String sql = "SELECT  i.id, i.id_sto, i.prix, i.qte, i.dat,s.designation,(select prix_achat FROM prix_cash(i.id_sto,'Prix c')) as sum2  FROM commande_vente_stock i,stock s where i.id=? and s.id_sto=i.id_sto order by  dat desc";
            PreparedStatement st = connection.prepareStatement(sql);
            bindText(st, 1, num.getText().toString());
            ResultSet rs = st.executeQuery();
            postLists = new ArrayList<List<String>>();
            while (rs.next()) {
                List<String> mapp = new ArrayList<String>();
                mapp.add(rs.getString("id"));
                mapp.add(rs.getString("designation"));
                mapp.add(rs.getString("dat"));
                mapp.add(rs.getString("qte"));
                mapp.add(rs.getString("id"));
                mapp.add(rs.getString("id_sto"));
                mapp.add(ip);
                mapp.add(rs.getString("prix"));
                mapp.add(rs.getString("sum2"));
                postLists.add(mapp);
            }
            rs.close();
            st.close();
            connection.close();
            adapter_vente_stock.notifyDataSetChanged();
            // Every total is reset before the sums. Once the watchers are attached, each write to
            // somme fires its watcher, so vers and parmoiss are recomputed on the reset and again
            // after each line. The last write uses the final totals.
            somme.setText("0");
            somme3.setText("0");
            somme6.setText("0");
            somme9.setText("0");
            somme12.setText("0");
            somme18.setText("0");
            somme24.setText("0");
            sommecash.setText("0");
            copmte_article = 0;
            qua.setText("0");
            connection = DriverManager.getConnection(url, user, password);
            sql = "SELECT  qte as sum,qte,prix,(select prix_achat FROM prix_cash(id_sto,'Prix c')) as sum2  FROM commande_vente_stock where  id=?";
            st = connection.prepareStatement(sql);
            bindText(st, 1, num.getText().toString());
            rs = st.executeQuery();
            while (rs.next()) {
                // qua is summed as a double, so two lines of one unit show "2.0".
                qua.setText(String.valueOf(Double.parseDouble(qua.getText().toString()) + Double.parseDouble(rs.getString("sum"))));
                // Each plan total adds the line's prix with that plan's markup, rounded to 100,
                // times the quantity. Example: a line priced 25000 with qte 2 adds 2 x 31000 =
                // 62000 to somme12.
                somme3.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme3.getText().toString()) + prix_periode(Double.parseDouble(rs.getString("prix")), 3) * Double.parseDouble(rs.getString("qte"))));
                somme6.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme6.getText().toString()) + prix_periode(Double.parseDouble(rs.getString("prix")), 6) * Double.parseDouble(rs.getString("qte"))));
                somme9.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme9.getText().toString()) + prix_periode(Double.parseDouble(rs.getString("prix")), 9) * Double.parseDouble(rs.getString("qte"))));
                somme12.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme12.getText().toString()) + prix_periode(Double.parseDouble(rs.getString("prix")), 12) * Double.parseDouble(rs.getString("qte"))));
                somme18.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme18.getText().toString()) + prix_periode(Double.parseDouble(rs.getString("prix")), 18) * Double.parseDouble(rs.getString("qte"))));
                somme24.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme24.getText().toString()) + prix_periode(Double.parseDouble(rs.getString("prix")), 24) * Double.parseDouble(rs.getString("qte"))));
                // The cash total uses the cash price sum2 with no markup, only rounded to 100.
                sommecash.setText(String.format(Locale.US, "%.2f", Double.parseDouble(sommecash.getText().toString()) + prix_periode(Double.parseDouble(rs.getString("sum2")), 0) * Double.parseDouble(rs.getString("qte"))));
                // As lines are read, copmte_article moves from 0 to 1 to 2.
                if (copmte_article == 1) {
                    copmte_article = 2;
                }
                if (copmte_article == 0) {
                    copmte_article = 1;
                }
                if (Double.parseDouble(rs.getString("sum")) > 1) {
                    copmte_article = 2;
                }
                // somme follows the chosen plan. With nbrmois "0" it sums cash prices; otherwise
                // it sums prix with the markup for nbrmois. A plan length with no markup, such as
                // 3, only rounds the price, so somme then equals somme3.
                if (nbrmois.getText().toString().equals("0")) {
                    somme.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme.getText().toString()) + prix_periode(Double.parseDouble(rs.getString("sum2")), Double.parseDouble(nbrmois.getText().toString())) * Double.parseDouble(rs.getString("qte"))));
                } else {
                    somme.setText(String.format(Locale.US, "%.2f", Double.parseDouble(somme.getText().toString()) + prix_periode(Double.parseDouble(rs.getString("prix")), Double.parseDouble(nbrmois.getText().toString())) * Double.parseDouble(rs.getString("qte"))));
                }
            }
            rs.close();
            st.close();
            connection.close();
        } catch (Exception e) {
            Toast.makeText(Vente_stockActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        // The adapter is built after the totals, with the same nbrmois value the totals used. A
        // non-numeric nbrmois throws here to the caller, because this step is outside the try.
        adapter_vente_stock =new Adapter_vente_stock(this, postLists, Double.parseDouble(nbrmois.getText().toString()));
        recyclerView.setAdapter(adapter_vente_stock);
    }

}
