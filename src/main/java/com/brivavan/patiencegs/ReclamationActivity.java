/*
 * Collects a complaint's phone, name and message and, when all three are filled in, stores them as
 * a new row in the sav table of a PostgreSQL database. The database host and name come from the
 * login preferences. The row id is built from a yearly counter in codesav, which is read and then
 * updated or created. That counter is joined with the current year and the agent's post number
 * padded to four digits. Each database step opens and closes its own connection, and the screen
 * closes once the insert succeeds.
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
import java.sql.Types;

public class ReclamationActivity extends AppCompatActivity
{
    Button button;
    EditText tel,nom,message;
    /**
     * Server host and database name, read once in onCreate and used to build the JDBC URL on every
     * click.
     */
    private String ip,basse;
    /**
     * numposte is padded in place on each click, so a later click pads an already padded value,
     * which leaves four-digit values unchanged.
     */
    String id_agent="",numposte;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_reclamation);
        button=findViewById(R.id.button);
        tel=findViewById(R.id.tel);
        nom=findViewById(R.id.nom);
        message=findViewById(R.id.message);
        try
        {
            // All four values come from the same login preferences file, with null for an absent
            // key; any failure here is swallowed so the screen still opens.
            SharedPreferences sp = getSharedPreferences("login", Context.MODE_PRIVATE);
            ip = sp.getString("ip", null);
            sp = getSharedPreferences("login", Context.MODE_PRIVATE);
            basse = sp.getString("basse", null);

            sp = getSharedPreferences("login", Context.MODE_PRIVATE);
            id_agent = sp.getString("id_agent", null);

              numposte=getSharedPreferences("login",MODE_PRIVATE).getString("numposte",null);

        }
        catch (Exception e)
        {

        }


        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // A click with any of the three fields empty does nothing.
                if(tel.getText().toString().length()!=0 && nom.getText().toString().length()!=0 && message.getText().toString().length()!=0 )
                {

                    // i will hold the next counter value, and premier stays true until a codesav
                    // row for the current year is found.
                    Integer i= 0;
                    boolean premier=true;String url="jdbc:postgresql://" + ip + ":5432/" + basse;
                    Connection connection = null;
                    try
                    {


                        String user = "postgres";
                        String password = "YOUR_DB_PASSWORD";

                        connection = DriverManager.getConnection(url, user, password);
                        Statement st = connection.createStatement();
                        ResultSet rs;

                        int thisYear = Calendar.getInstance().get(Calendar.YEAR);

                        String sql="select inc from codesav where code='"+thisYear+"';";
                        rs=st.executeQuery(sql);
                        while (rs.next())
                        {
                            // inc is parsed as a decimal and truncated, so a stored 4 or 4.0 gives
                            // i = 5; with several matching rows the last one read wins.
                            i= (int)(Double.parseDouble(rs.getString("inc").toString())) + 1;
                            premier=false;
                        }
                        rs.close();
                        st.close();
                        connection.close();
                        Toast.makeText(ReclamationActivity.this,String.valueOf(numposte),Toast.LENGTH_SHORT).show();

                        // pad the post number to four digits
                        if(numposte.length()==0)
                        {
                            numposte="0000";

                        }
                        else if(numposte.length()==1)
                        {
                            // A one-digit post such as 7 becomes 0007; posts of four or more
                            // digits are kept as they are.
                            numposte="000"+numposte;

                        }
                        else if(numposte.length()==2)
                        {
                            numposte="00"+numposte;

                        }
                        else if(numposte.length()==3)
                        {
                            numposte="0"+numposte;

                        }

                        String num="";
                        if(premier==false)
                        {
                            connection = DriverManager.getConnection(url, user, password);
                            st = connection.createStatement();
                            // Writes the incremented value back so the next complaint of the same
                            // year reads it and takes the following number.
                            String sql1 = "UPDATE codesav   SET  inc='" + i + "' WHERE code='" + thisYear + "';";
                            st.execute(sql1);
                            st.close();
                            connection.close();

                            // The id concatenates counter, four-digit year and padded post, so
                            // counter 5 and post 0007 give 5, then the year, then 0007.
                            num=""+i+thisYear+numposte;
                        }
                        else
                        {
                             connection = DriverManager.getConnection(url, user, password);
                            st = connection.createStatement();
                            // No counter exists yet for this year, so one is created at 0 and this
                            // complaint takes 0 as its prefix; the next complaint reads 0 and gets
                            // 1.
                            String sql1 = "INSERT INTO codesav(code, inc) " +
                                    " VALUES ('" + thisYear + "', '0');";

                            st.execute(sql1);
                            st.close();
                            connection.close();
                             num="0"+thisYear+numposte;



                        }

                        connection = DriverManager.getConnection(url, user, password);
                        // validation starts at '0' and both dates take the server's current time;
                        // the id and agent are written into the text while the three typed-in
                        // fields are bound as parameters.
                        String sql1 = "INSERT INTO sav(" +
                                " id_sav  ," +
                                "dat," +
                                "nom," +
                                "tel  ," +
                                "remarque," +
                                "validation," +
                                "dat_reparation," +
                                "id_agent_dem   " +
                                " ) " +
                                "   VALUES ('" +
                                num + "'," +
                                "CURRENT_TIMESTAMP," +
                                "?," +
                                "?," +
                                "?," +
                                "'0'," +
                                "CURRENT_TIMESTAMP,"
                                +"'"+ id_agent +"');";

                        PreparedStatement ps = connection.prepareStatement(sql1);
                        // untyped parameters let the server infer the column types, as with quoted literals
                        ps.setObject(1, nom.getText().toString(), Types.OTHER);
                        ps.setObject(2, tel.getText().toString(), Types.OTHER);
                        ps.setObject(3, message.getText().toString(), Types.OTHER);
                        ps.execute();
                        ps.close();
                        connection.close();
                        // Leaves the screen only after the insert has gone through.
                        onBackPressed();
                    }
                    catch (Exception e)
                    {
                        // Any failure stops the remaining steps, shows the exception message and
                        // keeps the screen open with its input.
                        Toast.makeText(ReclamationActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    finally
                    {
                        // Closes the connection opened last if one is still held, ignoring any
                        // error from the close.
                        try { if (connection != null) connection.close(); } catch (Exception e) { }
                    }

                }

            }
        });
    }
}
