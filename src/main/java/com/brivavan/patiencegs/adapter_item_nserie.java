/*
 * Shows one row per serial number and colours it by whether the received stock holds it, with a
 * button that reverses that serial's delivery record. Each bind reads the server address, database
 * name and agent id from the "login" preferences into fields, queries reception_stock_codebare by
 * the row's first string and sets the text colour. The delete button opens a two-choice dialog;
 * the first choice calls confermei_serie, which updates confermation_livrer with the agent id
 * stored by the latest bind, and only on success is the row dropped from mProduit. Every row list
 * must hold at least four strings, read by index.
 */
package com.brivavan.patiencegs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.List;

public class adapter_item_nserie extends RecyclerView.Adapter<adapter_item_nserie.ViewHolder> {
    public adapter_item_nserie adapter_item_nserie2;
 private List<List<String>> postLists;
    public Context mContext;
    public List<List<String>> mProduit;
    /**
     * Both fields are rewritten on every bind and read later by confermei_serie, so they always
     * hold the values from the most recent bind.
     */
    private String ip;
    private String basse;
    /**
     * Starts empty but becomes null after a bind if the preference is missing, and that null is
     * then sent as the agent id.
     */
    String id_agent    ="";
    public double nbr_serie=0;
    /**
     * Keeps the caller's list reference, so the removals done in the dialog change that same list.
     */
    public adapter_item_nserie(Context mContext , List<List<String>> mProduit ){this.mContext=mContext;this.mProduit =mProduit;}

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_nserie, parent , false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Index 0 is the serial number, 1 the id_sto, 2 the id_fac and 3 the id_achat value passed
        // to confermei_serie.
        List<String >produit = mProduit.get(position);
    try{
        SharedPreferences prefs = mContext.getSharedPreferences("login", Context.MODE_PRIVATE);
        ip=prefs.getString("ip",null);
        SharedPreferences sp1=mContext.getSharedPreferences("login", Context.MODE_PRIVATE);
        basse=sp1.getString("basse",null);
        // The empty catch leaves ip and basse as they were, null on a first bind, and the URL then
        // contains the text "null".
        id_agent=mContext.getSharedPreferences("login", Context.MODE_PRIVATE).getString("id_agent",null);}catch (Exception e){}
        viewHolder.nserie.setText(produit.get(0));
        String url = "jdbc:postgresql://" + ip + ":5432/" + basse+"";
        String user = "postgres";
        String password = "CHANGE_ME_DB_PASSWORD";
        Connection connection = null;
        try { connection = DriverManager.getConnection(url, user, password);
            String sql = "SELECT * FROM reception_stock_codebare where id_sto=? ;";
            PreparedStatement st = connection.prepareStatement(sql);
            // Types.OTHER sends the string untyped, so the server converts it to the column's
            // type.
            st.setObject(1, produit.get(0), Types.OTHER);
            // Red is set before the loop, so zero matching rows stay red while one or more turn
            // the text green.
            ResultSet rs = st.executeQuery();   viewHolder.nserie.setTextColor(Color.RED);
            // green when the serial number exists in the received stock
            while(rs.next()){viewHolder.nserie.setTextColor(Color.GREEN);}
            // The finally block closes the connection again, and closing a closed JDBC connection
            // has no effect.
            rs.close();  st.close();connection.close();
        } catch (Exception e) {
            // When the connection fails, setTextColor is never reached and the recycled view keeps
            // the colour of its previous row.
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            try { if (connection != null) connection.close(); } catch (Exception e) { }
        }

        viewHolder.sup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is the confirm choice, which the check i == 0 relies on.
                final CharSequence[] options = {"متأكد", "إلغاء"};
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("هل انت متأكد من حذف الرقم التسلسلي للمنتوج");
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // the row goes only once the server has taken the removal
                        if (i == 0 && confermei_serie(produit.get(2),produit.get(1),produit.get(3),produit.get(0))) {
                            // يحصل الـ RecyclerView على موقع العنصر الحالي لمعالجته
                            int positionDynamique = viewHolder.getAdapterPosition();

                            // The position is read at click time because earlier removals shift
                            // rows; NO_POSITION means the holder is no longer bound.
                            if (positionDynamique != RecyclerView.NO_POSITION) {
                                // قم بإزالة العنصر من قائمة العناصر الحقيقية
                                mProduit.remove(positionDynamique);

                                // قم بإعلام RecyclerView بإزالة العنصر من واجهة المستخدم
                               notifyItemRemoved(positionDynamique);
                                // Rebinding the rows after the removed one runs the database query
                                // again for each of them.
                                notifyItemRangeChanged(positionDynamique,
                                        mProduit.size());

                            } }
                    }
                }); builder.show();
            }
        });


    }
    /**
     * Returns true once the update runs, even when no row matches, and false with a toast on any
     * exception; the caller passes the row's indices 2, 1, 3, 0 in that order.
     */
    private boolean confermei_serie(String id_fac,String id_sto,String id_achat,String nserie){
        String url = "jdbc:postgresql://" + ip + ":5432/" +basse+ "";
        String user = "postgres";
        String password = "CHANGE_ME_DB_PASSWORD";
        Connection connection = null;
        try {
            connection = DriverManager.getConnection(url, user, password);
            // All five keys must match, and the delivery time comes from the server clock.
            String sql="UPDATE confermation_livrer SET cloud='0',livrer='n',id_agent_livraison=?,datelivrer=CURRENT_TIMESTAMP WHERE nserie=? and  id_sto=? and id_fac_ach=? and id_achat=?;";
            PreparedStatement st = connection.prepareStatement(sql);
            st.setObject(1, id_agent, Types.OTHER);
            st.setObject(2, nserie, Types.OTHER);
            st.setObject(3, id_sto, Types.OTHER);
            st.setObject(4, id_fac, Types.OTHER);
            st.setObject(5, id_achat, Types.OTHER);
            st.execute();
            st.close();
            connection.close();
            return true;
        }catch (Exception e){e.printStackTrace();
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            return false;
        } finally {
            try { if (connection != null) connection.close(); } catch (Exception e) { }
        }

    }@Override
    public int getItemCount() {
       // Removals from mProduit shrink this count, keeping it in step with notifyItemRemoved.
       return mProduit.size();}

    private void isLiked(String postid, ImageView imageView){
    }

    private void panier(String postid , ImageView imageView){
    }

    /**
     * Looks up the text and delete views once per inflated row, and bind calls reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nserie ;
        ImageView  sup;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nserie =itemView.findViewById(R.id.nserie);
            sup=itemView.findViewById(R.id.sup);

           }
    }


}
