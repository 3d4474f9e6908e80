/*
 * Menu screen with eight buttons, each opening one screen, where the level stored in the "login"
 * preferences hides the entries that level may not use. Before anything else it relaxes the main
 * thread's StrictMode policy, so later network work on that thread is not rejected. Host, database
 * name and user name are read from the same preferences file the adapters use.
 */
package com.brivavan.patiencegs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

public class ChoixActivity extends AppCompatActivity {
    Button inventaire,vente,quanti,similation,code_bare,reclamation,confermation,commande;
    String ip;
    String basse;
    String niveau,utili;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_choix);
        // permitAll lifts every thread-policy check, including the one that throws
        // NetworkOnMainThreadException, for the main thread and every activity that later runs on
        // it.
        StrictMode. ThreadPolicy policy = new StrictMode. ThreadPolicy.Builder(). permitAll(). build();
        StrictMode.setThreadPolicy(policy);
        inventaire=findViewById(R.id.inventaire);
        vente=findViewById(R.id.vente);
        quanti=findViewById(R.id.quanti);
        similation=findViewById(R.id.similation);
        confermation=findViewById(R.id.confermation);
        reclamation=findViewById(R.id.reclamation);
        code_bare=findViewById(R.id.code_bare);
        commande=findViewById(R.id.commande);

        // Preferences are read each time the activity is created, so a level saved later only
        // takes effect on the next creation.
        try {
            SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
            ip = sp.getString("ip", null);
            SharedPreferences sp1 = getSharedPreferences("login", Context.MODE_PRIVATE);
            basse = sp1.getString("basse", null);

            SharedPreferences sp2 = getSharedPreferences("login", Context.MODE_PRIVATE);
            utili = sp2.getString("utilisateur", null);
            niveau = getSharedPreferences("login", Context.MODE_PRIVATE).getString("niveau", null);
            // The level is parsed as a number: "4" hides vente and similation but keeps
            // inventaire, "3" or any other value above 2 hides inventaire, and "1" or "2" shows
            // everything. A missing or non-numeric level throws, the empty catch swallows it, and
            // all buttons stay visible.
            if (Double.parseDouble(niveau ) == 4) {
                vente.setVisibility(View.GONE);
                similation.setVisibility(View.GONE);
            }else   if (Double.parseDouble(niveau ) > 2) {
                inventaire.setVisibility(View.GONE);
            }}catch (Exception e){

        }

        // Each button starts its screen with a plain intent and no extras, leaving this menu on
        // the back stack to return to.
        reclamation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoixActivity.this, ReclamationActivity.class);
                startActivity(intent);
            }
        });
        commande.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoixActivity.this, Demmane_clientActivity.class);
                startActivity(intent);
            }
        });
        similation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoixActivity.this, SumilationActivity.class);
                startActivity(intent);
            }
        });
        vente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoixActivity.this, ChoixventeActivity.class);
                startActivity(intent);
            }
        });
        code_bare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoixActivity.this, ChoixcodebareActivity.class);
                startActivity(intent);
            }
        });
        inventaire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoixActivity.this, ChoixinventaireActivity.class);
                startActivity(intent);
            }
        });

        quanti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoixActivity.this, QuantiteActivity.class);
                startActivity(intent);
            }
        });
        confermation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChoixActivity.this, Confermation_livraisonActivity.class);
                startActivity(intent);
            }
        });
    }
}
