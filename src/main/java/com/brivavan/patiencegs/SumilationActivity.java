/*
 * Builds installment plans of 3, 6, 9, 12, 18 and 24 months from two numeric inputs and writes
 * each plan's total, first payment and monthly amount into TextViews. The calculation runs once in
 * onCreate with whatever the inputs hold at start, then again on every tap of either image button.
 * The rech button subtracts the typed first payment from each plan. The rech20 button instead
 * overwrites that input with 20% of each plan's own total before computing that plan, then leaves
 * it at 20% of the base total. All three paths reuse one local monthly variable per plan and
 * swallow or toast any parse failure.
 */
package com.brivavan.patiencegs;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Single screen whose only behaviour is the plan calculation, repeated inline in onCreate and in
 * both click listeners with the same per-plan steps.
 */
public class SumilationActivity extends AppCompatActivity {
    /**
     * versment is the amount taken off a plan total before it is split into months. totel is the
     * base amount every plan total is derived from. Both are parsed with Double.parseDouble, so an
     * empty or non-numeric text throws.
     */
    EditText versment,totel;
    /**
     * Containers for the 18 and 24 month rows, hidden while the base total is under 200000 and
     * shown again by the click handlers otherwise.
     */
    LinearLayout lin18,lin24;
    /**
     * Image views used as buttons: rech keeps the typed first payment, and rech20 replaces it with
     * 20% of each plan total.
     */
    ImageView rech,rech20;
    /**
     * Plan totals, one per duration, filled with the integer string of the marked-up amount.
     */
    TextView totel3mois,totel6mois,totel9mois,totel12mois,totel18mois,totel24mois;
    /**
     * First payment per duration, which is whatever the rounded monthly amounts leave of the plan
     * total.
     */
    TextView vers3mois,vers6mois,vers9mois,vers12mois,vers18mois,vers24mois;
    /**
     * Monthly amount per duration, always a multiple of 100 formatted with two decimals.
     */
    TextView parmois3,parmois6,parmois9,parmois12,parmois18,parmois24;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_sumilation);
        // These lookups only work after setContentView has inflated the layout, since findViewById
        // searches the current content view.
        versment=findViewById(R.id.versment);
        totel=findViewById(R.id.totel);
        lin18=findViewById(R.id.lin18);
        lin24=findViewById(R.id.lin24);
        rech=findViewById(R.id.rech);
        rech20=findViewById(R.id.rech20);
        totel3mois = findViewById(R.id.totel3mois);
        vers3mois = findViewById(R.id.vers3mois);
        parmois3 = findViewById(R.id.parmois3);

        totel6mois = findViewById(R.id.totel6mois);
        vers6mois = findViewById(R.id.vers6mois);
        parmois6 = findViewById(R.id.parmois6);

        totel9mois = findViewById(R.id.totel9mois);
        vers9mois = findViewById(R.id.vers9mois);
        parmois9 = findViewById(R.id.parmois9);

        totel12mois = findViewById(R.id.totel12mois);
        vers12mois = findViewById(R.id.vers12mois);
        parmois12 = findViewById(R.id.parmois12);

        totel18mois = findViewById(R.id.totel18mois);
        vers18mois = findViewById(R.id.vers18mois);
        parmois18 = findViewById(R.id.parmois18);

        totel24mois = findViewById(R.id.totel24mois);
        vers24mois = findViewById(R.id.vers24mois);
        parmois24 = findViewById(R.id.parmois24);
        // Each plan marks the total up by duration; the monthly amount is rounded to the hundred
        // and the rest becomes the first payment. 18 and 24 months only apply from 200000.
        try {
            // Reused for every plan in turn, so each block must assign it before reading it.
            int par_mois=0;
            // Totals here are rounded only to a whole unit, unlike the click handlers, which round
            // the marked-up totals to a hundred. For a base of 100050, somme6 is 112056 here but
            // 112100 after a tap. If totel is empty at start, parseDouble throws and the catch
            // below leaves every view as the layout declares it.
            String somme3= String.valueOf(((int) Math.round(Double.parseDouble(totel.getText().toString()))));
            String somme6= String.valueOf(((int) Math.round((Double.parseDouble(totel.getText().toString())*1.12))));
            String somme9= String.valueOf(((int) Math.round((Double.parseDouble(totel.getText().toString())*1.18))));
            String somme12= String.valueOf(((int) Math.round((Double.parseDouble(totel.getText().toString())*1.24))));
            String somme18= String.valueOf(((int) Math.round((Double.parseDouble(totel.getText().toString())*1.32))));
            String somme24= String.valueOf(((int) Math.round((Double.parseDouble(totel.getText().toString())*1.40))));

            totel3mois.setText(somme3);
            // The amount left after the first payment is divided by the month count and rounded to
            // the nearest hundred. With total 100000 and versment 20000: (100000−20000)/3/100 =
            // 266.67, which rounds to 267, so 26700 a month.
            par_mois=((int) (Math.round((Double.parseDouble(somme3)-Double.parseDouble(versment.getText().toString()))/3d/100d))*100);
            // Keeps the first payment above zero when the rounded months would cover the whole
            // total. With total 300 and versment 0, the monthly amount rounds to 100 and 300−300 =
            // 0, so it drops to 0 and the first payment becomes 300.
            if((Double.parseDouble(somme3))-(par_mois*3)<=0){
                par_mois-=100;
            }
            // The first payment is the remainder, not the typed versment: 100000 − 3×26700 =
            // 19900.00. The display format uses the default locale, which is fine because these
            // views are never parsed back.
            vers3mois.setText(String.format("%.2f",Double.parseDouble(somme3)-(par_mois*3d)));
            parmois3.setText(String.format("%.2f",(double)par_mois));
            totel6mois.setText(somme6);
            par_mois=((int) (Math.round((Double.parseDouble(somme6)-Double.parseDouble(versment.getText().toString()))/6d/100d))*100);
            if((Double.parseDouble(somme6))-(par_mois*6)<=0){
                par_mois-=100;
            }
            vers6mois.setText(String.format("%.2f",Double.parseDouble(somme6)-(par_mois*6d)));
            parmois6.setText(String.format("%.2f",(double)par_mois));

            totel9mois.setText(somme9);
            par_mois=((int) (Math.round((Double.parseDouble(somme9)-Double.parseDouble(versment.getText().toString()))/9d/100d))*100);
            if((Double.parseDouble(somme9))-(par_mois*9)<=0){
                par_mois-=100;
            }
            vers9mois.setText(String.format("%.2f",Double.parseDouble(somme9)-(par_mois*9d)));
            parmois9.setText(String.format("%.2f",(double)par_mois));

            totel12mois.setText(somme12);
            par_mois=((int) (Math.round((Double.parseDouble(somme12)-Double.parseDouble(versment.getText().toString()))/12d/100d))*100);
            if((Double.parseDouble(somme12))-(par_mois*12)<=0){
                par_mois-=100;
            }
            vers12mois.setText(String.format("%.2f",Double.parseDouble(somme12)-(par_mois*12d)));
            parmois12.setText(String.format("%.2f",(double)par_mois));


            // The threshold is tested on the unmarked base total, not on the marked-up 18 or 24
            // month totals.
            if(Double.parseDouble(somme3)<200_000){
                lin18.setVisibility(View.GONE);
                lin24.setVisibility(View.GONE);

            }else {
                // Unlike the click handlers, this branch never sets lin18 or lin24 visible, so
                // they keep the visibility the layout gives them.
                totel18mois.setText(somme18);
                par_mois=((int) (Math.round((Double.parseDouble(somme18)-Double.parseDouble(versment.getText().toString()))/18d/100d))*100);
                if((Double.parseDouble(somme18))-(par_mois*18)<=0){
                    par_mois-=100;
                }
                vers18mois.setText(String.format("%.2f",Double.parseDouble(somme18)-(par_mois*18d)));
                parmois18.setText(String.format("%.2f",(double)par_mois));

                totel24mois.setText(somme24);
                par_mois=((int) (Math.round((Double.parseDouble(somme24)-Double.parseDouble(versment.getText().toString()))/24d/100d))*100);
                if((Double.parseDouble(somme24))-(par_mois*24)<=0){
                    par_mois-=100;
                }
                vers24mois.setText(String.format("%.2f",Double.parseDouble(somme24)-(par_mois*24d)));
                parmois24.setText(String.format("%.2f",(double)par_mois));


            }

        }catch (Exception e){

        }
        // Recomputes every plan with a first payment of 20% of that plan's own total, so longer
        // plans get larger first payments.
        rech20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int par_mois=0;
                    String somme3= String.valueOf(((int) Math.round(Double.parseDouble(totel.getText().toString()))));
                    // The total is rounded to the nearest hundred. For 100050: 100050×1.12 =
                    // 112056, /100 = 1120.56, which rounds to 1121, giving 112100.
                    String somme6= String.valueOf((((int) Math.round((Double.parseDouble(totel.getText().toString())*1.12)/100))*100));
                    String somme9= String.valueOf((((int) Math.round((Double.parseDouble(totel.getText().toString())*1.18)/100))*100));
                    String somme12= String.valueOf((((int) Math.round((Double.parseDouble(totel.getText().toString())*1.24)/100))*100));
                    String somme18= String.valueOf((((int) Math.round((Double.parseDouble(totel.getText().toString())*1.32)/100))*100));
                    String somme24= String.valueOf((((int) Math.round((Double.parseDouble(totel.getText().toString())*1.40)/100))*100));

                    // 20% first payment, written with a dot so it can be parsed back
                    totel3mois.setText(somme3);
                    // The 20% is written into versment and read back on the next line, so the
                    // subtraction uses this plan's share. With base 100000: versment 20000.00,
                    // monthly 26700, first payment 19900.00.
                    versment.setText(String.format(Locale.US,"%.2f",((Double.parseDouble(somme3)*20d)/100d)));
                    par_mois=((int) (Math.round((Double.parseDouble(somme3)-Double.parseDouble(versment.getText().toString()))/3d/100d))*100);
                    if((Double.parseDouble(somme3))-(par_mois*3)<=0){
                        par_mois-=100;
                    }
                    vers3mois.setText(String.format("%.2f",Double.parseDouble(somme3)-(par_mois*3d)));
                    parmois3.setText(String.format("%.2f",(double)par_mois));
                    totel6mois.setText(somme6);
                    // Overwrites the previous plan's 20%. With base 100000: somme6 112000,
                    // versment 22400.00, (112000−22400)/6/100 = 149.33, so 14900 a month and
                    // 112000−89400 = 22600.00 first.
                    versment.setText(String.format(Locale.US,"%.2f",((Double.parseDouble(somme6)*20d)/100d)));
                    par_mois=((int) (Math.round((Double.parseDouble(somme6)-Double.parseDouble(versment.getText().toString()))/6d/100d))*100);
                    if((Double.parseDouble(somme6))-(par_mois*6)<=0){
                        par_mois-=100;
                    }
                    vers6mois.setText(String.format("%.2f",Double.parseDouble(somme6)-(par_mois*6d)));
                    parmois6.setText(String.format("%.2f",(double)par_mois));

                    totel9mois.setText(somme9);
                    versment.setText(String.format(Locale.US,"%.2f",((Double.parseDouble(somme9)*20d)/100d)));
                    par_mois=((int) (Math.round((Double.parseDouble(somme9)-Double.parseDouble(versment.getText().toString()))/9d/100d))*100);
                    if((Double.parseDouble(somme9))-(par_mois*9)<=0){
                        par_mois-=100;
                    }
                    vers9mois.setText(String.format("%.2f",Double.parseDouble(somme9)-(par_mois*9d)));
                    parmois9.setText(String.format("%.2f",(double)par_mois));

                    totel12mois.setText(somme12);
                    versment.setText(String.format(Locale.US,"%.2f",((Double.parseDouble(somme12)*20d)/100d)));
                    par_mois=((int) (Math.round((Double.parseDouble(somme12)-Double.parseDouble(versment.getText().toString()))/12d/100d))*100);
                    if((Double.parseDouble(somme12))-(par_mois*12)<=0){
                        par_mois-=100;
                    }
                    vers12mois.setText(String.format("%.2f",Double.parseDouble(somme12)-(par_mois*12d)));
                    parmois12.setText(String.format("%.2f",(double)par_mois));


                    // When the base total is below the threshold, the hidden rows keep whatever
                    // text an earlier tap wrote into them.
                    if(Double.parseDouble(somme3)<200_000){
                        lin18.setVisibility(View.GONE);
                        lin24.setVisibility(View.GONE);

                    }else {
                        totel18mois.setText(somme18);
                        versment.setText(String.format(Locale.US,"%.2f",((Double.parseDouble(somme18)*20d)/100d)));
                        par_mois=((int) (Math.round((Double.parseDouble(somme18)-Double.parseDouble(versment.getText().toString()))/18d/100d))*100);
                        if((Double.parseDouble(somme18))-(par_mois*18)<=0){
                            par_mois-=100;
                        }
                        vers18mois.setText(String.format("%.2f",Double.parseDouble(somme18)-(par_mois*18d)));
                        parmois18.setText(String.format("%.2f",(double)par_mois));

                        totel24mois.setText(somme24);
                        versment.setText(String.format(Locale.US,"%.2f",((Double.parseDouble(somme24)*20d)/100d)));
                        par_mois=((int) (Math.round((Double.parseDouble(somme24)-Double.parseDouble(versment.getText().toString()))/24d/100d))*100);
                        if((Double.parseDouble(somme24))-(par_mois*24)<=0){
                            par_mois-=100;
                        }
                        vers24mois.setText(String.format("%.2f",(Double.parseDouble(somme24)-(par_mois*24d))));
                        parmois24.setText(String.format("%.2f",(double)par_mois));
                        // The rows are shown only after their values are filled, which undoes an
                        // earlier hide from a smaller total.
                        lin18.setVisibility(View.VISIBLE);
                        lin24.setVisibility(View.VISIBLE);

                    }
                    // The field last held the 20% of the longest plan computed, so it is reset to
                    // 20% of the base total to show that value.
                    versment.setText(String.format(Locale.US,"%.2f",((Double.parseDouble(somme3)*20d)/100d)));


                }catch (Exception e){

                }
            }
        });
        // Recomputes every plan with the typed first payment kept unchanged across all durations.
        rech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int par_mois=0;
                    // A non-numeric or empty totel throws here, before the empty-versment default
                    // below can apply.
                    String somme3= String.valueOf(((int) (Math.round(Double.parseDouble(totel.getText().toString())))));
                    String somme6= String.valueOf((((int) Math.round((Double.parseDouble(totel.getText().toString())*1.12)/100))*100));
                    String somme9= String.valueOf((((int) Math.round((Double.parseDouble(totel.getText().toString())*1.18)/100))*100));
                    String somme12= String.valueOf((((int) Math.round((Double.parseDouble(totel.getText().toString())*1.24)/100))*100));
                    String somme18= String.valueOf((((int) Math.round((Double.parseDouble(totel.getText().toString())*1.32)/100))*100));
                    String somme24= String.valueOf((((int) Math.round((Double.parseDouble(totel.getText().toString())*1.40)/100))*100));

                    totel3mois.setText(somme3);
                    // An empty first payment is treated as 0, which is also shown in the field, so
                    // parseDouble does not throw on an empty string.
                    if(versment.getText().toString().length()==0){
                        versment.setText("0");
                    }
                    par_mois=((int) (Math.round((Double.parseDouble(somme3)-Double.parseDouble(versment.getText().toString()))/3d/100d))*100);
                    if((Double.parseDouble(somme3))-(par_mois*3)<=0){
                        par_mois-=100;
                    }
                    vers3mois.setText(String.format("%.2f",Double.parseDouble(somme3)-(par_mois*3d)));
                    parmois3.setText(String.format("%.2f",(double)par_mois));
                    totel6mois.setText(somme6);
                    par_mois=((int) (Math.round((Double.parseDouble(somme6)-Double.parseDouble(versment.getText().toString()))/6d/100d))*100);
                    if((Double.parseDouble(somme6))-(par_mois*6)<=0){
                        par_mois-=100;
                    }
                    vers6mois.setText(String.format("%.2f",Double.parseDouble(somme6)-(par_mois*6d)));
                    parmois6.setText(String.format("%.2f",(double)par_mois));

                    totel9mois.setText(somme9);
                    par_mois=((int) (Math.round((Double.parseDouble(somme9)-Double.parseDouble(versment.getText().toString()))/9d/100d))*100);
                    if((Double.parseDouble(somme9))-(par_mois*9)<=0){
                        par_mois-=100;
                    }
                    vers9mois.setText(String.format("%.2f",Double.parseDouble(somme9)-(par_mois*9d)));
                    parmois9.setText(String.format("%.2f",(double)par_mois));

                    totel12mois.setText(somme12);
                    par_mois=((int) (Math.round((Double.parseDouble(somme12)-Double.parseDouble(versment.getText().toString()))/12d/100d))*100);
                    if((Double.parseDouble(somme12))-(par_mois*12)<=0){
                        par_mois-=100;
                    }
                    vers12mois.setText(String.format("%.2f",Double.parseDouble(somme12)-(par_mois*12d)));
                    parmois12.setText(String.format("%.2f",(double)par_mois));


                    // The same base-total threshold as the other two paths. Below it, the 18 and
                    // 24 month values are not recomputed.
                    if(Double.parseDouble(somme3)<200_000){
                        lin18.setVisibility(View.GONE);
                        lin24.setVisibility(View.GONE);

                    }else {
                        totel18mois.setText(somme18);
                        par_mois=((int) (Math.round((Double.parseDouble(somme18)-Double.parseDouble(versment.getText().toString()))/18d/100d))*100);
                        if((Double.parseDouble(somme18))-(par_mois*18)<=0){
                            par_mois-=100;
                        }
                        vers18mois.setText(String.format("%.2f",Double.parseDouble(somme18)-(par_mois*18d)));
                        parmois18.setText(String.format("%.2f",(double)par_mois));

                        totel24mois.setText(somme24);
                        par_mois=((int) (Math.round((Double.parseDouble(somme24)-Double.parseDouble(versment.getText().toString()))/24d/100d))*100);
                        if((Double.parseDouble(somme24))-(par_mois*24)<=0){
                            par_mois-=100;
                        }
                        vers24mois.setText(String.format("%.2f",Double.parseDouble(somme24)-(par_mois*24d)));
                        parmois24.setText(String.format("%.2f",(double)par_mois));
                        // The rows become visible again only once their values have been written.
                        lin18.setVisibility(View.VISIBLE);
                        lin24.setVisibility(View.VISIBLE);

                    }
                }catch (Exception e){
                    // Unlike the other two paths, a failure here is reported, for example the
                    // NumberFormatException message when an input is not a number.
                    Toast.makeText(SumilationActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });



    }
}
