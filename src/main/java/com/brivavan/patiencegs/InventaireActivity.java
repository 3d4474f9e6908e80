/*
 * Runs an inventory-counting screen. It lists the lines already recorded for one inventory, whose
 * number comes from the launching intent, and adds a one-unit line for each entered stock code.
 * onCreate reads the server address and database name saved in the "login" preferences, and
 * charger then fills the list and the running total. Pressing Enter in the code field calls
 * isertproduit, which resolves the entry to a stock id, inserts a line, prepends it to the list
 * and refreshes the total. Both methods open short-lived JDBC connections to PostgreSQL on port
 * 5432, and they share postLists, adapter_inve_stock and the num text, which is the inventory key.
 */
package com.brivavan.patiencegs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class InventaireActivity extends AppCompatActivity {
    private Adapter_inve_stock adapter_inve_stock;
    private RecyclerView recyclerView;
    /**
     * Rows of the list, each a list of seven strings. isertproduit prepends to it and charger
     * replaces it, so the adapter has to be rebuilt whenever the reference changes.
     */
    private List<List<String>> postLists;
    private String ip;
    private String basse;
    private ArrayList<String> produit;
    private TextView num,qua;
    private EditText des;
    private Vibrator vibrator;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_inventaire);
        recyclerView = findViewById(R.id.recycler_evenement2);
        recyclerView.setAdapter(adapter_inve_stock);
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(InventaireActivity.this,1);
        recyclerView.setLayoutManager(linearLayoutManager);
        postLists = new ArrayList<>();
        adapter_inve_stock = new Adapter_inve_stock(InventaireActivity.this,postLists);
        recyclerView.setAdapter(adapter_inve_stock);
        recyclerView=findViewById(R.id.recycler_evenement2);
        num=findViewById(R.id.num);
        des=findViewById(R.id.des);
        qua=findViewById(R.id.qua);
        // The extras must be present and hold an "id" entry, because getExtras returns null
        // otherwise and the next line throws. The text of num is the inventory key for every
        // query.
        Bundle bundle = getIntent().getExtras();
        num.setText(bundle.getString("id"));
        SharedPreferences sp1 = getSharedPreferences("login",MODE_PRIVATE);
        ip = sp1.getString("ip",null);
        basse = sp1.getString("basse",null);
        produit=bundle.getStringArrayList("array");
        try
        {
            // Loads the PostgreSQL JDBC driver so DriverManager can find it. If this fails, only a
            // toast is shown, and each later getConnection throws into its own catch.
            Class.forName("org.postgresql.Driver");
        }catch (Exception e){
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        des.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers, so one press inserts once rather than
                // twice. Returning true consumes the key so it does not reach the field.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                        (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    isertproduit();
                    return true;
                }
                return false;
            }
        });
        charger();
    }
    /**
     * Resolves the text in des to a stock id in up to two queries, records one unit of it for the
     * current inventory and refreshes the view. Each query opens its own connection and closes it
     * before the next one opens. If nothing matches, the phone vibrates and the entry stays in the
     * field.
     */
    private void isertproduit(){
        vibrator=(Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        String databaseUrl= "jdbc:postgresql://"+ip+":5432/"+basse;
        String username="postgres";
        String password="DB_PASSWORD_PLACEHOLDER";
        Connection connection = null;
        try {
            connection= DriverManager.getConnection(databaseUrl,username,password);
            String sql="SELECT  s.designation,CURRENT_TIMESTAMP as dattt" +
                    " FROM stock s where s.id_sto=?";
            // Parameters are sent untyped so the server infers them like quoted literals
            PreparedStatement st=connection.prepareStatement(sql);
            // First attempt: the entry is taken as a stock id exactly as typed.
            st.setObject(1, des.getText().toString(), Types.OTHER);
            ResultSet rs=st.executeQuery();
            Boolean trouve=false;
            String dess="";
            String dattt="";
            // If more than one row comes back, the designation and server timestamp of the last
            // row are kept.
            while (rs.next())
            {
                trouve=true;
                dattt=rs.getString("dattt");
                dess=rs.getString("designation");
            }
            rs.close();
            st.close();
            connection.close();
            // Fallback: the entry is matched as a barcode that begins with a stored code. For
            // example, the stored code 12345 matches the entry 1234567, because '1234567' LIKE
            // '12345%' holds.
            if(trouve==false){
                connection= DriverManager.getConnection(databaseUrl,username,password);
                sql="SELECT   s.designation,CURRENT_TIMESTAMP as dattt,s.id_sto AS id_sto FROM stock s,codebare c where s.id_sto=c.id_sto and ?  like c.codebare || '%'";
                st=connection.prepareStatement(sql);
                st.setObject(1, des.getText().toString(), Types.OTHER);
                rs=st.executeQuery();
                dess="";
                dattt="";
                while (rs.next())
                {
                    trouve=true;
                    dattt=rs.getString("dattt");
                    dess=rs.getString("designation");
                    // Replaces the entry with the matching stock id, so the insert below records
                    // the stock id and not the scanned code. When several rows match, the last row
                    // wins.
                    des.setText(rs.getString("id_sto"));
                }
                rs.close();
                st.close();
                connection.close();
            }
            if (trouve == true) {
                {
                    connection= DriverManager.getConnection(databaseUrl,username,password);
                    sql="insert into  inve_stock(id,id_inv,id_stock,quan,dat)" +
                            " values (? ,? ,? ,'1' ,?  ) ";
                    st=connection.prepareStatement(sql);
                    st.setObject(1, basse, Types.OTHER);
                    st.setObject(2, num.getText().toString(), Types.OTHER);
                    st.setObject(3, des.getText().toString(), Types.OTHER);
                    // The dat value is the timestamp the server returned during the lookup, so the
                    // stored row and the list entry show the same time.
                    st.setObject(4, dattt, Types.OTHER);
                    st.execute();
                    st.close();
                    connection.close();
                    Toast.makeText(this, "Ajouter avec succès", Toast.LENGTH_SHORT).show();
                    // Builds the list entry locally, in the order charger reads its columns (first
                    // slot, designation, date, quantity, inventory, stock id, ip), instead of
                    // querying again. Inserting at position 0 keeps the newest-first order.
                    List<String> mapp = new ArrayList<>();
                    mapp.add(basse);
                    mapp.add(dess);
                    mapp.add(dattt);
                    mapp.add("1");
                    mapp.add(num.getText().toString());
                    mapp.add(des.getText().toString());
                    mapp.add(ip);
                    postLists.add(0,mapp);
                    adapter_inve_stock.notifyItemInserted(0);
                    recyclerView.scrollToPosition(0);
                    // Cleared only after the insert and the list entry, because both read the
                    // resolved stock id from des.
                    des.setText("");
                    connection= DriverManager.getConnection(databaseUrl,username,password);
                    // Recomputes the total on the server instead of adding 1 locally, so the shown
                    // total matches the table.
                    sql="SELECT  sum(quan) as sum" +
                            " FROM inve_stock where  id_inv=?";
                    st=connection.prepareStatement(sql);
                    st.setObject(1, num.getText().toString(), Types.OTHER);
                    rs=st.executeQuery();
                    while (rs.next())
                    {
                        qua.setText(rs.getString("sum"));
                    }
                    rs.close();
                    st.close();
                    connection.close();
                    // Plays the default notification sound through two players started back to
                    // back. Each player releases itself when its playback completes.
                    Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), alarmSound);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    mp = MediaPlayer.create(getApplicationContext(), alarmSound);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
            } else{
                // Reached only when neither lookup returned a row; vibrates for 500 ms.
                vibrator.vibrate(500);
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } finally {
            // Closes a connection that an exception left open by skipping the close calls above.
            // Errors while closing are ignored.
            try { if (connection != null) connection.close(); } catch (Exception e) { }
        }

    }
    /**
     * Loads every line of the current inventory, newest first, and then the total quantity. Each
     * row list holds id, designation, dat, quan, id_inv, id_stock and the server ip, in that
     * order.
     */
    private void charger(){
        String databaseUrl= "jdbc:postgresql://"+ip+":5432/"+basse;
        String username="postgres";
        String password="DB_PASSWORD_PLACEHOLDER";
        try {
            Connection connection= DriverManager.getConnection(databaseUrl,username,password);
            String sql="SELECT  i.id,i.id_inv,i.id_stock,i.quan,i.dat,s.designation" +
                    " FROM inve_stock i,stock s where i.id_inv=? and s.id_sto=i.id_stock order by  dat desc";
            PreparedStatement st=connection.prepareStatement(sql);
            st.setObject(1, num.getText().toString(), Types.OTHER);
            ResultSet rs=st.executeQuery();
            // A new list replaces the field, while the adapter built in onCreate still holds the
            // earlier list. These rows therefore become visible through the adapter rebuilt at the
            // end of this method.
            postLists = new ArrayList<>();
            while (rs.next())
            {
                List<String> mapp = new ArrayList<>();
                mapp.add(rs.getString("id"));
                mapp.add(rs.getString("designation"));
                mapp.add(rs.getString("dat"));
                mapp.add(rs.getString("quan"));
                mapp.add(rs.getString("id_inv"));
                mapp.add(rs.getString("id_stock"));
                mapp.add(ip);
                postLists.add(mapp);
            }
            rs.close();
            st.close();
            connection.close();
            adapter_inve_stock.notifyDataSetChanged();
            connection= DriverManager.getConnection(databaseUrl,username,password);
            // The sum over an inventory with no lines is SQL NULL, so the total view then gets a
            // null string.
            sql="SELECT  sum(quan) as sum" +
                    " FROM inve_stock where  id_inv=?";
            st=connection.prepareStatement(sql);
            st.setObject(1, num.getText().toString(), Types.OTHER);
            rs=st.executeQuery();
            while (rs.next())
            {
                qua.setText(rs.getString("sum"));
            }
            rs.close();
            st.close();
            connection.close();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        // Runs even after a failure and binds whatever postLists holds. isertproduit later adds to
        // this same list through this adapter.
        adapter_inve_stock = new Adapter_inve_stock(InventaireActivity.this,postLists);
        recyclerView.setAdapter(adapter_inve_stock);
    }
}
