/*
 * Shows a list of client records in a RecyclerView, one row per record, where each record is a
 * list of strings read by fixed position. For each row, binding shows the client details, computes
 * a remaining-amount figure, and runs a series of eligibility checks. Each failing check adds a
 * line to a message and hides the confirm button. Tapping confirm copies every field into the
 * "client" shared preferences and then calls onBackPressed on the context, so the context must be
 * an Activity.
 */
package com.brivavan.patiencegs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class Adapter_item_client extends RecyclerView.Adapter<Adapter_item_client.ViewHolder> {

    public Context mContext;
    /**
     * Each inner list is one client. Positions 0 to 7 are shown directly, and 8 to 23 feed the
     * checks and the saved preferences, so a record needs at least 24 entries for the confirm
     * click to finish.
     */
    public List<List<String>> mProduit;


    /**
     * The context serves three purposes: inflating rows, opening preferences, and being cast to
     * Activity when confirm is tapped.
     */
    public Adapter_item_client(Context mContext, List<List<String>> mProduit) {
        this.mContext = mContext;
        this.mProduit = mProduit;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_client, parent, false);

        return new Adapter_item_client.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {

        // This is final so the click listener below can capture the record of this row.
        final List<String> produit = mProduit.get(position);
        viewHolder.nom.setText(produit.get(0));
        viewHolder.tel.setText("Tel "+produit.get(1));
        viewHolder.adresse.setText("Adr "+produit.get(2));
        viewHolder.ne.setText("Né "+produit.get(3));
        viewHolder.nidentite.setText("N°id "+produit.get(4));
        viewHolder.ccp.setText("CCP "+produit.get(5));
        viewHolder.credit.setText("Credit "+produit.get(6)+"DA");

        // Each value stays 0 when its field is missing or not numeric, because the matching catch
        // ignores the error.
        double seuil = 0;double nbr_dossier_fin = 0;double parmois=0;
        try {
             parmois = Double.parseDouble(produit.get(11));
        }catch (Exception e){}
        try {
            seuil = Double.parseDouble(produit.get(19));
        }catch (Exception e){}
        try {
            nbr_dossier_fin = Double.parseDouble(produit.get(9));
        }catch (Exception e){}

        // 50% of the threshold without finished files, 70% otherwise, minus the monthly amount
        if (nbr_dossier_fin==0){
            // With seuil 40000 and parmois 5000, this gives 20000 - 5000 = 15000, shown as
            // "15000.00/5000.00/40000.00". The branch below gives 28000 - 5000 = 23000.
            // String.format uses the default locale, so the decimal separator may differ.
            double reste = ((seuil*50) / 100)-parmois;
            viewHolder.mpm.setText(""+String.format("%.2f",reste)+"/"+String.format("%.2f",parmois)+"/"+String.format("%.2f",seuil)+"");
        }else {
            double reste = ((seuil*70) / 100)-parmois;
            viewHolder.mpm.setText(""+String.format("%.2f",reste)+"/"+String.format("%.2f",parmois)+"/"+String.format("%.2f",seuil)+"");
        }


        viewHolder.id_2.setText(produit.get(7));

        String msg = "";

        // Rows are recycled, so the red colour and the visible button are reset on every bind.
        // Otherwise a hidden button or green text from an earlier client would carry over.
        viewHolder.message.setTextColor(Color.RED);
        viewHolder.ok.setVisibility(View.VISIBLE);
        // Each check has its own try, so a missing or unparsable field skips only that check.
        // Every check that fires appends a line and hides the confirm button.
        try {
            double achat = Double.parseDouble(produit.get(10));
            double credit = Double.parseDouble(produit.get(6));
            double nbr_dossier_nonfin = Double.parseDouble(produit.get(8));
            // With achat 50000 and credit 25000 the difference is 25000, which is below 30000, so
            // the check fires if the client has one or more unfinished files.
            if (achat-credit<30000 && nbr_dossier_nonfin>0){
                msg = msg + " لم يأخذ اكثر من 30000.00 دج \n";
                viewHolder.ok.setVisibility(View.GONE);
            }
        }catch (Exception e){}

        try {
            double nbr_dossier_nonfin = Double.parseDouble(produit.get(8));
            double nbr_dossier_max = Double.parseDouble(produit.get(12));

            // Reaching the maximum already counts as blocked, because the test is >= and not >.
            if (nbr_dossier_nonfin >= nbr_dossier_max){
                msg = msg + " هذا الشخص  لا يمكنه اخذ اكثر من  "+nbr_dossier_max+" ملف \n";
                viewHolder.ok.setVisibility(View.GONE);
            }
        }catch (Exception e){}

        try {
            // A "prel" value in either index 14 or index 15 fires this check.
            if (produit.get(14).equals("prel") || produit.get(15).equals("prel")){
                msg = msg + " هذا الشخص تم سحب الديون عن طريق البريد \n";
                viewHolder.ok.setVisibility(View.GONE);
            }
        }catch (Exception e){}

        try {
            // Only the exact values "ret", "just" and "black" in their fields trigger the matching
            // checks.
            if (produit.get(16).equals("ret")){
                msg = msg + " هذا الشخص تاخر اكثر من 10 ايام  \n";
                viewHolder.ok.setVisibility(View.GONE);
            }
        }catch (Exception e){}

        try {
            if (produit.get(17).equals("just")){
                msg = msg + " هذا الشخص مر على العدالة \n";
                viewHolder.ok.setVisibility(View.GONE);
            }
        }catch (Exception e){}

        try {
            double credit = Double.parseDouble(produit.get(6));
            double limm=Double.parseDouble(produit.get(18));

            // Credit must be strictly above the limit; a credit equal to it passes.
            if (credit>limm){
                msg = msg + " لقد تجاوز "+produit.get(18)+" دج \n";
                viewHolder.ok.setVisibility(View.GONE);
            }
        }catch (Exception e){}


        // The default is kept unless index 20 is "N" and index 21 is not "0". Unlike the checks
        // above, these reads are not in a try, so index 20 must exist, and on that path index 22
        // must parse as a number, with 0 choosing the first line.
        String etat_dossier="الملف غير متوفر\n";

        if (produit.get(20).equals("N")){
            if (!produit.get(21).equals("0")){
                etat_dossier = "الملف متوفر\n";
                if (Double.parseDouble(produit.get(22))==0){
                    etat_dossier = etat_dossier+"بريلافمو غير متوفر\n";
                }else {
                    etat_dossier = etat_dossier+"بريلافمو متوفر\n";
                }
            }else {
                etat_dossier = "الملف غير متوفر\n";
            }
        }

        try {
            if (produit.get(23).equals("black")){
                msg = msg + "هذا الشخص موجود في القائمة السوداء\n";
                viewHolder.ok.setVisibility(View.GONE);
            }
        }catch (Exception e){}

        // An empty msg means no check fired, so the text turns green. Otherwise it stays red from
        // the reset above. The file-state text is appended in both cases.
        if (msg.length()==0){
            msg = msg+etat_dossier;
            viewHolder.message.setText(msg);
            viewHolder.message.setTextColor(Color.GREEN);

        }else {
            msg = msg+etat_dossier;
            viewHolder.message.setText(msg);
        }
        // store the selected client and return to the previous screen
        viewHolder.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit() writes synchronously, so the values are stored before the screen is
                // left.
                SharedPreferences sp = mContext.getSharedPreferences("client", Context.MODE_PRIVATE);
                SharedPreferences.Editor Ed=sp.edit();
                Ed.putString("nom",produit.get(0));
                Ed.putString("tel",produit.get(1));
                Ed.putString("adress",produit.get(2));
                Ed.putString("date_naissance",produit.get(3));
                Ed.putString("definitionnational",produit.get(4));
                Ed.putString("ncpt",produit.get(5));
                Ed.putString("credit",produit.get(6));
                // The keys follow the list positions 0 to 23 in order, so any reader of "client"
                // depends on this mapping.
                Ed.putString("id_client",produit.get(7));
                Ed.putString("nbr_dossier_nonfin",produit.get(8));
                Ed.putString("nbr_dossier_fin",produit.get(9));
                Ed.putString("achat",produit.get(10));
                Ed.putString("parmois",produit.get(11));
                Ed.putString("nbr_dossier_max",produit.get(12));
                Ed.putString("minumupaier",produit.get(13));
                Ed.putString("prelevement_vers",produit.get(14));
                Ed.putString("prelevement_fact",produit.get(15));
                Ed.putString("retard",produit.get(16));
                Ed.putString("justice",produit.get(17));
                Ed.putString("limm",produit.get(18));
                Ed.putString("seuil",produit.get(19));
                Ed.putString("recuperer_dosier",produit.get(20));
                Ed.putString("numerique_fedalite",produit.get(21));
                Ed.putString("n_prelevement",produit.get(22));
                Ed.putString("black",produit.get(23));
                Ed.commit();
                ((Activity)mContext).onBackPressed();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the live list, so changes to mProduit need a notify call on the
        // adapter before the view reflects them.
        return mProduit.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nom,tel,adresse,ne,nidentite,ccp,credit,id_2,mpm,message;
        public ImageView ok;

        /**
         * Each view is looked up once per holder and reused on every bind.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nom = itemView.findViewById(R.id.nom);
            tel = itemView.findViewById(R.id.tel);
            adresse = itemView.findViewById(R.id.adresse);
            ne = itemView.findViewById(R.id.ne);
            nidentite = itemView.findViewById(R.id.nidentite);
            ccp = itemView.findViewById(R.id.ccp);
            credit = itemView.findViewById(R.id.credit);
            id_2 = itemView.findViewById(R.id.id);
            mpm = itemView.findViewById(R.id.mpm);
            message = itemView.findViewById(R.id.message);
            ok = itemView.findViewById(R.id.ok);

        }
    }

    private void panier(final String postid, final ImageView panier) {

    }

    private void isLiked(String postid, final ImageView imageView) {


    }

}
