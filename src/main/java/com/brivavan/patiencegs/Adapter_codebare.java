/*
 * Shows one list row per document, filled from a list of string columns: a number button, a name,
 * a date and a red or green validation badge. Tapping the number opens CodebareActivity with that
 * row. RecyclerView asks onCreateViewHolder for row views, and ViewHolder looks up their children
 * once. onBindViewHolder then fills those views for a position, and getItemCount limits positions
 * to the list's size. The list is held by reference, so changes the caller makes to it show once
 * the adapter is notified.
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

public class Adapter_codebare
                                    extends RecyclerView.Adapter<Adapter_codebare.ViewHolder>  {

    public Context mContext;
    public List<List<String>> mProduit;

    public Adapter_codebare(Context mContext, List<List<String>> mProduit){
        this.mContext = mContext;
        this.mProduit = mProduit;

    }

    @Override
    public Adapter_codebare.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still lets the layout's size parameters apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choix_vente, parent, false);

        return new Adapter_codebare.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Column 0 is the number, 1 the date, 2 the name and 4 the validation flag; a row with
        // fewer than five columns throws IndexOutOfBoundsException at the flag check.
        final List<String> produit = mProduit.get(position);

        viewHolder.num.setText(produit.get(0));
        viewHolder.nom.setText(produit.get(2));
        viewHolder.dat.setText(produit.get(1));

        // "0" in column 4 means the document is not validated yet
        if (produit.get(4).equals("0")){
            viewHolder.validation.setText("NON VALIDE");
            viewHolder.validation.setBackgroundColor(Color.RED);
            viewHolder.validation.setTextColor(Color.BLACK);
        }else{
            viewHolder.validation.setText("VALIDE");
            viewHolder.validation.setBackgroundColor(Color.GREEN);
            viewHolder.validation.setTextColor(Color.BLACK);
        }


      // A new listener is set on every bind, so a recycled view always opens the row it shows now,
      // captured in the final produit.
      viewHolder.num.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent(mContext, CodebareActivity.class);
               intent.putExtra("id",produit.get(0));
               // putStringArrayListExtra needs an ArrayList, so the row is copied into one; the
               // receiving activity gets column 0 twice, as "id" and as the first entry of
               // "array".
               ArrayList<String> listOfStrings = new ArrayList<String>(produit.size());
               listOfStrings.addAll(produit);
               intent.putStringArrayListExtra("array",listOfStrings);
               view.getContext().startActivity(intent);

           }
       });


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
        public Button num;
        public TextView nom;
        public TextView dat;
        public Button validation;

        /**
         * Child views are found once per holder and reused on every later bind of that holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            recyclerView=itemView.findViewById(R.id.recycler_evenement2) ;
            num=itemView.findViewById(R.id.num) ;
            nom=itemView.findViewById(R.id.nom) ;
            dat=itemView.findViewById(R.id.date) ;
            validation=itemView.findViewById(R.id.validation) ;

        }
    }
}
