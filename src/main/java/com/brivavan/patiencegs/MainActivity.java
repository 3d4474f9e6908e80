/*
 * Login screen. It prefills the server address, database name and user from the "login"
 * preferences, and on a button press checks the credentials against the agent table in that
 * PostgreSQL database. A match stores the agent's level and id. The basededonner row for this
 * database then supplies numposte before ChoixActivity starts. The values saved here are the ones
 * the other screens read to build their connection URLs.
 */
package com.brivavan.patiencegs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;

@SuppressLint({"MissingInflatedId", "NewApi"})
public class MainActivity extends AppCompatActivity {
    Button button;
    private EditText ip;
    private EditText basse;
    private EditText utili;
    private EditText mot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Lifts the thread policy so the JDBC calls made synchronously in the click handler are
        // not rejected as network access on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        basse = findViewById(R.id.basse);
        ip = findViewById(R.id.ip);
        mot = findViewById(R.id.pass);
        utili = findViewById(R.id.mail);
        button = findViewById(R.id.button);
        try
        {
            SharedPreferences sp1 = getSharedPreferences("login",MODE_PRIVATE);
            // On first launch the keys are absent and the views get null text. The empty catch
            // swallows any failure so the form still appears.
            ip.setText(sp1.getString("ip",null));
            sp1 = getSharedPreferences("login",MODE_PRIVATE);
            basse.setText(sp1.getString("basse",null));
            sp1 = getSharedPreferences("login",MODE_PRIVATE);
            utili.setText(sp1.getString("utilisateur",null));
        }catch (Exception e)
        {
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connexion();
            }
        });
    }

    private void connexion(){
        // Built from the fields as typed, not from the saved preferences.
        String databaseUrl= "jdbc:postgresql://"+ip.getText()+":5432/"+basse.getText();
        String username="postgres";
        String password="DB_PASSWORD_PLACEHOLDER";
        try
        {
            // Address, database and user are committed before connecting, so they are kept even
            // when the login then fails. commit writes synchronously. The typed password is never
            // stored.
            SharedPreferences sp = getSharedPreferences("login", MODE_PRIVATE);
            SharedPreferences.Editor Ed = sp.edit();
            Ed.putString("ip",ip.getText().toString());
            Ed.commit();
            sp = getSharedPreferences("login", MODE_PRIVATE);
            Ed = sp.edit();
            Ed.putString("basse",basse.getText().toString());
            Ed.commit();
            sp = getSharedPreferences("login", MODE_PRIVATE);
            Ed = sp.edit();
            Ed.putString("utilisateur",utili.getText().toString());
            Ed.commit();
            Connection con = DriverManager.getConnection(databaseUrl, username, password);
            // Only agents whose fonct is 'o' can log in, and the credentials are compared on the
            // server.
            String sql = "SELECT  id_agent,niveau FROM agent  where fonct='o' and utilis=? and motpasse= ? ";
            // Parameters are sent untyped so the server infers them like quoted literals
            PreparedStatement st = con.prepareStatement(sql);
            st.setObject(1, utili.getText().toString(), Types.OTHER);
            st.setObject(2, mot.getText().toString(), Types.OTHER);
            ResultSet rs = st.executeQuery();
            Boolean trouve = false;
            // If several agents match, each one overwrites the stored level and id, so the last
            // row's values remain.
            while (rs.next())
            {
                sp = getSharedPreferences("login", MODE_PRIVATE);
                Ed = sp.edit();
                Ed.putString("niveau",rs.getString("niveau"));
                Ed.commit();

                sp = getSharedPreferences("login", MODE_PRIVATE);
                Ed = sp.edit();
                Ed.putString("utilisateur",utili.getText().toString());
                Ed.commit();
                sp = getSharedPreferences("login", MODE_PRIVATE);
                Ed = sp.edit();
                Ed.putString("id_agent",rs.getString("id_agent"));
                Ed.commit();
                trouve=true;
            }
            rs.close();
            st.close();
            con.close();
            // Without a match nothing else happens and no message is shown.
            if(trouve){
                con = DriverManager.getConnection(databaseUrl, username, password);
                sql = "SELECT nom, numposte,messajour,CURRENT_TIMESTAMP FROM basededonner where nom=?;";
                st = con.prepareStatement(sql);
                st.setObject(1, basse.getText().toString(), Types.OTHER);
                rs = st.executeQuery();
                // The next screen opens only if basededonner has a row named after the database.
                // Each such row starts ChoixActivity once.
                while (rs.next()) {
                    sp = getSharedPreferences("login", MODE_PRIVATE);
                    Ed = sp.edit();
                    Ed.putString("numposte",rs.getString("numposte"));
                    Ed.commit();
                    Intent intent=new Intent(MainActivity.this,ChoixActivity.class);
                    startActivity(intent);
                    Toast.makeText(this, "Connecté avec succès", Toast.LENGTH_SHORT).show();
                }
                rs.close();
                st.close();
                con.close();
            }
        }
        catch (Exception e) {
            // Connection and SQL errors, including an unreachable host, surface only as this
            // toast.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }
}
