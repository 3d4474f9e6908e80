/*
 * Checks the sale-order screen against a seeded database. It lists only the logged-in agent's
 * orders, newest date first, and marks whether each order has a contrat row. Tapping an order
 * opens Vente_stockActivity, and the vente button inserts a new order row before opening that same
 * screen.
 */
package com.brivavan.patiencegs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaleOrdersTest extends ShopDb {
    @Test
    public void theListShowsTheAgentsOrdersNewestFirstAndNewCreatesAnOrderAndOpensIt() throws Exception {
        loggedIn("1");
        // Order C belongs to agent 2, so only A and B should be listed, and only B gets a contrat
        // row.
        sql("INSERT INTO commande_vente (id, id_agent, dat, nom, mois, vers, id_client) VALUES"
                + " ('A', 1, '2026-12-01', 'Karim', 6, 1000, 1), ('B', 1, '2026-12-02', 'Samia', 12, 500, 2),"
                + " ('C', 2, '2026-12-03', 'Autre', 3, 0, 0);"
                + "INSERT INTO contrat VALUES ('B', 1, 2, 100000, 0, 8000)");
        ChoixventeActivity screen = Robolectric.buildActivity(ChoixventeActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_evenement2);
        assertEquals(2, list.getAdapter().getItemCount());
        // B is dated a day after A, so it comes first, and its contrat row is what makes it
        // VALIDE.
        assertEquals("B Samia VALIDE", text(row(list, 0), R.id.num) + " " + text(row(list, 0), R.id.nom)
                + " " + text(row(list, 0), R.id.validation));
        assertEquals("A Karim NON VALIDE", text(row(list, 1), R.id.num) + " " + text(row(list, 1), R.id.nom)
                + " " + text(row(list, 1), R.id.validation));

        row(list, 1).findViewById(R.id.num).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Vente_stockActivity.class.getName(), opened.getComponent().getClassName());
        // subList(5, 8) takes positions 5 to 7 of the array extra, which must carry A's id_agent,
        // mois and vers (1, 6, 1000).
        assertEquals(Arrays.asList("1", "6", "1000"), opened.getStringArrayListExtra("array").subList(5, 8));

        screen.findViewById(R.id.vente).performClick();
        // getNextStartedActivity hands out each started intent once, so this call sees the intent
        // from the vente click rather than the earlier one.
        opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Vente_stockActivity.class.getName(), opened.getComponent().getClassName());
        // The new order's id is known only through the intent's id extra; the query checks that
        // the row it names was stored with agent 1, mois 3, vers 0 and id_client 0.
        assertEquals(List.of(Arrays.asList("1", "3", "0", "0")), rows("SELECT id_agent, mois, vers, id_client"
                + " FROM commande_vente WHERE id = '" + opened.getStringExtra("id") + "'"));
    }
}
