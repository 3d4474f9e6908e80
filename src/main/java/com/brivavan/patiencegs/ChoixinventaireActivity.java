/*
 * Lists the latest inventories for the posts linked to the signed-in agent, fetched from a
 * PostgreSQL server. ip and basse are read from the "login" preferences in onCreate. There is no
 * resume hook, so the list fills only when Recherche is pressed; each press reconnects, queries
 * and replaces the adapter.
 */
package com.brivavan.patiencegs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

public class ChoixinventaireActivity extends AppCompatActivity {

    private adapter_inventaire adapter_inventaire2;
    /**
     * Rows for adapter_inventaire, three strings each in the order id, nom, dat.
     */
    private List<List<String>> postLists;
    private RecyclerView recyclerView;
    private  Button Recherche;

    private   String ip,basse;






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_choixinventaire);
        recyclerView=findViewById(R.id.recycler_evenement2);
        Recherche=findViewById(R.id.Recherche);

        recyclerView.setAdapter(adapter_inventaire2);
        RecyclerView.LayoutManager linearLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(linearLayoutManager);

        postLists=new ArrayList<List<String>>();
        adapter_inventaire2 = new adapter_inventaire(this, postLists);
        recyclerView.setAdapter(adapter_inventaire2);


        // Either value is null if its key is missing; charger then throws at toString and shows
        // the message as a toast.
        try {
            ip=getSharedPreferences("login",MODE_PRIVATE).getString("ip", null);
            basse=getSharedPreferences("login",MODE_PRIVATE).getString("basse", null);
        }
        catch (Exception e){}


        try {
            // Loads the PostgreSQL driver so DriverManager can resolve the jdbc:postgresql URL
            // built in charger.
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





    }







    /**
     * Writes ip and basse back to the preferences, reads id_agent at call time and shows it as a
     * toast, then queries and rebuilds the list. Any failure is shown as a toast and the adapter
     * is still rebuilt below from whatever postLists holds.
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

            sp=getSharedPreferences("login",MODE_PRIVATE);
            Ed=sp.edit();
            Ed.putString("basse",basse.toString());
            Ed.commit();

           String id_agent=getSharedPreferences("login",MODE_PRIVATE).getString("id_agent", null);
            Toast.makeText(this, id_agent, Toast.LENGTH_SHORT).show();

            connection= DriverManager.getConnection(url,user, password);


            // Keeps inventories whose numposte belongs to any agent row with this id_agent, newest
            // 20 first; an id with no agent row, or a null id_agent, gives an empty list.
            String sql="SELECT  i.id,i.nom,i.dat FROM inventaire i where i.numposte in ( SELECT   a.numposte FROM agent a  where a.id_agent=?) order by  i.dat desc limit 20";
            PreparedStatement st=connection.prepareStatement(sql);
            st.setObject(1,id_agent,Types.OTHER);


            ResultSet rs=st.executeQuery();

            postLists = new ArrayList<List<String>>() ;

            while (rs.next()) {

                List<String> mapp = new ArrayList<String>();
                mapp.add(rs.getString("id"));
                mapp.add(rs.getString("nom"));
                mapp.add(rs.getString("dat"));
                postLists.add(mapp);
            }
            rs.close();
            st.close();
            connection.close();
            adapter_inventaire2.notifyDataSetChanged();




        }catch (Exception e){
            Toast.makeText(this,e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } finally {
            try { if (connection != null) connection.close(); } catch (Exception e) { }
        }

        // A fresh adapter is attached because postLists was replaced by a new list object above.
        adapter_inventaire2 = new adapter_inventaire(this, postLists);
        recyclerView.setAdapter(adapter_inventaire2);


    }

}
