/*
 * Lists the agent's latest sales orders from a PostgreSQL server, each flagged by whether a
 * contract exists for it, and creates new ones. ip, basse and id_agent come from the "login"
 * preferences in onCreate. charger runs on every resume and on Recherche, querying commande_vente
 * joined against contrat and swapping in a fresh adapter. The vente button runs isertvente, which
 * takes a server timestamp as id, inserts an order and opens Vente_stockActivity with it; qti
 * opens QuantiteActivity.
 */
package com.brivavan.patiencegs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class ChoixventeActivity extends AppCompatActivity {

    private Adapter_vente adapter_vente;
    /**
     * Rows for Adapter_vente, eight strings each: id, dat, nom, validation, vali, id_client, mois,
     * vers.
     */
    private List<List<String>> postLists;
    private RecyclerView recyclerView;
    private  Button Recherche,vente;

    /**
     * Connection settings and agent id shared by every query here; the "" default of id_agent is
     * overwritten in onCreate, with null if the key is missing.
     */
    private  String ip,basse,id_agent="";


    private ImageView qti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_choixvente);
        recyclerView=findViewById(R.id.recycler_evenement2);
        Recherche=findViewById(R.id.Recherche);
        vente=findViewById(R.id.vente);
        qti=findViewById(R.id.qti);
        recyclerView.setAdapter(adapter_vente);
        RecyclerView.LayoutManager linearLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(linearLayoutManager);

        postLists=new ArrayList<List<String>>();
        adapter_vente = new Adapter_vente(this, postLists);
        recyclerView.setAdapter(adapter_vente);


        try {
            ip=getSharedPreferences("login",MODE_PRIVATE).getString("ip", null);
            SharedPreferences sp1=getSharedPreferences("login",MODE_PRIVATE);
            basse=sp1.getString("basse", null);
            id_agent=getSharedPreferences("login",MODE_PRIVATE).getString("id_agent", null);

        }
        catch (Exception e){}


        try {
            // Registers the PostgreSQL driver; if that fails, later getConnection calls fail
            // inside their own catch blocks.
            Class.forName("org.postgresql.Driver");
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }


        Recherche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                charger();
            }
        });



        vente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isertvente();

            }
        });


        qti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ChoixventeActivity.this,QuantiteActivity.class);
                startActivity(intent);
            }
        });





    }



    /**
     * Inserts an empty sales order and opens it. A first connection fetches the server timestamp
     * and its digits-only form, the second inserts the row. With no timestamp row it shows
     * "erreur" and inserts nothing; errors appear as toasts.
     */
    private void isertvente() {
        String url="jdbc:postgresql://" + ip+ ":5432" +"/"+basse;
        String user="postgres";
        String password="YOUR_DB_PASSWORD";
        String id="";
        Connection connection = null;

        try {
            connection= DriverManager.getConnection(url,user, password);
            Statement st=connection.createStatement();

            // Server timestamp, plus the same timestamp stripped of separators to serve as the new id
            String sql1="SELECT  CURRENT_TIMESTAMP as  dattt, replace(replace(replace(replace(replace(replace(CURRENT_TIMESTAMP::VARCHAR,' ',''),'-',''),'+',''),'.',''),':','') ,'/','') AS timestamp_int;";
            ResultSet rs=st.executeQuery(sql1);
            boolean trouve=false; String dattt = "";

            // Single-row result, so the loop runs at most once and trouve tells whether it did.
            while (rs.next()) {
                trouve=true;
                dattt = rs.getString("dattt");
                id = rs.getString("timestamp_int");

            }
            rs.close();
            st.close();
            connection.close();

            if(trouve){
                connection= DriverManager.getConnection(url,user, password);

                // The new order starts with empty nom, validation '0' and mois '3'; Types.OTHER
                // lets the server convert the bound strings to the column types.
                String sql="INSERT INTO commande_vente(id, id_agent, dat, nom, validation,mois) values (? ,? ,? ,'',"+"'0','3'   ) ";
                PreparedStatement ps=connection.prepareStatement(sql);
                ps.setObject(1,id,Types.OTHER);
                ps.setObject(2,id_agent,Types.OTHER);
                ps.setObject(3,dattt,Types.OTHER);
                ps.execute();

                ps.close();
                connection.close();
                Intent intent=new Intent(ChoixventeActivity.this,Vente_stockActivity.class);

                intent.putExtra("id",id);


                // Positions 0 to 2 match id, dat and nom of a loaded row, and position 6 carries
                // the same "3" that was stored in mois.
                List<String> mapp = new ArrayList<String>();

                mapp.add(id);
                mapp.add(dattt);
                mapp.add("");
                mapp.add("0.00 DA");
                mapp.add("0");
                mapp.add("0");
                mapp.add("3");
                mapp.add("0");




                // putStringArrayListExtra requires an ArrayList, hence the copy.
                final ArrayList<String> listOfStrings = new ArrayList<String>(mapp.size());
                listOfStrings.addAll(mapp);

                intent.putStringArrayListExtra("array", listOfStrings);
                Toast.makeText(ChoixventeActivity.this,"Ajouter avec succ\u00e8s", Toast.LENGTH_SHORT).show();
                startActivity(intent);


            }else{
                Toast.makeText(ChoixventeActivity.this,"erreur", Toast.LENGTH_SHORT).show();

            }
        }catch (Exception e){
            Toast.makeText(ChoixventeActivity.this,e.getMessage(), Toast.LENGTH_SHORT).show();

            e.printStackTrace();
        } finally {
            // Only has an effect when an exception skipped the explicit close calls above.
            try { if (connection != null) connection.close(); } catch (Exception e) { }
        }

    }



    @Override
    protected void onResume() {
        super.onResume();
        try {

            charger();

        }catch (Exception e){ }

    }

    /**
     * Writes ip and basse back to the preferences, queries the agent's orders and rebuilds the
     * list and adapter. A null ip or basse throws before connecting; the error is shown as a toast
     * and the adapter is still rebuilt from the current postLists.
     */
    private void charger() {
        String url="jdbc:postgresql://" + ip+ ":5432" +"/"+basse;
        String user="postgres";
        String password="YOUR_DB_PASSWORD";
        Connection connection = null;
        try {

            SharedPreferences sp=getSharedPreferences("login",MODE_PRIVATE);
            SharedPreferences.Editor Ed=sp.edit();
            Ed.putString("ip",ip.toString());
            Ed.commit();

            SharedPreferences sp1=getSharedPreferences("login",MODE_PRIVATE);
            SharedPreferences.Editor Ed1=sp1.edit();
            Ed1.putString("basse",basse.toString());
            Ed1.commit();

            connection= DriverManager.getConnection(url,user, password);

            // Orders without a contract (vali 0) and orders with one (vali 1), newest first
            String sql=
"((SELECT c.id, c.id_agent, c.dat, c.nom, c.validation,0 as vali,id_client,mois,vers   FROM commande_vente c where NOT EXISTS  (SELECT t.id_commande FROM contrat t WHERE  t.id_agent_commande=? and c.id=t.id_commande ) and c.id_agent=? order by  dat desc limit 30)" +
        "UNION ALL (SELECT c.id, c.id_agent, c.dat, c.nom, c.validation,1 as vali,c.id_client,c.mois,c.vers  FROM commande_vente c,contrat t where   t.id_agent_commande=? and c.id=t.id_commande  and c.id_agent=? order by  dat desc limit 30)) order by  dat desc";
            // All four placeholders take id_agent: the first two feed the branch without a
            // contract, the last two the branch with one. Each branch keeps its own 30 newest rows
            // before UNION ALL, so up to 60 rows return, sorted again by dat. An order matched by
            // several contrat rows appears once per match.
            PreparedStatement st=connection.prepareStatement(sql);
            st.setObject(1,id_agent,Types.OTHER);
            st.setObject(2,id_agent,Types.OTHER);
            st.setObject(3,id_agent,Types.OTHER);
            st.setObject(4,id_agent,Types.OTHER);



            ResultSet rs=st.executeQuery();

            postLists = new ArrayList<List<String>>() ;

            while (rs.next()) {

                List<String> mapp = new ArrayList<String>();
                mapp.add(rs.getString("id"));
                mapp.add(rs.getString("dat"));
                mapp.add(rs.getString("nom"));
                mapp.add(rs.getString("validation"));
                // vali is 0 for an order from the first branch and 1 for one from the second.
                mapp.add(rs.getString("vali"));

                mapp.add(rs.getString("id_client"));
                mapp.add(rs.getString("mois"));
                mapp.add(rs.getString("vers"));


                postLists.add(mapp);
            }
            rs.close();
            st.close();
            connection.close();
            adapter_vente.notifyDataSetChanged();




        }catch (Exception e){
            Toast.makeText(this,e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } finally {
            try { if (connection != null) connection.close(); } catch (Exception e) { }
        }

        // postLists now refers to a new list, so a new adapter is built over it and attached.
        adapter_vente = new Adapter_vente(this, postLists);
        recyclerView.setAdapter(adapter_vente);

    }
}
