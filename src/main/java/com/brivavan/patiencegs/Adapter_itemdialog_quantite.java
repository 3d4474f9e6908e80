/*
 * Displays a list of string rows in item_dialog_quantite cards, putting column 0 in the stock
 * field and column 1 in the qte field, with no click handling or state beyond the list passed in.
 */
package com.brivavan.patiencegs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class Adapter_itemdialog_quantite extends RecyclerView.Adapter<Adapter_itemdialog_quantite.ViewHolder> {
    public Context mContext;
    public List<List<String>> mProduit;
    public Adapter_itemdialog_quantite(Context mContext, List<List<String>> mProduit) {
        this.mContext = mContext;
        this.mProduit = mProduit;
    }

    @Override
    public Adapter_itemdialog_quantite.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_quantite, parent, false);
        return new Adapter_itemdialog_quantite.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adapter_itemdialog_quantite.ViewHolder holder, int position) {
        // Every row must hold at least two entries, or get throws IndexOutOfBoundsException; later
        // entries are ignored.
        final List<String> produit = mProduit.get(position);
        holder.stock.setText(produit.get(0));
        holder.qte.setText(produit.get(1));
    }


    private void isLiked(String postid, final ImageView imageView) {


    }

    private void panier(String postid, final ImageView imageView) {

    }
    @Override
    public int getItemCount() {
        // The count follows mProduit directly, so whoever changes that list must call a notify
        // method afterwards.
        return mProduit.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView stock;
        public TextView qte;

        public ViewHolder(View itemView) {
            super(itemView);
            stock = itemView.findViewById(R.id.stock);
            qte = itemView.findViewById(R.id.qte);

       }
    }
}
