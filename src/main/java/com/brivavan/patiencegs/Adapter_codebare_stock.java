/*
 * Shows stock lines for CodebareActivity, one row per list entry, with text taken from columns 1,
 * 2, 3 and 5 of a list of string columns. onCreateViewHolder inflates the row and also finds the
 * hosting activity's qua field into mqte, which requires the RecyclerView's context to be a
 * CodebareActivity. onBindViewHolder fills the row views and reloads the ip and basse settings
 * from the "login" preferences on every call. The list is held by reference, and getItemCount
 * follows its current size.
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

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_codebare_stock
                                    extends RecyclerView.Adapter<Adapter_codebare_stock.ViewHolder>  {

    public Context mContext;
    public List<List<String>> mProduit;
    double mnbr_moiss;
    /**
     * ip and basse are shared by all rows and overwritten on each bind; changequa keeps column 0
     * of the most recently bound row, not of any particular row on screen.
     */
    private String  ip,basse,changequa;
    private List<List<String>> quantites = new ArrayList<>();


    private RecyclerView recyclerViewdialog;
    Context context;
    View rootView;
    TextView mqte;

    Adapter_itemdialog_quantite adapter_itemdialog_quantite;

    /**
     * The list is stored as given, not copied, so the caller and the adapter see the same rows.
     */
    public Adapter_codebare_stock(Context mContext, List<List<String>> mProduit, double mnbr_moiss){
        this.mContext = mContext;
        this.mProduit = mProduit;
    try {

            this.mnbr_moiss = mnbr_moiss;

    } catch(Exception e) {
    }
    }

    @Override
    public Adapter_codebare_stock.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_codebare, parent, false);

        // context is overwritten by each new holder; the cast below throws ClassCastException
        // unless it is a CodebareActivity.
        context=parent.getContext();
        // total quantity field of the hosting activity
        rootView=((CodebareActivity)context).getWindow().getDecorView().findViewById(android.R.id.content);
        // mqte is the activity's own R.id.qua view, separate from the qua field each row finds in
        // ViewHolder.
        mqte=rootView.findViewById(R.id.qua) ;

        return new Adapter_codebare_stock.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adapter_codebare_stock.ViewHolder viewHolder, final int position) {
        // Column 1 goes to des, 2 to dat, 3 to the editable quantity and 5 to id_sto, so every row
        // needs at least six columns.
        final List<String> produit = mProduit.get(position);

        changequa=produit.get(0);

        viewHolder.des.setText(produit.get(1));
        viewHolder.dat.setText(produit.get(2));
        viewHolder.qua.setText(produit.get(3));
        viewHolder.id_sto.setText(produit.get(5));

        try {
            // A missing key yields null; if reading throws, the catch leaves any field not yet
            // assigned with its previous value.
            ip=mContext.getSharedPreferences("login",Context.MODE_PRIVATE).getString("ip",null);
            basse=mContext.getSharedPreferences("login",Context.MODE_PRIVATE).getString("basse",null);

        } catch(Exception e) {
        }



    }


    private void updatequa(String qu,String dat,String id_stock)
                                            {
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
        public TextView quaexiste;
        public TextView id_sto;
        public Button moi;
        public Button plus;
        public EditText qua;
        public Button clos;
        public TextView des;
        public TextView dat;
        public TextView prix;
        public TextView prixfac;
        public TextView somme;
        public Button plus50;
        public Button plus100;

        /**
         * Each view is looked up once per holder; an id absent from item_codebare leaves its field
         * null.
         */
        public ViewHolder(View itemView) {
            super(itemView);



            recyclerView=itemView.findViewById(R.id.recycler_evenement2) ;
            prixfac=itemView.findViewById(R.id.prixfac) ;
            plus=itemView.findViewById(R.id.plus) ;
            moi=itemView.findViewById(R.id.moi) ;
            id_sto=itemView.findViewById(R.id.id_sto) ;

            quaexiste=itemView.findViewById(R.id.quaexiste) ;
            clos=itemView.findViewById(R.id.clos) ;

            des=itemView.findViewById(R.id.des) ;
            dat=itemView.findViewById(R.id.dat) ;
            qua=itemView.findViewById(R.id.qua) ;

            prix=itemView.findViewById(R.id.prix) ;
            plus50=itemView.findViewById(R.id.plus50) ;
            plus100=itemView.findViewById(R.id.plus100) ;


        }
    }
}
