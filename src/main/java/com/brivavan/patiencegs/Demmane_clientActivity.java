/*
 * Records a customer request from a name, two phone numbers and a message. On click, with the
 * name, first phone and message filled in, it reads this year's counter from code_demande and
 * builds a request number from the counter, the year and the padded post number. It then writes
 * the new counter back, inserts the demande row and closes the screen; each step uses its own
 * connection.
 */
package com.brivavan.patiencegs;

import android.content.Context;
import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class Demmane_clientActivity extends AppCompatActivity {
private String ip;
private String basse;
String id_agent="";
EditText tel,tel2,nom,message;
Button button;

	String numposte;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EdgeToEdge.enable(this);
		setContentView(R.layout.activity_demmane_client);
		button=findViewById(R.id.button);
		tel=findViewById(R.id.tel);
		nom=findViewById(R.id.nom);	
		message=findViewById(R.id.message);
		tel2=findViewById(R.id.tel2);
		
	    try {
	    	
	    	//acces au server
	        SharedPreferences sp=getSharedPreferences("login",Context.MODE_PRIVATE);
		    // Server, database, agent and post number all come from the "login" preferences; each
		    // is null when absent.
		    ip=sp.getString("ip",null);
		     
		    SharedPreferences sp2=getSharedPreferences("login",Context.MODE_PRIVATE);
		    basse=sp2.getString("basse",null);
		    
		    SharedPreferences sp3=getSharedPreferences("login",Context.MODE_PRIVATE);
		    id_agent=sp3.getString("id_agent",null);
		    
		    SharedPreferences sp4=getSharedPreferences("login",Context.MODE_PRIVATE);
		    numposte=sp4.getString("numposte",null);

		}
		catch (Exception e1) {

	         
	   	}
	    
	 

	    button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				                   // The second phone is optional; the other three fields must be
				                   // non-empty.
				                   if (tel.getText().toString().length() != 0 && nom.getText().toString().length() != 0&& message.getText().toString().length() != 0) {

							//incrémenter le code de demande de 1
							Integer i=0;
							String url, user;
							url = "jdbc:postgresql://" + ip + ":5432/" + basse;
							Connection connection = null;
										try {
											user = "postgres";
											String password = "DB_PASSWORD";
											boolean premier=true;
											connection = DriverManager.getConnection(url, user, password);
											Statement st = connection.createStatement();
											int thisYear = Calendar.getInstance().get(Calendar.YEAR);
											String sql = "select inc from code_demande where code='" + String.valueOf(thisYear) + "';";

											ResultSet rs = st.executeQuery(sql);

											// The counter is stored as text and parsed through a
											// double, so "4" and "4.0" both give 5; premier stays
											// true when the year has no row yet.
											while (rs.next()) {
												premier=false;
												i=(int) Double.parseDouble(rs.getString("inc"))+1;

											}
											rs.close();
											st.close();
											connection.close();

						Toast.makeText(Demmane_clientActivity.this, String.valueOf(numposte), Toast.LENGTH_SHORT).show();
						// Left-pads the post number to four characters, so "7" becomes "0007";
						// four or more characters are kept as they are.
						if (numposte.length() == 0)
											numposte = "0000";
										else if (numposte.length() == 1)

											numposte="000"+numposte;
										else if (numposte.length() == 2)
											numposte="00"+numposte;
										else if (numposte.length() == 3)

											numposte="0"+numposte;



										String num;
										if (!premier) {
											// The counter is not padded, so the number's length
											// varies: counter 5 with post "0007" gives "5", then
											// the four year digits, then "0007".
											num=""+i+thisYear+numposte;
											connection = DriverManager.getConnection(url, user, password);
											st = connection.createStatement();
												String sql2 = "UPDATE code_demande " +
														"  SET  inc='"+i+"' WHERE code='"+thisYear+"';";
												st.execute(sql2);
												st.close();
												connection.close();

											} else {

											// The first request of a year takes counter 0 and
											// seeds the row with '0', so the next request gets 1.
											num="0"+thisYear+numposte;
											connection = DriverManager.getConnection(url, user, password);
													st = connection.createStatement();
													String sql2 = "INSERT INTO code_demande(code, inc) " +
              																" VALUES ('" + thisYear + "', '0');";
													st.execute(sql2);
													st.close();
													connection.close();
												}


								// importation dans la base
								connection = DriverManager.getConnection(url, user, password);
								// The date comes from the server clock; id_client, id_sto and
								// remarque are stored empty.
								PreparedStatement ps = connection.prepareStatement("INSERT INTO demande(id_dem, dat, nom, id_client, produit, id_sto, tel1, tel2, remarque) " +
										"    VALUES (?,CURRENT_TIMESTAMP,?,'',?,'',?,?,'');");
								ps.setString(1, num);
								ps.setString(2, nom.getText().toString());
								ps.setString(3, message.getText().toString());
								ps.setString(4, tel.getText().toString());
								ps.setString(5, tel2.getText().toString());
								ps.execute();
								ps.close();
								connection.close();

								// Closes the screen only after the insert succeeds; on failure the
								// toast shows and the form keeps its input.
								onBackPressed();


										} catch (Exception e) {
		        			Toast.makeText(Demmane_clientActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
		        			e.printStackTrace();

								 } finally {
									try { if (connection != null) connection.close(); } catch (Exception e) { }
								 }
			}
			
		}
	
	});	
	    
}
}
