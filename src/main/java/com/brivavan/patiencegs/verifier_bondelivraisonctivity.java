/*
 * Loads the lines of one delivery note from a PostgreSQL database and lets an agent check them off
 * by typing or scanning product codes, then records the delivery. onCreate reads the connection
 * settings and the note number from the "login" preferences and fills lignes with the note's
 * lines, keeping only locals listed in local_confermer. Pressing Enter in the code field ticks a
 * matching line or adds an unknown product at the top, then recomputes the status label. The
 * refresh icon reloads the lines, and the confirm button, after a dialog, passes every line to
 * confermei and reloads. All handlers share lignes and the adapter, and each database step opens
 * and closes its own JDBC connection.
 */
package com.brivavan.patiencegs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class verifier_bondelivraisonctivity extends AppCompatActivity {

    TextView bon,juste;
    ImageView refreche;
    EditText code;
    Button confermation;
    /**
     * Replaced by the stored "id_agent" preference in onCreate, so it may be null; confermei
     * writes it as id_agent_livraison.
     */
    String id_agent="";

    private String ip, basse;
    private RecyclerView recyclerView;
    /**
     * Each row holds seven strings: [0] product id, [1] designation, [2] "1" once scanned, [3] "1"
     * when the product is not on the note, [4] id_achat, [5] id_fac_ach, [6] quantity from the
     * note.
     */
    private List<List<String>> lignes=new ArrayList<>();

    String codeconfer;

    /**
     * Must wrap the list lignes currently points to, so every handler that assigns a new list to
     * lignes also builds and sets a new adapter.
     */
    Adapter_item_confermation adapter_item_confermation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_verifier_bondelivraisonctivity);
        try {
            // Each getString returns null when the key was never stored; an exception here leaves
            // the remaining fields unset.
            SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
            ip = sp.getString("ip", null);
            sp = getSharedPreferences("login", MODE_PRIVATE);

            basse = sp.getString("basse", null);
            sp = getSharedPreferences("login", MODE_PRIVATE);
            id_agent = sp.getString("id_agent", null);

        }catch (Exception ignored){}

        // The delivery note number, shown in bon and bound as id_fac_ach in every query and update
        // below.
        codeconfer =getSharedPreferences("login",MODE_PRIVATE).getString("bonconfermation",null);

        confermation=findViewById(R.id.confermation);
        bon=findViewById(R.id.bon);
        juste=findViewById(R.id.juste);
        code=findViewById(R.id.code);
        bon.setText(codeconfer);

        refreche=findViewById(R.id.refreche);
        recyclerView= findViewById(R.id.recycler_evenement2);

        // One column in a vertical grid makes the list a single stacked column of rows.
        GridLayoutManager linearLayoutManager= new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        lignes=new ArrayList<>();

        adapter_item_confermation=new Adapter_item_confermation(this,lignes);
        recyclerView.setAdapter(adapter_item_confermation);
        // lignes is pointed at a new list, so the adapter just set holds an empty list that
        // nothing fills; the adapter is replaced around the loaded list at the end of onCreate.
        lignes=new ArrayList<>();


        confermation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only index 0 (the first option) acts below; choosing the second option just
                // closes the dialog.
                final CharSequence[]  options={"متأكد","إلغاء"};
                AlertDialog.Builder builder=new AlertDialog.Builder(verifier_bondelivraisonctivity.this);
                builder.setTitle("هل انت متأكد من تسليم المنتج");
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which==0)
                        {
                            // Every row is sent, ticked or not, including rows added by a scan,
                            // whose id_achat slot holds "0".
                            for (int cpt=0;cpt<lignes.size();cpt++)
                            {
                                List<String> ligne=  lignes.get(cpt);
                                // Argument order follows confermei(id_fac_acha, id_stock,
                                // id_achat): the note number, row[0] and row[4].
                                confermei(codeconfer, String.valueOf(ligne.get(0)),String.valueOf(ligne.get(4)));

                            }
                            // After recording the delivery, the list is rebuilt from the database
                            // by the same load as onCreate, so all scan ticks and added rows are
                            // dropped.
                            lignes=new ArrayList<>();

                            String url = "jdbc:postgresql://" + ip + ":5432/"+basse;
                            String user = "postgres";
                            String password = "DB_PASSWORD_PLACEHOLDER";
                            // Default label; it is overwritten as soon as one row loads, so it
                            // remains only when the note has no rows in the allowed locals or the
                            // load fails first.
                            juste.setText("N° bon n'existe pas");
                            try {
                                String req="";

                                boolean premier=true;
                                Connection connection = DriverManager.getConnection(url, user, password);
                                Statement st = connection.createStatement();

                                String sql = "SELECT local FROM local_confermer ;";
                                ResultSet rs = st.executeQuery(sql);

                                // Builds an OR filter from the allowed local names, for example
                                // "A" and "B" give " and (l.nom='A' or l.nom='B'" before the
                                // closing step below.
                                while (rs.next()) {
                                    if (premier){
                                        req=req+" and (l.nom='"+ rs.getString("local");
                                    }else {
                                        req=req+"' or l.nom='"+ rs.getString("local");
                                    }

                                    premier=false;
                                }
                                rs.close();
                                st.close();

                                connection.close();
                                // The closing "')" is added only when at least one local was read;
                                // with none, req stays empty and lines from every local are
                                // listed.
                                if(premier==false)
                                {
                                    req=req+"')";
                                }

                                connection = DriverManager.getConnection(url, user, password);

                                // Joins stock, sale and local rows for this note; the ordering by
                                // designation keeps row positions the same across reloads.
                                String sql2 = "SELECT s.id_sto as id_sto,v.qua as que, s.designation as designation,v.id_achat,v.id_fac_ach FROM stock s , vente v,local l" +
                                        " where    l.id_loc=v.id_loc and s.id_sto=v.id_sto  and  v.id_fac_ach=?" + req + " ORDER BY s.designation";
                                PreparedStatement ps = connection.prepareStatement(sql2);
                                st = ps;
                                // Types.OTHER leaves the server to cast the string to the column's
                                // type.
                                ps.setObject(1, codeconfer, Types.OTHER);

                                ResultSet rs4 = ps.executeQuery();



                                while (rs4.next()) {

                                    // New rows start with both flags "0": not yet scanned and
                                    // present on the note.
                                    List<String> mapp = new ArrayList<>();

                                    mapp.add(rs4.getString("id_sto"));
                                    mapp.add(rs4.getString("designation"));

                                    mapp.add("0");
                                    mapp.add("0");
                                    mapp.add(rs4.getString("id_achat"));
                                    mapp.add(rs4.getString("id_fac_ach"));
                                    mapp.add(rs4.getString("que"));
                                    lignes.add(mapp);
                                    // Nothing is scanned yet, so any loaded row means the note is
                                    // not yet verified; the text color is left as it was.
                                    juste.setText("La quantité livrée n'est pas la même que la quantité indiquée dans le bon de livraison.");

                                }
                                rs4.close();

                                st.close();

                                connection.close();

                            } catch (Exception e) {
                                // On failure the message is shown and rows read before the error
                                // still end up in the list.
                                Toast.makeText(verifier_bondelivraisonctivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }

                            // A new adapter is needed because lignes now refers to a list the
                            // previous adapter does not hold.
                            adapter_item_confermation = new Adapter_item_confermation(verifier_bondelivraisonctivity.this, lignes);
                            recyclerView.setAdapter(adapter_item_confermation);

                        }
                    }
                });
                builder.show();


            }
        });

        // Reloads the note exactly as onCreate does, discarding every tick and every added row.
        refreche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label color set by an earlier scan is not reset here.
                lignes=new ArrayList<>();

                String url = "jdbc:postgresql://" + ip + ":5432/"+basse;
                String user = "postgres";
                String password = "DB_PASSWORD_PLACEHOLDER";
                juste.setText("N° bon n'existe pas");
                try {

                    String req="";

                    boolean premier=true;
                    Connection connection = DriverManager.getConnection(url, user, password);
                    Statement st = connection.createStatement();

                    String sql = "SELECT local FROM local_confermer ;";
                    ResultSet rs = st.executeQuery(sql);

                    while (rs.next()) {
                        if (premier){
                            req=req+" and (l.nom='"+ rs.getString("local");
                        }else {
                            req=req+"' or l.nom='"+ rs.getString("local");
                        }

                        premier=false;
                    }
                    rs.close();
                    st.close();

                    connection.close();
                    if(premier==false)
                    {
                        req=req+"')";
                    }

                    connection = DriverManager.getConnection(url, user, password);

                    sql = "SELECT s.id_sto as id_sto,v.qua as que, s.designation as designation,v.id_achat,v.id_fac_ach FROM stock s , vente v,local l where    l.id_loc=v.id_loc and s.id_sto=v.id_sto  and  v.id_fac_ach=?" + req + " ORDER BY s.designation";
                    PreparedStatement ps = connection.prepareStatement(sql);
                    st = ps;
                    ps.setObject(1, codeconfer, Types.OTHER);

                    rs = ps.executeQuery();



                    while (rs.next()) {

                        List<String> mapp = new ArrayList<>();

                        mapp.add(rs.getString("id_sto"));
                        mapp.add(rs.getString("designation"));

                        mapp.add("0");
                        mapp.add("0");
                        mapp.add(rs.getString("id_achat"));
                        mapp.add(rs.getString("id_fac_ach"));
                        mapp.add(rs.getString("que"));
                        lignes.add(mapp);
                        juste.setText("La quantité livrée n'est pas la même que la quantité indiquée dans le bon de livraison.");

                    }
                    rs.close();

                    st.close();

                    connection.close();
                } catch (Exception e) {
                    Toast.makeText(verifier_bondelivraisonctivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                adapter_item_confermation = new Adapter_item_confermation(verifier_bondelivraisonctivity.this, lignes);
                recyclerView.setAdapter(adapter_item_confermation);



            }
        });


        // Handles one scan per Enter: match by product id, then by barcode, otherwise add the
        // product as extra, then recompute the status.
        code.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {


                // Only the Enter key-down is handled; the Enter key-up and all other keys return
                // false so the field processes them normally.
                if(i==KeyEvent.KEYCODE_ENTER&&keyEvent.getAction()==KeyEvent.ACTION_DOWN)
                {

                    String req = "";


                    String url = "jdbc:postgresql://" + ip + ":5432/"+basse;
                    String user = "postgres";
                    String password = "DB_PASSWORD_PLACEHOLDER";
                    // Set when the product-id query returns any row at all, even if none matches a
                    // list row; only then is the barcode lookup skipped.
                    boolean trouve=false;
                    Connection connection = null;
                    try {

                        connection = DriverManager.getConnection(url, user, password);
                        Statement st = connection.createStatement();
                        boolean premier=true;
                        String sql = "SELECT local FROM local_confermer ;";
                        ResultSet rs = st.executeQuery(sql);

                        while (rs.next()) {
                            if (premier){
                                req=req+" and (l.nom='"+ rs.getString("local");
                            }else {
                                req=req+"' or l.nom='"+ rs.getString("local");
                            }

                            premier=false;
                        }
                        rs.close();
                        st.close();

                        connection.close();
                        if(premier==false)
                        {
                            req=req+"')";
                        }

                        connection = DriverManager.getConnection(url, user, password);

                        // Same note query as the load, narrowed to the typed product id.
                        sql = "SELECT s.id_sto as id_sto,v.qua as que, s.designation as designation,v.id_achat,v.id_fac_ach FROM stock s , vente v,local" +
                                " l where    l.id_loc=v.id_loc and  s.id_sto=v.id_sto  and  v.id_sto=? and  v.id_fac_ach=?" + req + "" +
                                "  ORDER BY s.designation";

                        PreparedStatement ps = connection.prepareStatement(sql);
                        st = ps;
                        // The typed text is bound as the product id, cast by the server through
                        // Types.OTHER.
                        ps.setObject(1, code.getText().toString(), Types.OTHER);
                        ps.setObject(2, codeconfer, Types.OTHER);

                        rs = ps.executeQuery();

                        // stays true while the scanned product is not found in the delivery note
                        boolean absent=true;

                        while (rs.next()) {
                            trouve=true;
                            List<String> mapp = new ArrayList<>();

                            // The key uses the typed text, not the id_sto column, so a match needs
                            // the typed text to equal row[0] exactly.
                            mapp.add(code.getText().toString());
                            mapp.add(rs.getString("designation"));

                            mapp.add(  "0");
                            mapp.add( "0");
                            mapp.add(rs.getString("id_achat"));
                            mapp.add(rs.getString("id_fac_ach"));
                            mapp.add(rs.getString("que"));
                            // a line already ticked is found too
                            if (!lignes.contains(mapp)) mapp.set(2, "1");

                            // contains and indexOf compare all seven strings with equals. Example:
                            // row ["12","Sugar","0","0","7","55","3"]; typing "12" finds the
                            // unticked form; typing it again finds only the ticked form and
                            // rewrites the row unchanged.
                            if (lignes.contains(mapp))
                            {
                                absent=false;
                                int posi=lignes.indexOf(mapp);
                                // The replacement is always ticked with the extra flag "0", and
                                // notifyItemChanged redraws that row alone.
                                mapp = new ArrayList<>();

                                mapp.add(code.getText().toString());
                                mapp.add(rs.getString("designation"));

                                mapp.add(  "1");
                                mapp.add( "0");
                                mapp.add(rs.getString("id_achat"));
                                mapp.add(rs.getString("id_fac_ach"));
                                mapp.add(rs.getString("que"));
                                lignes.set(posi,mapp);
                                adapter_item_confermation.notifyItemChanged(posi);
                                // Clearing the field readies it for the next scan.
                                code.setText("");

                            }



                        }
                        rs.close();
                        st.close();
                        connection.close();

                        // not found by product id: look it up by barcode
                        if (trouve==false) {

                            // Runs only when the typed text is not a product id on this note,
                            // treating it as a barcode.
                            connection = DriverManager.getConnection(url, user, password);

                            // The LIKE matches when the scanned text starts with a stored barcode,
                            // so stored "3760" matches scanned "376012"; several barcodes can
                            // match the same text.
                            sql = "SELECT s.id_sto as id_sto,v.qua as que, s.designation as designation,v.id_achat,v.id_fac_ach,s.id_sto FROM stock " +
                                    "s , vente v,local l,codebare c where   s.id_sto=c.id_sto and   l.id_loc=v.id_loc and  s.id_sto=v.id_sto  and  ?  like c.codebare || '%' and  v.id_fac_ach=?" + req + " " +
                                    " ORDER BY " +
                                    "s.designation ";

                            PreparedStatement ps2 = connection.prepareStatement(sql);
                            st = ps2;
                            ps2.setObject(1, code.getText().toString(), Types.OTHER);
                            ps2.setObject(2, codeconfer, Types.OTHER);

                            rs = ps2.executeQuery();

                            while (rs.next()) {
                                // The field is overwritten with the product id so the matching
                                // below and the stock lookup after it use the id, not the barcode.
                                code.setText(rs.getString("id_sto"));
                                List<String> mapp = new ArrayList<>();

                                mapp.add(code.getText().toString());
                                mapp.add(rs.getString("designation"));

                                mapp.add(  "0");
                                mapp.add( "0");
                                mapp.add(rs.getString("id_achat"));
                                mapp.add(rs.getString("id_fac_ach"));
                                mapp.add(rs.getString("que"));
                                // Same two-step match as above: first the unticked form, then the
                                // already-ticked one.
                                if (!lignes.contains(mapp)) mapp.set(2, "1");
                                if (lignes.contains(mapp))
                                {
                                    absent=false;
                                    int posi=lignes.indexOf(mapp);
                                    mapp = new ArrayList<>();

                                    mapp.add(code.getText().toString());
                                    mapp.add(rs.getString("designation"));

                                    mapp.add(  "1");
                                    mapp.add( "0");
                                    mapp.add(rs.getString("id_achat"));
                                    mapp.add(rs.getString("id_fac_ach"));
                                    mapp.add(rs.getString("que"));
                                    lignes.set(posi,mapp);
                                    adapter_item_confermation.notifyItemChanged(posi);
                                    code.setText("");

                                }

                            }
                            rs.close();
                            st.close();
                            connection.close();

                        }


                        // Still true when no row of the list matched, meaning the product is not
                        // on the note in the allowed locals; it is then looked up in stock by the
                        // current field text.
                        if(absent)
                        {
                            connection = DriverManager.getConnection(url, user, password);
                            Toast.makeText(verifier_bondelivraisonctivity.this, "111", Toast.LENGTH_SHORT).show();

                            // If the id is not in stock, nothing is added and the field keeps its
                            // text.
                            sql = "SELECT  designation  FROM stock  where id_sto=?";

                            PreparedStatement ps3 = connection.prepareStatement(sql);
                            st = ps3;
                            ps3.setObject(1, code.getText().toString(), Types.OTHER);

                            rs = ps3.executeQuery();

                            while (rs.next()) {
                                Toast.makeText(verifier_bondelivraisonctivity.this, "222", Toast.LENGTH_SHORT).show();


                                // Extra row: flag [3] "1" marks a product not on the note, and
                                // id_achat, id_fac_ach and quantity are "0".
                                List<String> mapp = new ArrayList<>();

                                mapp.add(code.getText().toString());
                                mapp.add(rs.getString("designation"));

                                mapp.add("0");
                                // Extra rows are never matched by the steps above, so scanning the
                                // same unknown product again adds another row.
                                mapp.add("1");
                                mapp.add("0");
                                mapp.add("0");
                                mapp.add("0");
                                // Inserted at the top and reported as one insertion at position 0
                                // so the adapter shifts existing rows.
                                lignes.add(0, mapp);
                                adapter_item_confermation.notifyItemRangeInserted(0, 1);
                                code.setText("");

                            }

                            rs.close();
                            st.close();
                            connection.close();

                        }



                        // Verified only when every row is ticked and none is an extra; the loop
                        // stops at the first failing row. An empty list passes.
                        Boolean verifie=true;

                        // Example: rows with flags ("1","0"), ("1","0") turn the label green; one
                        // more row with ("0","1") turns it red.
                        for (int y=0;y<lignes.size()&&verifie==true;y++)
                        {
                            if (lignes.get(y).get(2).equals("0"))
                            {
                                verifie=false;
                            }
                            if (lignes.get(y).get(3).equals("1"))
                            {
                                verifie=false;
                            }

                        }

                        if(verifie==true)
                        {
                            juste.setText("Reçu vérifié");
                            juste.setTextColor(Color.GREEN);
                        }else {
                            juste.setText("La quantité livrée n'est pas la même que la quantité indiquée dans le bon de livraison.");
                            juste.setTextColor(Color.RED);
                        }
                        // Returning true consumes the Enter so the field does not handle it
                        // further.
                        return true;

                    } catch (Exception e) {
                        Toast.makeText(verifier_bondelivraisonctivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    } finally {
                        // Closes a connection left open when an exception interrupted the steps;
                        // closing an already closed JDBC connection does nothing.
                        try { if (connection != null) connection.close(); } catch (Exception e) { }
                    }
                }

                // Reached for keys that are not handled and after an exception.
                return false;
            }
        });

        // Initial load, run after all listeners are attached; it matches the load in the refresh
        // handler.
        String url = "jdbc:postgresql://" + ip + ":5432/"+basse;
        String user = "postgres";
        String password = "DB_PASSWORD_PLACEHOLDER";
        juste.setText("N° bon n'existe pas");
        try {

            String req="";

            boolean premier=true;
            Connection connection = DriverManager.getConnection(url, user, password);
            Statement st = connection.createStatement();

            String sql = "SELECT local FROM local_confermer ;";
            ResultSet rs = st.executeQuery(sql);

            while (rs.next()) {
                if (premier){
                    req=req+" and (l.nom='"+ rs.getString("local");
                }else {
                    req=req+"' or l.nom='"+ rs.getString("local");
                }

                premier=false;
            }
            rs.close();
            st.close();

            connection.close();
            if(premier==false)
            {
                req=req+"')";
            }

            // A second connection is opened for the note query after the first one is closed.
            connection = DriverManager.getConnection(url, user, password);

            sql = "SELECT s.id_sto as id_sto,v.qua as que, s.designation as designation,v.id_achat,v.id_fac_ach FROM stock s , vente v,local l" +
                    " where    l.id_loc=v.id_loc and  s.id_sto=v.id_sto  and  v.id_fac_ach=? " + req + " ORDER BY s.designation";
            PreparedStatement ps = connection.prepareStatement(sql);
            st = ps;
            ps.setObject(1, codeconfer, Types.OTHER);

            rs = ps.executeQuery();



            // Each result row becomes an unscanned, on-note row appended in designation order.
            while (rs.next()) {

                List<String> mapp = new ArrayList<>();

                mapp.add(rs.getString("id_sto"));
                mapp.add(rs.getString("designation"));

                mapp.add("0");
                mapp.add("0");
                mapp.add(rs.getString("id_achat"));
                mapp.add(rs.getString("id_fac_ach"));
                mapp.add(rs.getString("que"));
                lignes.add(mapp);
                juste.setText("La quantité livrée n'est pas la même que la quantité indiquée dans le bon de livraison.");

            }
            rs.close();

            st.close();

            connection.close();

        } catch (Exception e) {
            Toast.makeText(verifier_bondelivraisonctivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        // The adapter is rebuilt around the list just filled, replacing the one set earlier in
        // onCreate.
        adapter_item_confermation = new Adapter_item_confermation(verifier_bondelivraisonctivity.this, lignes);
        recyclerView.setAdapter(adapter_item_confermation);

    }

    /**
     * Records one note line as delivered: an UPDATE of the existing confermation_livrer row for
     * the (product, note, purchase) triple, then an INSERT only if no such row exists. Each
     * statement runs on its own connection and commits on its own. A failure shows a toast and
     * returns, so the caller's loop goes on with the next line.
     */
    private  void confermei( String id_fac_acha, String id_stock, String id_achat) {
        String url = "jdbc:postgresql://" + ip + ":5432/"+basse;
        String user = "postgres";
        String password = "DB_PASSWORD_PLACEHOLDER";
        try {
            Connection connection = DriverManager.getConnection(url, user, password);
            // Sets livrer to 'o', cloud to '0', the agent and the server's current time on every
            // row matching the triple; when none exists, zero rows change and the INSERT below
            // creates it.
            String sql = "UPDATE confermation_livrer SET cloud='0',livrer='o',id_agent_livraison=?,datelivrer=CURRENT_TIMESTAMP WHERE id_sto=? and id_fac_ach=? and id_achat=?;";
            PreparedStatement st = connection.prepareStatement(sql);
            st.setObject(1, id_agent, Types.OTHER);
            st.setObject(2, id_stock, Types.OTHER);
            st.setObject(3, id_fac_acha, Types.OTHER);
            st.setObject(4, id_achat, Types.OTHER);
            st.execute();

            st.close();
            connection.close();


            connection = DriverManager.getConnection(url, user, password);

            // The NOT EXISTS guard inserts nothing when the row is already there, so calling
            // confermei twice for the same line leaves a single row.
            String sql1 ="INSERT INTO confermation_livrer(id_fac_ach, id_achat, id_sto, livrer, datelivrer, id_agent_livraison,  cloud) " +
                    "select ? ,? ,? ,'o' ,CURRENT_TIMESTAMP,? ,'0'   " +
                    "where  " +
                    "NOT EXISTS (SELECT id_sto FROM confermation_livrer WHERE  id_sto=? and id_fac_ach=? and id_achat=?) ";
            st = connection.prepareStatement(sql1);
            // Parameter order differs from the UPDATE: note, purchase, product, agent, then
            // product, note, purchase again for the subquery.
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
            Toast.makeText(verifier_bondelivraisonctivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


}
