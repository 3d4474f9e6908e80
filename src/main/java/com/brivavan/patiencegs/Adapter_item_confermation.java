/*
 * Shows one card per delivery line and lets the user confirm it by entering serial numbers,
 * writing each confirmation straight to the PostgreSQL table confermation_livrer over JDBC. Each
 * row of mProduit is a list of strings read by index: 0 is id_sto, 1 the quantity or designation
 * text, 2 and 3 colour flags, 4 id_achat, 5 id_fac_ach and 6 the requested count. Binding reads
 * the server address and agent id from the "login" preferences, then queries the serials already
 * delivered to fill a nested adapter_item_nserie list and to choose which check icon shows.
 * Pressing Enter in the confirmation dialog calls confermei_serie, which records the serial and
 * recounts into nbr_serie; the handler then re-queries the list and closes the dialog once the
 * count reaches the requested amount. All JDBC work runs synchronously on the thread that binds or
 * handles the key.
 */
package com.brivavan.patiencegs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class Adapter_item_confermation extends RecyclerView.Adapter<Adapter_item_confermation.ViewHolder> {
    public Context mContext;
    public List<List<String>> mProduit;
    /**
     * Agent id from the "login" preferences, re-read on every bind and written as
     * id_agent_livraison by confermei and confermei_serie.
     */
    String id_agent="";
    /**
     * Number of delivered serials, other than '1', counted for the last triple passed to
     * confermei_serie; reset to 0 each time the dialog opens and compared with the requested count
     * in column 6.
     */
    public double nbr_serie=0;
    /**
     * Rows for the nested serial list, each [nserie, id_sto, id_fac_ach, id_achat]; replaced by a
     * new list on every bind and every Enter, so it only holds the latest query's rows.
     */
    private List<List<String>> postLists;
    /**
     * Points at the nested adapter most recently attached to any holder, not one adapter per row.
     */
    public adapter_item_nserie adapter_item_nserie;
    private String ip;
    private String basse;

    public Adapter_item_confermation(Context mContext, List<List<String>> mProduit) {
        this.mContext = mContext;
        this.mProduit = mProduit;
    }

    @Override
    public Adapter_item_confermation.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_confermation, parent, false);
        return new Adapter_item_confermation.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adapter_item_confermation.ViewHolder holder, int position) {
        final List<String> produit = mProduit.get(position);
        holder.stock.setText(produit.get(0));
        holder.qte.setText(produit.get(1));
        holder.qtedemande.setText(produit.get(6));
        // A one-column grid stacks the serial rows vertically; the nested list starts empty and is
        // replaced once the query further down returns.
        RecyclerView.LayoutManager  linearLayoutManager = new GridLayoutManager(mContext, 1);
        holder.recyclerView. setLayoutManager(linearLayoutManager);
        postLists = new ArrayList<>();
        adapter_item_nserie = new adapter_item_nserie(mContext, postLists);
        holder.recyclerView.setAdapter(adapter_item_nserie);
       // All three values come from the same "login" file; any exception here is swallowed,
       // leaving the fields as they were.
       try {
           SharedPreferences sp = mContext.getSharedPreferences("login", Context.MODE_PRIVATE);
           ip = sp.getString("ip", null);
           SharedPreferences sp1 = mContext.getSharedPreferences("login", Context.MODE_PRIVATE);
           basse = sp1.getString("basse", null);
           SharedPreferences sp2 = mContext.getSharedPreferences("login", Context.MODE_PRIVATE);
           id_agent = sp2.getString("id_agent", null);
       }catch (Exception e){

       }
// Flag 3 takes precedence over flag 2: a row with both set to "1" is yellow, only flag 2 set gives
// green, and any other value, including "0", gives red.
if(produit.get(3).equals("1")){
    holder.linn.setCardBackgroundColor(Color.YELLOW);
}
        else if(produit.get(2).equals("1")) {
            holder.linn.setCardBackgroundColor(Color.GREEN);
        }else{
            holder.linn.setCardBackgroundColor(Color.RED);
         }
        // One dialog per bound row, reused across clicks; calling setContentView on each click
        // replaces its views, so the lookups below find fresh widgets and the key listener sits
        // only on the current EditText.
        final Dialog dialog=new Dialog(mContext);
        holder.confermation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.setContentView(R.layout.dialog_confermation_nserie);
                dialog.getWindow().setLayout(WindowManager.LayoutParams. MATCH_PARENT,WindowManager.LayoutParams. WRAP_CONTENT);
                dialog.setCancelable(false);
                TextView desi=dialog.findViewById(R.id.desi);
                TextView code=dialog.findViewById(R.id.code);
                EditText nserie=dialog.findViewById(R.id.nserie);
                Button btnretour=dialog.findViewById(R.id.btnretour);
                code.setText(produit.get(0));
                desi.setText(produit.get(1));
                // Cleared so a count left from a previous line cannot close this dialog before
                // confermei_serie recounts.
                nbr_serie=0;
                nserie.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only the key-down of Enter acts, so each Enter produces one
                        // confirmation; the key-up and all other keys return false and reach the
                        // EditText normally.
                        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                            // Argument order follows confermei_serie's signature: column 5 as
                            // id_fac_ach, column 0 as id_sto, column 4 as id_achat, then the typed
                            // serial.
                            confermei_serie(produit.get(5), produit.get(0),produit.get(4), nserie.getText().toString());
                            // Emptied at once so the next serial can be typed without deleting the
                            // previous one.
                            nserie.setText("");
                            String url="jdbc:postgresql://"+ip+":5432/"+basse;
                            String user = "postgres";
                            String password = "YOUR_DB_PASSWORD";

                            try (Connection connection = DriverManager.getConnection(url, user, password)) {
                                // Re-reads the delivered serials for this line, skipping rows
                                // whose nserie is '1', to refresh the nested list after the write.
                                String sql = "SELECT livrer,nserie  FROM confermation_livrer where livrer='o' and  nserie<>'1' and id_sto=? and id_fac_ach=? and id_achat=? ;";
                                PreparedStatement st = connection.prepareStatement(sql);
                                // Parameters go with Types.OTHER so PostgreSQL casts each string
                                // to the column's own type.
                                st.setObject(1, produit.get(0), Types.OTHER);
                                st.setObject(2, produit.get(5), Types.OTHER);
                                st.setObject(3, produit.get(4), Types.OTHER);
                                ResultSet rs = st.executeQuery();
                                int compte=0;
                                postLists = new ArrayList<>();
                                while (rs.next()) {
                                    compte=compte+1;
                                    List<String> mapp = new ArrayList<>();
                                    mapp.add(rs.getString("nserie"));
                                    mapp.add(produit.get(0));
                                    mapp.add(produit.get(5));
                                    mapp.add(produit.get(4));
                                    postLists.add(mapp);
                                    holder.qte.setTextColor(Color.GREEN);
                                    // Evaluated per row, so the last row decides: with "3"
                                    // requested and two rows, compte ends at 2, 3<=2 is false and
                                    // the plain icon stays; a third row switches to the green one.
                                    // With no rows, neither the icons nor the text colour change.
                                    if(rs.getString("livrer").toString().equals("o") && Double.parseDouble(produit.get(6))<=compte){
                                        holder.confermationvert.setVisibility(View.VISIBLE);
                                        holder.confermation.setVisibility(View.GONE);
                                    }else{
                                        holder.confermationvert.setVisibility(View.GONE);
                                        holder.confermation.setVisibility(View.VISIBLE);
                                    }
                                }
                                rs.close();
                                st.close();
                                connection.close();
                                adapter_item_nserie.notifyDataSetChanged();
                                // A new adapter over the new postLists is attached because
                                // postLists was reassigned above and the old adapter still holds
                                // the earlier list.
                                adapter_item_nserie = new adapter_item_nserie(mContext, postLists);
                                holder.recyclerView.setAdapter(adapter_item_nserie);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // nbr_serie here is the recount done inside confermei_serie; with "2"
                            // requested and the second serial recorded, nbr_serie is 2.0, 2.0<=2.0
                            // holds, the dialog closes and the green icon replaces the button.
                            if (Double.parseDouble(produit.get(6)) <= nbr_serie) {
                                dialog.dismiss();
                                holder.confermationvert.setVisibility(View.VISIBLE);
                                holder.confermation.setVisibility(View.GONE);
                            }


                            // Returning true consumes the Enter so the EditText does not also
                            // handle it.
                            return true;
                        }
                        return false;
                    }
                });
                // The dialog is not cancelable, so this button is the only way to close it before
                // the count is reached.
                btnretour.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
        // Same query as in the Enter handler, run on every bind so a recycled holder shows its own
        // row's serials and icon state from the database.
        String url="jdbc:postgresql://"+ip+":5432/"+basse;
        String user = "postgres";
        String password = "YOUR_DB_PASSWORD";

        try (Connection connection = DriverManager.getConnection(url, user, password)) {
            String sql = "SELECT livrer,nserie  FROM confermation_livrer where livrer='o' and  nserie<>'1' and id_sto=? and id_fac_ach=? and id_achat=? ;";
            PreparedStatement st = connection.prepareStatement(sql);
            st.setObject(1, produit.get(0), Types.OTHER);
            st.setObject(2, produit.get(5), Types.OTHER);
            st.setObject(3, produit.get(4), Types.OTHER);
            ResultSet rs = st.executeQuery();
            int compte=0;

            postLists = new ArrayList<>();
            while (rs.next()) {
                compte=compte+1;

                List<String> mapp = new ArrayList<>();
                mapp.add(rs.getString("nserie"));
                mapp.add(produit.get(0));
                mapp.add(produit.get(5));
                mapp.add(produit.get(4));
                postLists.add(mapp);
                holder.qte.setTextColor(Color.GREEN);
                if(rs.getString("livrer").toString().equals("o") && Double.parseDouble(produit.get(6))<=compte){
                    holder.confermationvert.setVisibility(View.VISIBLE);
                    holder.confermation.setVisibility(View.GONE);
                }else{
                    holder.confermationvert.setVisibility(View.GONE);
                    holder.confermation.setVisibility(View.VISIBLE);
                }
            }
            rs.close();
            st.close();
            connection.close();
            adapter_item_nserie.notifyDataSetChanged();
            adapter_item_nserie = new adapter_item_nserie(mContext, postLists);
            holder.recyclerView.setAdapter(adapter_item_nserie);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void isLiked(String postid, final ImageView imageView) {


    }

    private void panier(String postid, final ImageView imageView) {
    }

    /**
     * Marks a line delivered without a serial: the UPDATE stamps every existing row for the
     * (id_sto, id_fac_ach, id_achat) triple, then the INSERT ... WHERE NOT EXISTS adds a row only
     * when none exists, so repeating the call refreshes the timestamp and agent but adds no
     * duplicate.
     */
    private void confermei(String id_fac_acha,String id_stock,String id_achat) {
        String url="jdbc:postgresql://"+ip+":5432/"+basse;
        String user = "postgres";
        String password = "YOUR_DB_PASSWORD";

        try {
            Connection connection = DriverManager.getConnection(url, user, password);
            String sql = "UPDATE confermation_livrer SET cloud='0',livrer='o',id_agent_livraison=?,datelivrer=CURRENT_TIMESTAMP WHERE id_sto=? and id_fac_ach=? and id_achat=?;";
            PreparedStatement st = connection.prepareStatement(sql);
            st.setObject(1, id_agent, Types.OTHER);
            st.setObject(2, id_stock, Types.OTHER);
            st.setObject(3, id_fac_acha, Types.OTHER);
            st.setObject(4, id_achat, Types.OTHER);
            st.execute();
            st.close();
            // Each statement uses its own connection; a failure in the UPDATE skips the INSERT,
            // and any failure is only printed.
            connection.close();            connection = DriverManager.getConnection(url, user, password);
            String sql1 = "INSERT INTO confermation_livrer(id_fac_ach, id_achat, id_sto, livrer, datelivrer, id_agent_livraison,  cloud) select ? ,? ,? ,'o' ,CURRENT_TIMESTAMP,? ,'0'   where  NOT EXISTS (SELECT id_sto FROM confermation_livrer WHERE  id_sto=? and id_fac_ach=? and id_achat=?) ";
            st = connection.prepareStatement(sql1);
            st.setObject(1, id_fac_acha, Types.OTHER);
            st.setObject(2, id_achat, Types.OTHER);
            st.setObject(3, id_stock, Types.OTHER);
            st.setObject(4, id_agent, Types.OTHER);
            st.setObject(5, id_stock, Types.OTHER);
            st.setObject(6, id_fac_acha, Types.OTHER);
            st.setObject(7, id_achat, Types.OTHER);
            st.execute();
            st.close();
            connection.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Records one serial for a line, refusing serials already delivered on any line, then stores
     * in nbr_serie how many delivered serials the line now has.
     */
    private void confermei_serie(String id_fac_acha,String id_stock, String id_achat, String nserie) {
        String url="jdbc:postgresql://"+ip+":5432/"+basse;
        String user = "postgres";
        String password = "YOUR_DB_PASSWORD";
        Connection connection = null, connection1 = null, connection2 = null;
        try {
            connection = DriverManager.getConnection(url, user, password);
            // Searches every line for this serial with livrer 'o'; a match sets libre to false,
            // and bon keeps the id_fac_ach of the last matching row for the message.
            String sql = "SELECT livrer,nserie,id_sto,id_fac_ach,id_achat FROM confermation_livrer where livrer='o' and  nserie=? ;";
            PreparedStatement st = connection.prepareStatement(sql);
            st.setObject(1, nserie, Types.OTHER);
            ResultSet rs = st.executeQuery();
            String bon="";
            boolean libre=true;
            while (rs.next()) {
                libre=false;
                bon=rs.getString("id_fac_ach");
            }
            rs.close();
            st.close();
            connection.close();
                // Same update-then-insert pattern as confermei, keyed also on nserie: a row
                // already carrying this serial for the triple is stamped delivered, otherwise a
                // new delivered row with the serial is inserted.
                if (libre) {
                    connection1 = DriverManager.getConnection(url, user, password);
                    String sql1 = "UPDATE confermation_livrer SET cloud='0',livrer='o',nserie=?,id_agent_livraison=?,datelivrer=CURRENT_TIMESTAMP WHERE nserie=? and  id_sto=? and id_fac_ach=? and id_achat=?;";
                    st = connection1.prepareStatement(sql1);
                    st.setObject(1, nserie, Types.OTHER);
                    st.setObject(2, id_agent, Types.OTHER);
                    st.setObject(3, nserie, Types.OTHER);
                    st.setObject(4, id_stock, Types.OTHER);
                    st.setObject(5, id_fac_acha, Types.OTHER);
                    st.setObject(6, id_achat, Types.OTHER);
                    st.execute();
                    st.close();
                    connection1.close();
                    connection2  = DriverManager.getConnection(url, user, password);
                    String sql2 = "INSERT INTO confermation_livrer(id_fac_ach, id_achat, id_sto, livrer, datelivrer, id_agent_livraison,nserie,cloud) select ? ,? ,? ,'o' ,CURRENT_TIMESTAMP,?,? ,'0'   where  NOT EXISTS (SELECT id_sto FROM confermation_livrer WHERE nserie=? and  id_sto=? and id_fac_ach=? and id_achat=?) ";
                    st = connection2.prepareStatement(sql2);
                    st.setObject(1, id_fac_acha, Types.OTHER);
                    st.setObject(2, id_achat, Types.OTHER);
                    st.setObject(3, id_stock, Types.OTHER);
                    st.setObject(4, id_agent, Types.OTHER);
                    st.setObject(5, nserie, Types.OTHER);
                    st.setObject(6, nserie, Types.OTHER);
                    st.setObject(7, id_stock, Types.OTHER);
                    st.setObject(8, id_fac_acha, Types.OTHER);
                    st.setObject(9, id_achat, Types.OTHER);
                    st.execute();
                    st.close();
                    connection2.close();
                } else {
                    // A one-item list dialog whose title joins bon with a fixed text; choosing the
                    // item only closes it, and nothing is written.
                    CharSequence[] options = {"مفهوم"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(bon+"هذا الرقم التلسلس قد تم تسجيله في وصل رقم ");
                    builder.setItems(options, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                builder.show();
            }
            // Runs in both branches, so nbr_serie is refreshed even after a refused serial; two
            // delivered serials plus a row with nserie '1' give nbr_serie 2.
            connection1 = DriverManager.getConnection(url, user, password);
            String sql1 = "SELECT livrer,nserie FROM confermation_livrer where livrer='o' and  nserie<>'1' and id_sto=? and id_fac_ach=? and id_achat=?  ;";
            PreparedStatement st1 = connection1.prepareStatement(sql1);
            st1.setObject(1, id_stock, Types.OTHER);
            st1.setObject(2, id_fac_acha, Types.OTHER);
            st1.setObject(3, id_achat, Types.OTHER);
            ResultSet rs1 = st1.executeQuery();
            nbr_serie=0;
            while (rs1.next()) {
                nbr_serie = nbr_serie + 1;
            }
            rs1.close();
            st1.close();
            connection1.close();
        } catch (Exception e) {
            // Any failure shows the exception message as a toast; when it happens before the
            // recount, nbr_serie keeps its earlier value.
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } finally {
            // Closing an already closed Connection is a no-op in JDBC, so these calls only matter
            // for connections left open by an exception.
            try { if (connection != null) connection.close(); } catch (Exception e) { }
            try { if (connection1 != null) connection1.close(); } catch (Exception e) { }
            try { if (connection2 != null) connection2.close(); } catch (Exception e) { }
        }

    }

    @Override
    public int getItemCount() {
        return mProduit.size();
    }

    /**
     * Holds the card views; confermation opens the dialog and confermationvert replaces it once
     * enough serials are recorded, the two always toggled as a pair.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView stock;
        public TextView qte;
        CardView linn;
        ImageView confermation;
         ImageView confermationvert;
        public TextView qtedemande;
        public RecyclerView recyclerView;
        public ViewHolder(View itemView) {
            super(itemView);
             stock = itemView.findViewById(R.id.stock);
            qte = itemView.findViewById(R.id.qte);
            linn = itemView.findViewById(R.id.linn);
            confermation = itemView.findViewById(R.id.confermation);
            confermationvert = itemView.findViewById(R.id.confermationvert);

            qtedemande  = itemView.findViewById(R.id.qtedemande);
            // recycler_evenement2 hosts the nested serial list, which is set up again on every
            // bind.
            recyclerView = itemView.findViewById(R.id.recycler_evenement2);

       }
    }
}
