/*
 * Lists sales as cards built from string rows: column 0 is the sale number shown on a button, 1
 * the date, 2 a name and 4 a validation flag. Tapping the number opens Vente_stockActivity,
 * passing the number as "id" and the whole row as "array", so the next screen receives the same
 * column layout. The adapter only reads mProduit and keeps no other state.
 */
package com.brivavan.patiencegs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_vente extends RecyclerView.Adapter<Adapter_vente.ViewHolder> {
    public Context mContext;
    public List<List<String>> mProduit;
    public Adapter_vente(Context mContext, List<List<String>> mProduit) {
        this.mContext = mContext;
        this.mProduit = mProduit;
    }

    @Override
    public Adapter_vente.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choix_vente, parent, false);
        return new Adapter_vente.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adapter_vente.ViewHolder holder, int position) {
        final List<String> produit = mProduit.get(position);
        holder.num.setText(produit.get(0));
        holder.nom.setText(produit.get(2));
        holder.dat.setText(produit.get(1));
        // Only the exact string "0" counts as not validated; any other value, such as "1" or "2",
        // shows VALIDE on green.
        if(produit.get(4).equals("0")){
            holder.validation.setText("NON VALIDE");
            holder.validation.setBackgroundColor(Color.RED);
            holder.validation.setTextColor(Color.BLACK);
        }else{
            holder.validation.setText("VALIDE");
            holder.validation.setBackgroundColor(Color.GREEN);
            holder.validation.setTextColor(Color.BLACK);
        }

        holder.num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, Vente_stockActivity.class);
                intent.putExtra("id",produit.get(0));
                // The row is copied into an ArrayList because putStringArrayListExtra accepts only
                // that type; changes to the copy don't reach mProduit.
                ArrayList<String> listOfStrings = new ArrayList<>( produit.size());;
                listOfStrings.addAll(produit);
                // Add the ArrayList to the Intent as an extra
                intent.putStringArrayListExtra("array", listOfStrings);
                // Started from the tapped view's context, the one the list hosting the card runs
                // in.
                v.getContext().startActivity(intent);
            }
        });

    }


    private void isLiked(String postid, final ImageView imageView) {


    }

    private void panier(String postid, final ImageView imageView) {

    }
    @Override
    public int getItemCount() {
        return mProduit.size();
    }

    /**
     * Only the views looked up below are assigned; the remaining fields stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public Button num;
        public TextView nom;
        public TextView dat;
        public Button validation;
        public  ImageView like,save,imagemarque,imagelivraison,imagegarantie;
        public RecyclerView recyclerView;
        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_evenement2);
            num = itemView.findViewById(R.id.num);
            nom  = itemView.findViewById(R.id.nom);
            dat = itemView.findViewById(R.id.date);
            validation = itemView.findViewById(R.id.validation);

            }
    }
}
