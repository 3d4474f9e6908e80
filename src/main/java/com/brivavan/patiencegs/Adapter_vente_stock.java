/*
 * Shows the lines of a sales order as item_vente_stock cards and lets the user change a line's
 * quantity from its card. Each quantity button rewrites the quantity in the card, in the in-memory
 * row and in the commande_vente_stock table through updatequa. It then re-reads the order's lines
 * and rebuilds the footer totals shown by the hosting Vente_stockActivity: one per month count, a
 * cash total, a chosen-plan total and a quantity total. Every price goes through prix_periode,
 * which adds a markup picked by month count and rounds to the nearest hundred. The quaexiste link
 * opens a dialog listing stock per location for the card's stock id, and falls back to a
 * barcode-prefix lookup when nothing matches. The connection settings ip and basse, and the order
 * id changequa, are fields set while binding and shared by every handler.
 */
package com.brivavan.patiencegs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.PreparedStatement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the footer TextViews and the connection settings as fields rather than per card, so the
 * handlers of every card write to the same footer and use the values left by the latest bind.
 */
public class Adapter_vente_stock extends RecyclerView.Adapter<Adapter_vente_stock.ViewHolder> {
    Context context;
    private RecyclerView recyclerViewdialog;
    Adapter_itemdialog_quantite adapter_itemdialog_quantite;
    /**
     * Rows of [location name, quantity text] for the stock dialog; replaced by a fresh list each
     * time the dialog opens.
     */
    private List<List<String>> quantites = new ArrayList<>();
    public Context mContext;
    /**
     * Month count given at construction. It feeds prix_periode for each card's P.FAC price and for
     * the somme total; 0 makes somme use the cash price sum2 instead of prix.
     */
    double mnbr_moiss;
    /**
     * Caller's row list. The handlers change its inner lists in place, so whoever holds the same
     * list sees the new quantities.
     */
    public List<List<String>> mProduit;
    /**
     * changequa is element 0 of the row bound most recently, and every query and update below
     * filters on it. ip and basse come from the "login" preferences and form the JDBC URL.
     */
    private String changequa,ip ,basse;
    View rootView;
    /**
     * These are footer views found in the activity's content view, not in a card, and all cards'
     * handlers reset and rewrite them.
     */
    TextView somme,somme3,somme6,somme9,somme12,somme18,somme24,sommecash,mqte;
    public Adapter_vente_stock(Context mContext, List<List<String>> mProduit, double nbr_moiss) {
        this.mContext = mContext;
        this.mProduit = mProduit;
        try {
        this.mnbr_moiss = nbr_moiss;
        } catch (Exception e) {

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vente_stock, parent, false);
        context=parent.getContext();
        // The cast means the adapter works only inside a Vente_stockActivity; any other parent
        // context throws ClassCastException here.
        rootView = ((Vente_stockActivity)context).getWindow().getDecorView().findViewById(android.R.id.content);
        somme= rootView.findViewById(R.id.somme);
        somme3= rootView.findViewById(R.id.somme3);
        somme6= rootView.findViewById(R.id.somme6);
        somme9= rootView.findViewById(R.id.somme9);
        somme12= rootView.findViewById(R.id.somme12);
        somme18= rootView.findViewById(R.id.somme18);
        somme24= rootView.findViewById(R.id.somme24);
        sommecash= rootView.findViewById(R.id.sommecash);
        mqte= rootView.findViewById(R.id.qua);
        return new Adapter_vente_stock.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_vente_stock.ViewHolder viewHolder, final int position) {
        // Row layout read here: 0 order id, 1 designation, 2 date, 3 quantity, 5 stock id, 7 cash
        // price. No other index is read.
        final List<String> produit = mProduit.get(position);
        // Overwritten on every bind, so it ends up holding the id of whichever row was bound last.
        changequa=produit.get(0);
        viewHolder.des.setText(produit.get(1));
        viewHolder.dat.setText(produit.get(2));
        viewHolder.qua.setText(produit.get(3));
        viewHolder.id_sto.setText(produit.get(5));
        // The cash price is shown as its stored text with ".00" appended, while P.FAC is computed:
        // price 1250 with 12 months gives 1600, shown as "P.FAC 1600.00 DA" on a locale that uses
        // a dot.
        viewHolder.prix.setText("P.CASH "+produit.get(7)+".00 DA" );
        // A price at index 7 that is not a number throws NumberFormatException from the bind
        // itself; only the preference read below is guarded.
        viewHolder.prixfac.setText("P.FAC "+String.format("%.2f", prix_periode(Double.parseDouble(produit.get(7)), mnbr_moiss)) + " DA");
        try {
            // Read again on each bind. If a key is missing the value is null, and the URL built in
            // the handlers then contains the text "null".
            SharedPreferences prefs = mContext.getSharedPreferences("login", Context.MODE_PRIVATE);
            ip = prefs.getString("ip", null);
            basse = mContext.getSharedPreferences("login", Context.MODE_PRIVATE).getString("basse", null);
        } catch (Exception e) {
        }
        // Sets the quantity to 0. The handlers for the other buttons repeat the same steps with a
        // different quantity.
        viewHolder.clos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the line's position now: a line added above it since it was bound moves it
                int posi = viewHolder.getAdapterPosition();
               String qu="0";
                viewHolder.qua.setText(qu);
                // The table update runs before the totals query so that the query reads the new
                // quantity. If the update fails, its toast appears and the totals below still show
                // the old quantity.
                updatequa(qu,viewHolder.dat.getText().toString(),viewHolder.id_sto.getText().toString());
                // stringList is the row list stored in mProduit, so set(3, qu) already changes the
                // stored row. The remove and add at posi put the same object back at the same
                // index, which keeps the list order.
                List<String>stringList=mProduit.get(posi);
                stringList.set(3,qu);
                mProduit.remove(posi);
                mProduit.add(posi,stringList);
                // Each handler opens its own connection. The finally block closes it on every
                // path, and a second close on a connection that is already closed does nothing
                // under JDBC.
                String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
                String user = "postgres";
                String password = "YOUR_DB_PASSWORD";
                Connection connection = null;
                try {
                    connection = DriverManager.getConnection(url, user, password);
                    // Returns one row per line of order changequa: qte twice (as sum and qte), the
                    // line price prix, and sum2, the value prix_cash returns for that line's
                    // id_sto.
                    String sql = "SELECT  qte as sum,qte,prix,(select prix_achat FROM prix_cash(id_sto,'Prix c')) as sum2  FROM commande_vente_stock where  id=?";
                    PreparedStatement st = connection.prepareStatement(sql);
                    // Types.OTHER sends the string with no declared type, so PostgreSQL converts
                    // it to the id column's type itself.
                    st.setObject(1, changequa, Types.OTHER);
                    ResultSet rs = st.executeQuery();
                    // Every total is reset before the loop so it covers only this query's rows. An
                    // order with no lines leaves each footer at "0" rather than "0.00".
                    somme.setText("0");
                    somme3.setText("0");
                    somme6.setText("0");
                    somme9.setText("0");
                    somme12.setText("0");
                    somme18.setText("0");
                    somme24.setText("0");
                    sommecash.setText("0");
                    mqte.setText("0");
                    // Each footer TextView holds its running total as text, which is parsed back
                    // and rewritten for every row, so it is written with a dot whatever the
                    // device's locale. The unit price is rounded by prix_periode
                    // before it is multiplied by qte: prix 1250 and qte 3 add 1600 * 3 = 4800 to
                    // somme12.
                    while (rs.next()) {
                        somme3.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme3.getText().toString())
                                +(prix_periode(Double.parseDouble(rs.getString("prix")),3)*Double.parseDouble(rs.getString("qte")))));
                        somme6.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme6.getText().toString())
                                +(prix_periode(Double.parseDouble(rs.getString("prix")),6)*Double.parseDouble(rs.getString("qte")))));
                        somme9.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme9.getText().toString())
                                +(prix_periode(Double.parseDouble(rs.getString("prix")),9)*Double.parseDouble(rs.getString("qte")))));
                        somme12.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme12.getText().toString())
                                +(prix_periode(Double.parseDouble(rs.getString("prix")),12)*Double.parseDouble(rs.getString("qte")))));
                        somme18.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme18.getText().toString())
                                +(prix_periode(Double.parseDouble(rs.getString("prix")),18)*Double.parseDouble(rs.getString("qte")))));
                        somme24.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme24.getText().toString())
                                +(prix_periode(Double.parseDouble(rs.getString("prix")),24)*Double.parseDouble(rs.getString("qte")))));
                        sommecash.setText(String.format(Locale.US,"%.2f",Double.parseDouble(sommecash.getText().toString())
                                +(prix_periode(Double.parseDouble(rs.getString("sum2")),0)*Double.parseDouble(rs.getString("qte")))));
                        mqte.setText(String.format(Locale.US,"%.2f",Double.parseDouble(mqte.getText().toString())
                                +(Double.parseDouble(rs.getString("sum")))));
                        // With month count 0, somme adds the cash price sum2 times qte; otherwise
                        // it adds prix with that month's markup. Example: prix 1250, qte 2, 6
                        // months gives 1400 * 2 = 2800.
                        if(mnbr_moiss==0){
                            somme.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme.getText().toString())
                                    +(prix_periode(Double.parseDouble(rs.getString("sum2")),mnbr_moiss)*Double.parseDouble(rs.getString("qte")))));

                        }else {
                            somme.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme.getText().toString())
                                    +(prix_periode(Double.parseDouble(rs.getString("prix")),mnbr_moiss)*Double.parseDouble(rs.getString("qte")))));
                        }
                    }
                    rs.close();
                    st.close();
                    connection.close();
                } catch (Exception e) {
                    // Any failure, from the connection or from parsing a column, shows its
                    // message. Totals already written for earlier rows stay on screen, because the
                    // reset happened before the loop.
                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } finally {
                    try { if (connection != null) connection.close(); } catch (Exception e) { }
                }
            }
        });
        // Adds 10 to the typed quantity, for example "25" becomes "35". The write, the row update
        // and the totals refresh then run as in the clos handler.
        viewHolder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so the handler edits the row the card shows
                // now and not the row it showed when it was bound.
                int posi = viewHolder.getAdapterPosition();
                String qu= viewHolder.qua.getText().toString();
                // The quantity field must hold a whole number. Any other text is reported and
                // nothing is written.
                int n;
                try { n=Integer.parseInt(qu); }
                catch (NumberFormatException e) { Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show(); return; }
                n=n+10;
                qu= String.valueOf(n);
                viewHolder.qua.setText(qu);
                // As in clos: the table is updated first, then the row at posi, then the totals
                // are recomputed from the database.
                updatequa(qu,viewHolder.dat.getText().toString(),viewHolder.id_sto.getText().toString());
                List<String>stringList=mProduit.get(posi);
                stringList.set(3,qu);
                mProduit.remove(posi);
                mProduit.add(posi,stringList);
                String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
                String user = "postgres";
                String password = "YOUR_DB_PASSWORD";
                Connection connection = null;
                try {
                    connection = DriverManager.getConnection(url, user, password);
                    // Same query as in clos, filtered on changequa, not on this card's own order
                    // id.
                    String sql = "SELECT  qte as sum,qte,prix,(select prix_achat FROM prix_cash(id_sto,'Prix c')) as sum2   " +
                            "FROM commande_vente_stock where  id=?";
                    PreparedStatement st = connection.prepareStatement(sql);
                    st.setObject(1, changequa, Types.OTHER);
                    ResultSet rs = st.executeQuery();
                    // The footer is reset before accumulating, as in clos.
                    somme.setText("0");
                    somme3.setText("0");
                    somme6.setText("0");
                    somme9.setText("0");
                    somme12.setText("0");
                    somme18.setText("0");
                    somme24.setText("0");
                    sommecash.setText("0");
                    mqte.setText("0");
                    while (rs.next()) {
                        somme3.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme3.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 3) * Double.parseDouble(rs.getString("qte")))));
                        somme6.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme6.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 6) * Double.parseDouble(rs.getString("qte")))));
                        somme9.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme9.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 9) * Double.parseDouble(rs.getString("qte")))));
                        somme12.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme12.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 12) * Double.parseDouble(rs.getString("qte")))));
                        somme18.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme18.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 18) * Double.parseDouble(rs.getString("qte")))));
                        somme24.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme24.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 24) * Double.parseDouble(rs.getString("qte")))));
                        sommecash.setText(String.format(Locale.US,"%.2f",Double.parseDouble(sommecash.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("sum2")), 0) * Double.parseDouble(rs.getString("qte")))));
                        mqte.setText(String.format(Locale.US,"%.2f",Double.parseDouble(mqte.getText().toString())
                                + (Double.parseDouble(rs.getString("sum")))));
                        // Month count 0 takes the cash price sum2. Any other value takes prix with
                        // its markup.
                        if (mnbr_moiss == 0) {
                            somme.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme.getText().toString())
                                    + (prix_periode(Double.parseDouble(rs.getString("sum2")), mnbr_moiss) * Double.parseDouble(rs.getString("qte")))));

                        } else {
                            somme.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme.getText().toString())
                                    + (prix_periode(Double.parseDouble(rs.getString("prix")), mnbr_moiss) * Double.parseDouble(rs.getString("qte")))));
                        }
                    }
                    rs.close();
                    st.close();
                    connection.close();
                } catch (Exception e) {
                    // On failure the message is shown, and any totals already written stay on
                    // screen.
                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } finally {
                    try { if (connection != null) connection.close(); } catch (Exception e) { }
                }
            }
        });
        // Adds 50 to the typed quantity, for example "0" becomes "50". The remaining steps match
        // the plus handler.
        viewHolder.plus50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int posi = viewHolder.getAdapterPosition();
                String qu= viewHolder.qua.getText().toString();
                int n;
                try { n=Integer.parseInt(qu); }
                catch (NumberFormatException e) { Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show(); return; }
                n=n+50;
                qu= String.valueOf(n);
                viewHolder.qua.setText(qu);
                // Writes the new quantity before re-reading the totals so the query sees it.
                updatequa(qu,viewHolder.dat.getText().toString(),viewHolder.id_sto.getText().toString());
                List<String>stringList=mProduit.get(posi);
                stringList.set(3,qu);
                mProduit.remove(posi);
                mProduit.add(posi,stringList);
                String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
                String user = "postgres";
                String password = "YOUR_DB_PASSWORD";
                Connection connection = null;
                try {
                    connection = DriverManager.getConnection(url, user, password);
                    // The same lines query as the other quantity buttons.
                    String sql = "SELECT  qte as sum,qte,prix,(select prix_achat FROM prix_cash(id_sto,'Prix c')) as sum2  " +
                            "FROM commande_vente_stock where  id=?";
                    PreparedStatement st = connection.prepareStatement(sql);
                    st.setObject(1, changequa, Types.OTHER);
                    ResultSet rs = st.executeQuery();
                    // Resets the footer so it shows only this query's rows.
                    somme.setText("0");
                    somme3.setText("0");
                    somme6.setText("0");
                    somme9.setText("0");
                    somme12.setText("0");
                    somme18.setText("0");
                    somme24.setText("0");
                    sommecash.setText("0");
                    mqte.setText("0");
                    while (rs.next()) {
                        somme3.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme3.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 3) * Double.parseDouble(rs.getString("qte")))));
                        somme6.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme6.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 6) * Double.parseDouble(rs.getString("qte")))));
                        somme9.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme9.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 9) * Double.parseDouble(rs.getString("qte")))));
                        somme12.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme12.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 12) * Double.parseDouble(rs.getString("qte")))));
                        somme18.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme18.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 18) * Double.parseDouble(rs.getString("qte")))));
                        somme24.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme24.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 24) * Double.parseDouble(rs.getString("qte")))));
                        sommecash.setText(String.format(Locale.US,"%.2f",Double.parseDouble(sommecash.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("sum2")), 0) * Double.parseDouble(rs.getString("qte")))));
                        mqte.setText(String.format(Locale.US,"%.2f",Double.parseDouble(mqte.getText().toString())
                                + (Double.parseDouble(rs.getString("sum")))));
                        // Cash price when the month count is 0, marked-up prix otherwise.
                        if (mnbr_moiss == 0) {
                            somme.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme.getText().toString())
                                    + (prix_periode(Double.parseDouble(rs.getString("sum2")), mnbr_moiss) * Double.parseDouble(rs.getString("qte")))));

                        } else {
                            somme.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme.getText().toString())
                                    + (prix_periode(Double.parseDouble(rs.getString("prix")), mnbr_moiss) * Double.parseDouble(rs.getString("qte")))));
                        }
                    }
                    rs.close();
                    st.close();
                    connection.close();
                } catch (Exception e) {
                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } finally {
                    try { if (connection != null) connection.close(); } catch (Exception e) { }
                }
            }
        });
        // Adds 100 to the typed quantity, for example "120" becomes "220". The remaining steps
        // match the plus handler.
        viewHolder.plus100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int posi = viewHolder.getAdapterPosition();
                String qu= viewHolder.qua.getText().toString();
                int n;
                try { n=Integer.parseInt(qu); }
                catch (NumberFormatException e) { Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show(); return; }
                n=n+100;
                qu= String.valueOf(n);
                viewHolder.qua.setText(qu);
                // Table write first, so the totals query reads the new value.
                updatequa(qu,viewHolder.dat.getText().toString(),viewHolder.id_sto.getText().toString());
                List<String>stringList=mProduit.get(posi);
                stringList.set(3,qu);
                mProduit.remove(posi);
                mProduit.add(posi,stringList);
                String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
                String user = "postgres";
                String password = "YOUR_DB_PASSWORD";
                Connection connection = null;
                try {
                    connection = DriverManager.getConnection(url, user, password);
                    String sql = "SELECT  qte as sum,qte,prix,(select prix_achat FROM prix_cash(id_sto,'Prix c')) as sum2  FROM commande_vente_stock where  id=?";
                    PreparedStatement st = connection.prepareStatement(sql);
                    // Filters on changequa, the order id of the last bound row.
                    st.setObject(1, changequa, Types.OTHER);
                    ResultSet rs = st.executeQuery();
                    // Footer reset before accumulating.
                    somme.setText("0");
                    somme3.setText("0");
                    somme6.setText("0");
                    somme9.setText("0");
                    somme12.setText("0");
                    somme18.setText("0");
                    somme24.setText("0");
                    sommecash.setText("0");
                    mqte.setText("0");
                    while (rs.next()) {
                        somme3.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme3.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 3) * Double.parseDouble(rs.getString("qte")))));
                        somme6.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme6.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 6) * Double.parseDouble(rs.getString("qte")))));
                        somme9.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme9.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 9) * Double.parseDouble(rs.getString("qte")))));
                        somme12.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme12.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 12) * Double.parseDouble(rs.getString("qte")))));
                        somme18.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme18.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 18) * Double.parseDouble(rs.getString("qte")))));
                        somme24.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme24.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 24) * Double.parseDouble(rs.getString("qte")))));
                        sommecash.setText(String.format(Locale.US,"%.2f",Double.parseDouble(sommecash.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("sum2")), 0) * Double.parseDouble(rs.getString("qte")))));
                        mqte.setText(String.format(Locale.US,"%.2f",Double.parseDouble(mqte.getText().toString())
                                + (Double.parseDouble(rs.getString("sum")))));
                        // Cash price when the month count is 0, marked-up prix otherwise.
                        if (mnbr_moiss == 0) {
                            somme.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme.getText().toString())
                                    + (prix_periode(Double.parseDouble(rs.getString("sum2")), mnbr_moiss) * Double.parseDouble(rs.getString("qte")))));

                        } else {
                            somme.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme.getText().toString())
                                    + (prix_periode(Double.parseDouble(rs.getString("prix")), mnbr_moiss) * Double.parseDouble(rs.getString("qte")))));
                        }
                    }
                    rs.close();
                    st.close();
                    connection.close();
                } catch (Exception e) {
                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } finally {
                    try { if (connection != null) connection.close(); } catch (Exception e) { }
                }
            }
        });
        // Adds 1 to the typed quantity, for example "7" becomes "8". The remaining steps match the
        // plus handler.
        viewHolder.moi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int posi = viewHolder.getAdapterPosition();
                String qu = viewHolder.qua.getText().toString();
                int n;
                try { n = Integer.parseInt(qu); }
                catch (NumberFormatException e) { Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show(); return; }
                n = n + 1;
                qu = String.valueOf(n);
                viewHolder.qua.setText(qu);
                // Table write first, so the totals query reads the new value.
                updatequa(qu, viewHolder.dat.getText().toString(), viewHolder.id_sto.getText().toString());
                List<String> stringList = mProduit.get(posi);
                stringList.set(3, qu);
                mProduit.remove(posi);
                mProduit.add(posi, stringList);
                String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
                String user = "postgres";
                String password = "YOUR_DB_PASSWORD";
                Connection connection = null;
                try {
                    connection = DriverManager.getConnection(url, user, password);
                    String sql = "SELECT  qte as sum,qte,prix,(select prix_achat FROM prix_cash(id_sto,'Prix c')) as sum2  FROM commande_vente_stock where  id=?";
                    PreparedStatement st = connection.prepareStatement(sql);
                    // Filters on changequa, as in the other handlers.
                    st.setObject(1, changequa, Types.OTHER);
                    ResultSet rs = st.executeQuery();
                    // Footer reset before accumulating.
                    somme.setText("0");
                    somme3.setText("0");
                    somme6.setText("0");
                    somme9.setText("0");
                    somme12.setText("0");
                    somme18.setText("0");
                    somme24.setText("0");
                    sommecash.setText("0");
                    mqte.setText("0");
                    while (rs.next()) {
                        somme3.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme3.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 3) * Double.parseDouble(rs.getString("qte")))));
                        somme6.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme6.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 6) * Double.parseDouble(rs.getString("qte")))));
                        somme9.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme9.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 9) * Double.parseDouble(rs.getString("qte")))));
                        somme12.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme12.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 12) * Double.parseDouble(rs.getString("qte")))));
                        somme18.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme18.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 18) * Double.parseDouble(rs.getString("qte")))));
                        somme24.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme24.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("prix")), 24) * Double.parseDouble(rs.getString("qte")))));
                        sommecash.setText(String.format(Locale.US,"%.2f",Double.parseDouble(sommecash.getText().toString())
                                + (prix_periode(Double.parseDouble(rs.getString("sum2")), 0) * Double.parseDouble(rs.getString("qte")))));
                        mqte.setText(String.format(Locale.US,"%.2f",Double.parseDouble(mqte.getText().toString())
                                + (Double.parseDouble(rs.getString("sum")))));
                        // Cash price when the month count is 0, marked-up prix otherwise.
                        if (mnbr_moiss == 0) {
                            somme.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme.getText().toString())
                                    + (prix_periode(Double.parseDouble(rs.getString("sum2")), mnbr_moiss) * Double.parseDouble(rs.getString("qte")))));

                        } else {
                            somme.setText(String.format(Locale.US,"%.2f",Double.parseDouble(somme.getText().toString())
                                    + (prix_periode(Double.parseDouble(rs.getString("prix")), mnbr_moiss) * Double.parseDouble(rs.getString("qte")))));
                        }
                    }
                    rs.close();
                    st.close();
                    connection.close();
                } catch (Exception e) {
                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } finally {
                    try { if (connection != null) connection.close(); } catch (Exception e) { }
                }
            }
        });
        // One dialog per bind, reused by every click on this card's quaexiste. setContentView on
        // each click replaces the views from the previous opening.
        final Dialog dialog_quantite = new Dialog(mContext);
        viewHolder.quaexiste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_quantite.setContentView(R.layout.dialog_quantite);
                // The dialog takes the full width and fits its height to its content.
                dialog_quantite.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                final TextView designation = dialog_quantite.findViewById(R.id.designation);
                final TextView code = dialog_quantite.findViewById(R.id.code);
                final TextView prixcash = dialog_quantite.findViewById(R.id.prixcash);
                final TextView prixfac = dialog_quantite.findViewById(R.id.prixfac);
                designation.setText(viewHolder.des.getText().toString());
                code.setText(viewHolder.id_sto.getText().toString());
                // The dialog is shown before the database is read, so its list appears empty until
                // the adapter set at the end of this handler.
                dialog_quantite.show();
                recyclerViewdialog = dialog_quantite.findViewById(R.id.recyclerViewdialog);
                // A GridLayoutManager with span count 1 lays items out as a single vertical
                // column.
                LinearLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 1, LinearLayoutManager.VERTICAL, false);
                recyclerViewdialog.setLayoutManager(linearLayoutManager);
                quantites = new ArrayList<>();
                // This first adapter holds the empty list from the line above. The next line
                // replaces quantites, so the query results reach the screen only through the
                // adapter created after the queries.
                adapter_itemdialog_quantite = new Adapter_itemdialog_quantite(mContext, quantites);
                recyclerViewdialog.setAdapter(adapter_itemdialog_quantite);
                quantites = new ArrayList<>();
                String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
                String user = "postgres";
                String password = "YOUR_DB_PASSWORD";
                Connection connection = null;
                try {
                    connection = DriverManager.getConnection(url, user, password);
                    // Joins stock, stockfinal and local to get one row per location holding this
                    // stock id: location name, m.sum as quantity, and the two prices sum1 and
                    // sum2, sorted by location name.
                    String sql = "SELECT m.sum as summmm,l.nom as nommmm ,s.id_sto,(select prix_achat FROM prix_cash(s.id_sto,'Prix c')) as sum1,(select prix_achat FROM prix_autre(s.id_sto,'Prix c','Prix 3')) as sum2  FROM public.stock s , stockfinal m,local l where l.id_loc=m.id_loc and s.id_sto=m.id_sto  and  m.id_sto=? ORDER BY nommmm";
                    PreparedStatement st = connection.prepareStatement(sql);
                    // The parameter is the stock id text shown on the card.
                    st.setObject(1, viewHolder.id_sto.getText().toString(), Types.OTHER);
                    ResultSet rs = st.executeQuery();
                    // trouve records whether the stock-id query returned any row; the barcode
                    // lookup runs only when it did not.
                    Boolean trouve=false;
                    String pri="Prix cache : ";
                    while (rs.next()) {
                        List<String> mapp = new ArrayList<>();
                        mapp.add(rs.getString("nommmm"));
                        trouve=true;
                        mapp.add(rs.getString("summmm"));
                        // Both prices depend only on s.id_sto, which equals the parameter here, so
                        // each row writes the same text.
                        prixcash.setText(pri+rs.getString("sum1") + " DA");
                        prixfac.setText("Prix facilité : "+rs.getString("sum2") + " DA");
                        quantites.add(mapp);
                    }
                    rs.close();
                    st.close();
                    // Closed before the fallback opens a second connection on the same variable.
                    connection.close();
                    // Nothing found by stock id: look the code up as a barcode prefix
                    if (!trouve) {
                        connection = DriverManager.getConnection(url, user, password);
                        // Matches when the card's code starts with a stored barcode: barcode
                        // "12345" matches code "1234567". Each row also brings the designation and
                        // the real id_sto.
                        sql = "SELECT m.sum as summmm,l.nom as nommmm, s.designation as designation,s.id_sto,(select prix_achat FROM prix_cash(s.id_sto,'Prix c')) as sum1,(select prix_achat FROM prix_autre(s.id_sto,'Prix c','Prix 3')) as sum2  FROM public.stock s , stockfinal m,local l,codebare c where l.id_loc=m.id_loc and s.id_sto=m.id_sto and s.id_sto=c.id_sto and ?  like c.codebare || '%'";
                        st = connection.prepareStatement(sql);
                        st.setObject(1, viewHolder.id_sto.getText().toString(), Types.OTHER);
                        rs = st.executeQuery();
                        while (rs.next()) {
                            List<String> mapp = new ArrayList<>();
                            // Each row overwrites the dialog header, so the last row's
                            // designation, id and prices stay visible.
                            designation.setText(rs.getString("designation"));
                            code.setText(rs.getString("id_sto"));
                            prixcash.setText(pri+rs.getString("sum1") + " DA");
                            prixfac.setText("Prix facilité : "+rs.getString("sum2") + " DA");
                            mapp.add(rs.getString("nommmm"));
                            mapp.add(rs.getString("summmm"));
                            quantites.add(mapp);
                        }
                        rs.close();
                        st.close();
                        connection.close();
                    }
                } catch (Exception e) {
                    // On failure the message is shown. Rows read before the failure stay in
                    // quantites and are still shown by the adapter below.
                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } finally {
                    try { if (connection != null) connection.close(); } catch (Exception e) { }
                }
                // A new adapter is built from the filled list, on success and after an error
                // alike.
                adapter_itemdialog_quantite = new Adapter_itemdialog_quantite(mContext, quantites);
                recyclerViewdialog.setAdapter(adapter_itemdialog_quantite);
            }
        });
    }
    @Override
    public int getItemCount() {
        // One card per row of the caller's list.
        return mProduit.size();
    }
    /**
     * Caches the card's views. The buttons and the EditText qua are what the handlers in
     * onBindViewHolder use.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public Button clos,plus,plus50,plus100,moi;
        public TextView des,id_sto,dat,prix,prixfac,quaexiste,somme;
        public EditText qua;
        public RecyclerView recyclerView;
        public ImageView imagemarque,imagelivraison,imagegarantie,like,save;
        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_evenement2);
            prixfac = itemView.findViewById(R.id.prixfac);
            plus = itemView.findViewById(R.id.plus);
            moi = itemView.findViewById(R.id.moi);
            id_sto = itemView.findViewById(R.id.id_sto);
            clos= itemView.findViewById(R.id.clos);
            des = itemView.findViewById(R.id.des);
            dat = itemView.findViewById(R.id.dat);
            qua= itemView.findViewById(R.id.qua);
            prix = itemView.findViewById(R.id.prix);
            plus50 = itemView.findViewById(R.id.plus50);
            plus100 = itemView.findViewById(R.id.plus100);
            quaexiste = itemView.findViewById(R.id.quaexiste);
        }
    }
    /**
     * Sets qte and cloud='0' on the commande_vente_stock line matching the given date and stock
     * id. The order id comes from the field changequa, not from a parameter.
     */
    private void updatequa(String que,String dat,String id_stock) {
        String url = "jdbc:postgresql://" + ip + ":5432/" + basse;
        String user = "postgres";
        String password = "YOUR_DB_PASSWORD";
        try {
            Connection connection = DriverManager.getConnection(url, user, password);
            String sql = "update  commande_vente_stock Set qte=?,cloud='0' where dat=? and id=? " +
                    " and id_sto=?";
            PreparedStatement st = connection.prepareStatement(sql);
            // The quantity, date and ids are all sent as Types.OTHER, so the server converts each
            // string to its column's type.
            st.setObject(1, que, Types.OTHER);
            st.setObject(2, dat, Types.OTHER);
            st.setObject(3, changequa, Types.OTHER);
            st.setObject(4, id_stock, Types.OTHER);
            // The number of rows matched is not checked, so the success toast below appears even
            // when no line matched.
            st.execute();
            st.close();
            connection.close();
            Toast.makeText(mContext, "La quantité modifié", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // On failure the message is shown, and the handler that called this method still
            // refreshes the totals from the database.
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    private void isLiked(String postid, final ImageView imageView) {
    }
    private void panier(String postid, final ImageView imageView) {
  }
    // Adds the markup for the number of months and rounds to the nearest hundred
    private double prix_periode(double prix,double nbr_mois) {
        // Markup percentage by month count: 6 gives 12, 9 gives 18, 12 gives 24, 18 gives 32, 24
        // gives 40. Any other count, including 0 and the 3 used for somme3, leaves 0, so only the
        // rounding applies.
        double mpourcentage=0.0;
        if(nbr_mois==6){
            mpourcentage=12.0;
        }if(nbr_mois==9){
            mpourcentage=18.0;
        }if(nbr_mois==12){
            mpourcentage=24.0;
        }if(nbr_mois==18){
            mpourcentage=32.0;
        }if(nbr_mois==24){
            mpourcentage=40.0;
        }if(nbr_mois==0){
            mpourcentage=0.0;
        }
        // The marked-up price is divided by 100, rounded half up, and multiplied back. Price 1250
        // with 6 months gives 1250 + 150 = 1400, so 1400. With 0 months it gives 1250 / 100 =
        // 12.5, which rounds to 13, so 1300.
        return (int) Math.round( ((prix*mpourcentage/100)+prix)/100)*100;
    }
}
