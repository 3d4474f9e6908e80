/*
 * Shows a list of rows, each a list of strings, in a RecyclerView item layout. Element 0 goes on a
 * button, and elements 1 and 2 go on two text views. Tapping the button opens InventaireActivity
 * with element 0 as "id" and the whole row as "array".
 */
package com.brivavan.patiencegs;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class adapter_inventaire extends RecyclerView.Adapter<adapter_inventaire.ViewHolder> {
    public Context mContext;
    /**
     * Each inner list needs at least three entries; fewer makes onBindViewHolder throw
     * IndexOutOfBoundsException.
     */
    public List<List<String>> mProduit;
    public adapter_inventaire(Context mContext, List<List<String>> mProduit){
        this.mContext = mContext;
        this.mProduit = mProduit;
    }
    @NonNull
    @Override
    public adapter_inventaire.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invent,parent,false);
        return new adapter_inventaire.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull adapter_inventaire.ViewHolder holder, int position) {
        // The row is captured by the click listener below, so each bind must set a new listener
        // for the row now shown.
        List<String> Produit = mProduit.get(position);
        holder.num.setText(Produit.get(0));
        holder.nom.setText(Produit.get(1));
        holder.dat.setText(Produit.get(2));

        // Replaced on every bind, so a recycled holder's button opens the row it currently
        // displays rather than an earlier one.
        holder.num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, InventaireActivity.class);
                intent.putExtra("id",Produit.get(0));
                // putStringArrayListExtra accepts only an ArrayList<String>, while the row may be
                // any List implementation, so it is copied first.
                ArrayList<String> listOfStrings = new ArrayList<>(Produit.size());
                listOfStrings.addAll(Produit);
                intent.putStringArrayListExtra("array",listOfStrings);
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProduit.size();
    }

    private void isLiked(String postid, ImageView imageView) {}

    private void panier(String postid, ImageView imageView) {}


    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView  imagegarantie,
                imagemarque,
                imagelivraison,
                save,
                like;
        public TextView nom;
        public Button num;
        public TextView dat;
        public RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // May be null if the item layout has no view with this id; nothing in this adapter
            // reads it.
            recyclerView =itemView.findViewById(R.id.recycler_evenement2);
            num = itemView.findViewById(R.id.num);
            nom = itemView.findViewById(R.id.nom);
            dat = itemView.findViewById(R.id.date);
        }
    }
}
