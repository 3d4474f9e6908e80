/*
 * Lists the lines of one inventory for InventaireActivity and lets the user change each line's
 * counted quantity in a PostgreSQL database. A button tap reads the row's quantity field and
 * either sets it to zero or adds 1, 10, 50 or 100. The new value is shown, stored with updatequa
 * and written into column 3 of the row list. Then quan is summed over the inventory's id to
 * refresh the activity's total field mqte. The connection uses ip and basse, read from the "login"
 * preferences during binding, so these are set before any button of a bound row can be tapped.
 */
package com.brivavan.patiencegs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.List;

public class Adapter_inve_stock
                                    extends RecyclerView.Adapter<Adapter_inve_stock.ViewHolder>  {

    public Context mContext;
    /**
     * mProduit is the caller's own list; the click handlers change its rows in place, so the
     * caller sees the new quantities.
     */
    public List<List<String>> mProduit;
    /**
     * ip and basse are shared by every row and overwritten on each bind; all handlers and
     * updatequa build their URL from them.
     */
    private String  ip,basse,changequa;


    Context context;
    View rootView;
    /**
     * The activity's total quantity view, found when a holder is created and written by every
     * button's sum query.
     */
    TextView mqte;

    public Adapter_inve_stock(Context mContext, List<List<String>> mProduit){
        this.mContext = mContext;
        this.mProduit = mProduit;

    }

    @Override
    public Adapter_inve_stock.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_stockinvent, parent, false);

        // The parent's context must be an InventaireActivity, otherwise the cast on the next
        // statement throws ClassCastException.
        context=parent.getContext();
        // total quantity field of the hosting activity
        rootView=((InventaireActivity)context).getWindow().getDecorView().findViewById(android.R.id.content);
        mqte=rootView.findViewById(R.id.qua) ;

        return new Adapter_inve_stock.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adapter_inve_stock.ViewHolder viewHolder, final int position) {
        // Columns used: 1 des, 2 dat, 3 quantity, 4 inventory id for the total query, 5 stock id;
        // a row shorter than six throws IndexOutOfBoundsException.
        final List<String> produit = mProduit.get(position);

        viewHolder.des.setText(produit.get(1));
        viewHolder.dat.setText(produit.get(2));
        viewHolder.qua.setText(produit.get(3));
        viewHolder.id_sto.setText(produit.get(5));


        try {
            // A missing key leaves null, which the handlers put into the URL as host or database
            // name, so connecting fails and the toast shows the error.
            ip=mContext.getSharedPreferences("login",Context.MODE_PRIVATE).getString("ip",null);
            basse=mContext.getSharedPreferences("login",Context.MODE_PRIVATE).getString("basse",null);

        } catch(Exception e) {
        }

        // Listeners are set anew on each bind; they take the inventory id from the captured
        // produit but read quantity, date and stock id from the views at tap time.
        viewHolder.clos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the line's position now: a line added above it since it was bound moves it
                int posi = viewHolder.getAdapterPosition();
                // clos always stores zero, whatever the field held, so no parsing is needed and
                // nothing can stop it before the update.
                String qu="0";
                viewHolder.qua.setText(qu);
                // updatequa shows its own toast and returns normally even on failure, so the list
                // edit and the total query below run either way.
                updatequa(qu,viewHolder.dat.getText().toString(),viewHolder.id_sto.getText().toString());

                // change quan
                List<String> stringList=mProduit.get(posi);
                // stringList is the list's own entry, so set already changes mProduit; removing
                // and re-adding it at posi keeps order and size unchanged.
                stringList.set(3,qu);
                mProduit.remove(posi);
                mProduit.add(posi, stringList);

                // Port 5432 is fixed; host and database name come from the preferences read at
                // bind time.
                String url = "jdbc:postgresql://"+ip+":5432/"+basse;
                String user = "postgres";
                String password = "YOUR_DB_PASSWORD";
                //...Recherche qte total...

                try (Connection connection = DriverManager.getConnection(url, user, password)) {

                    // sum(quan) always yields exactly one row, NULL when no line has that id_inv,
                    // so the loop sets mqte once.
                    String sql="SELECT  sum(quan) as sum FROM inve_stock where  id_inv=?" ;
                    PreparedStatement st = connection.prepareStatement(sql);
                    // Column 4 is sent untyped so the server casts it to the type of id_inv.
                    st.setObject(1, produit.get(4), Types.OTHER);
                    ResultSet rs = st.executeQuery();
                    while (rs.next()) {
                        mqte.setText(rs.getString("sum"));
                    }
                    rs.close();
                    st.close();
                    // The try-with-resources also closes the connection; closing an already closed
                    // JDBC connection has no effect.
                    connection.close();



                } catch (Exception e) {
                    // Any failure, from connecting to reading the sum, leaves mqte unchanged and
                    // only shows the message.
                    Toast.makeText(mContext,e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();

                }
            }
        });

        // plus adds 10: a field holding "25" becomes "35"; parseInt also rejects numbers outside
        // int range, so nothing changes for those.
        viewHolder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int posi = viewHolder.getAdapterPosition();
                String qu= viewHolder.qua.getText().toString()  ;
                // a quantity that isn't a whole number is reported and nothing is stored
                try { qu=String.valueOf(Integer.parseInt(qu)+10); }
                catch (NumberFormatException e) { Toast.makeText(mContext,e.getMessage(), Toast.LENGTH_SHORT).show(); return; }
                // The field is written before the database update, so the row shows the new value
                // even if storing it fails.
                viewHolder.qua.setText(qu);
                updatequa(qu,viewHolder.dat.getText().toString(),viewHolder.id_sto.getText().toString());

                // change quan
                List<String> stringList=mProduit.get(posi);
                stringList.set(3,qu);
                mProduit.remove(posi);
                mProduit.add(posi, stringList);

                String url = "jdbc:postgresql://"+ip+":5432/"+basse;
                String user = "postgres";
                String password = "YOUR_DB_PASSWORD";
                //...Recherche qte total...

                try (Connection connection = DriverManager.getConnection(url, user, password)) {

                    String sql="SELECT  sum(quan) as sum FROM inve_stock where  id_inv=?" ;
                    PreparedStatement st = connection.prepareStatement(sql);
                    st.setObject(1, produit.get(4), Types.OTHER);
                    ResultSet rs = st.executeQuery();
                    while (rs.next()) {
                        mqte.setText(rs.getString("sum"));
                    }
                    rs.close();
                    st.close();
                    connection.close();



                } catch (Exception e) {
                    Toast.makeText(mContext,e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();

                }
            }
        });

        // plus50 runs the same steps with a step of 50: "25" becomes "75".
        viewHolder.plus50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int posi = viewHolder.getAdapterPosition();
                String qu= viewHolder.qua.getText().toString()  ;
                // parseInt accepts a leading minus sign, so "-60" becomes "-10".
                try { qu=String.valueOf(Integer.parseInt(qu)+50); }
                catch (NumberFormatException e) { Toast.makeText(mContext,e.getMessage(), Toast.LENGTH_SHORT).show(); return; }
                viewHolder.qua.setText(qu);
                updatequa(qu,viewHolder.dat.getText().toString(),viewHolder.id_sto.getText().toString());
                // change quan
                List<String> stringList=mProduit.get(posi);
                stringList.set(3,qu);
                mProduit.remove(posi);
                mProduit.add(posi, stringList);

                String url = "jdbc:postgresql://"+ip+":5432/"+basse;
                String user = "postgres";
                String password = "YOUR_DB_PASSWORD";
                //...Recherche qte total...

                try (Connection connection = DriverManager.getConnection(url, user, password)) {

                    String sql="SELECT  sum(quan) as sum FROM inve_stock where  id_inv=?" ;
                    PreparedStatement st = connection.prepareStatement(sql);
                    st.setObject(1, produit.get(4), Types.OTHER);
                    ResultSet rs = st.executeQuery();
                    while (rs.next()) {
                        mqte.setText(rs.getString("sum"));
                    }
                    rs.close();
                    st.close();
                    connection.close();



                } catch (Exception e) {
                    Toast.makeText(mContext,e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();

                }
            }
        });

        // plus100 adds 100 the same way: "25" becomes "125"; a value above 2147483547 wraps to a
        // negative number because int addition overflows without error.
        viewHolder.plus100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int posi = viewHolder.getAdapterPosition();
                String qu= viewHolder.qua.getText().toString()  ;
                try { qu=String.valueOf(Integer.parseInt(qu)+100); }
                catch (NumberFormatException e) { Toast.makeText(mContext,e.getMessage(), Toast.LENGTH_SHORT).show(); return; }
                viewHolder.qua.setText(qu);
                updatequa(qu,viewHolder.dat.getText().toString(),viewHolder.id_sto.getText().toString());
                // change quan
                List<String> stringList=mProduit.get(posi);
                stringList.set(3,qu);
                mProduit.remove(posi);
                mProduit.add(posi, stringList);

                String url = "jdbc:postgresql://"+ip+":5432/"+basse;
                String user = "postgres";
                String password = "YOUR_DB_PASSWORD";
                //...Recherche qte total...

                try (Connection connection = DriverManager.getConnection(url, user, password)) {

                    String sql="SELECT  sum(quan) as sum FROM inve_stock where  id_inv=?" ;
                    PreparedStatement st = connection.prepareStatement(sql);
                    st.setObject(1, produit.get(4), Types.OTHER);
                    ResultSet rs = st.executeQuery();
                    while (rs.next()) {
                        mqte.setText(rs.getString("sum"));
                    }
                    rs.close();
                    st.close();
                    connection.close();



                } catch (Exception e) {
                    Toast.makeText(mContext,e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();

                }
            }
        });

        // moi adds 1: "25" becomes "26", then follows the same steps as the other buttons.
        viewHolder.moi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int posi = viewHolder.getAdapterPosition();
                String  qu= viewHolder.qua.getText().toString()  ;
                try { qu=String.valueOf(Integer.parseInt(qu)+1); }
                catch (NumberFormatException e) { Toast.makeText(mContext,e.getMessage(), Toast.LENGTH_SHORT).show(); return; }
                viewHolder.qua.setText(qu);
                updatequa(qu,viewHolder.dat.getText().toString(),viewHolder.id_sto.getText().toString());
                // change quan
                List<String> stringList=mProduit.get(posi);
                stringList.set(3,qu);
                mProduit.remove(posi);
                mProduit.add(posi, stringList);

                String url = "jdbc:postgresql://"+ip+":5432/"+basse;
                String user = "postgres";
                String password = "YOUR_DB_PASSWORD";
                //...Recherche qte total...

                try (Connection connection = DriverManager.getConnection(url, user, password)) {

                    String sql="SELECT  sum(quan) as sum FROM inve_stock where  id_inv=?" ;
                    PreparedStatement st = connection.prepareStatement(sql);
                    st.setObject(1, produit.get(4), Types.OTHER);
                    ResultSet rs = st.executeQuery();
                    while (rs.next()) {
                        mqte.setText(rs.getString("sum"));
                    }
                    rs.close();
                    st.close();
                    connection.close();



                } catch (Exception e) {
                    Toast.makeText(mContext,e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();

                }
            }
        });



    }


    /**
     * Writes the quantity to the inve_stock line matched by date, stock id and the id parameter,
     * opening its own connection apart from the one the caller opens for the total.
     */
    private void updatequa(String qu,String dat,String id_stock)
                                            {

        String url = "jdbc:postgresql://"+ip+":5432/"+basse;
        String user = "postgres";
        String password = "YOUR_DB_PASSWORD";

        try (Connection connection = DriverManager.getConnection(url, user, password)) {


            // cloud is set to '0' on every change, whatever it held before.
            String sql="update  inve_stock Set quan=?,cloud='0' where dat=? and id=?  and id_stock=?";
            PreparedStatement st = connection.prepareStatement(sql);
            // untyped parameters, so the server converts them like quoted literals
            st.setObject(1, qu, Types.OTHER);
            st.setObject(2, dat, Types.OTHER);
            st.setObject(3, basse, Types.OTHER);
            st.setObject(4, id_stock, Types.OTHER);
            // The matched row count isn't checked, so when no line matches nothing changes and the
            // success toast still shows.
            st.execute();
            st.close();
            connection.close();

            Toast.makeText(mContext,"La quantit\u00e9 modifi\u00e9", Toast.LENGTH_SHORT).show();



        } catch (Exception e) {
            // Errors are shown and swallowed here, so the caller cannot tell success from failure.
            Toast.makeText(mContext,e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();

        }
    }

    private void isLiked(String postid, final ImageView imageView){
    }

    private void panier(String postid, final ImageView imageView){
    }

    @Override
    public int getItemCount() {
        return mProduit.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView imagemarque,imagelivraison,imagegarantie,like,save;
        public RecyclerView recyclerView;
        public TextView id_sto;
        public Button moi;
        public Button plus;
        public EditText qua;
        public Button clos;
        public TextView des;
        public TextView dat;
        public Button plus50;
        public Button plus100;

        /**
         * Views are found once per holder; an id missing from item_stockinvent leaves its field
         * null, and onBindViewHolder then throws NullPointerException using it.
         */
        public ViewHolder(View itemView) {
            super(itemView);


            recyclerView=itemView.findViewById(R.id.recycler_evenement2) ;
            plus=itemView.findViewById(R.id.plus) ;
            moi=itemView.findViewById(R.id.moi) ;
            id_sto=itemView.findViewById(R.id.id_sto) ;

            clos=itemView.findViewById(R.id.clos) ;

            des=itemView.findViewById(R.id.des) ;
            dat=itemView.findViewById(R.id.dat) ;
            qua=itemView.findViewById(R.id.qua) ;
            plus50=itemView.findViewById(R.id.plus50) ;
            plus100=itemView.findViewById(R.id.plus100) ;


        }
    }
}
