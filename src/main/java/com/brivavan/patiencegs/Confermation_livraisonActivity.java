/*
 * Takes a delivery note code typed or scanned into one field. On Enter it stores the code under
 * "bonconfermation" in the "login" preferences, opens verifier_bondelivraisonctivity and clears
 * the field for the next code.
 */
package com.brivavan.patiencegs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

public class Confermation_livraisonActivity extends AppCompatActivity {

	EditText codee ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EdgeToEdge.enable(this);
		setContentView(R.layout.activity_confermation_livraison);

		codee = findViewById(R.id.code);
		codee.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
						(keyCode == KeyEvent.KEYCODE_ENTER)) {

					SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
					SharedPreferences.Editor Ed = sp.edit();
					Ed.putString("bonconfermation", codee.getText().toString());
					// commit writes synchronously, so the activity started next already finds the
					// code in the preferences.
					Ed.commit();

					Intent intent = new Intent(Confermation_livraisonActivity.this, verifier_bondelivraisonctivity.class);
					startActivity(intent);
					codee.setText("");



					return true;
				}
				return false;
			}
		});
	}
}
