/*
 * Drives the sale order screen for order V1 over a seeded catalogue. Each item has a Prix c and a
 * Prix 3 price, stock is held per location, and there is one client with a credit limit of 100000
 * and a seuil of 30000. The open helper writes the order's starting lines and client straight into
 * the database and then builds the screen, keeping the controller so a test can pause and resume
 * it. Tests enter items, press line and plan buttons, and compare the per-plan totals, the stored
 * lines and the warning text.
 */
package com.brivavan.patiencegs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SaleOrderTest extends ShopDb {
    /**
     * Kept so that a test can replay pause and resume, as happens when coming back from the client
     * search.
     */
    private ActivityController<Vente_stockActivity> controller;
    private Vente_stockActivity screen;

    @Before
    public void shop() throws Exception {
        loggedIn("1");
        sql("INSERT INTO stock VALUES ('1001', 'Réfrigérateur'), ('1002', 'Téléviseur'), ('1250', 'Fer'), ('1200', 'Radio');"
                + "INSERT INTO codebare VALUES ('1002', '6130000001002');"
                + "INSERT INTO prix_stock VALUES ('1001', 'Prix c', 85000), ('1001', 'Prix 3', 95000),"
                + " ('1002', 'Prix c', 52000), ('1002', 'Prix 3', 58000), ('1250', 'Prix c', 1250), ('1200', 'Prix c', 1200);"
                + "INSERT INTO local VALUES (1, 'Magasin'), (2, 'Dépôt');"
                + "INSERT INTO stockfinal VALUES ('1001', 1, 4), ('1001', 2, 10);"
                + "INSERT INTO client (id_client, nom, limitecredit, seuil) VALUES (1, 'Benali Karim', 100000, 30000);"
                + "INSERT INTO commande_vente (id, id_agent, dat) VALUES ('V1', 1, '2026-12-16')");
    }

    private void open(String client, String... lines) throws Exception {
        for (String line : lines) {
            // Each line takes its price from the database function prix_autre and a quantity of 1.
            // clock_timestamp, unlike now(), advances within a transaction, so the lines' times
            // follow their insertion order.
            sql("INSERT INTO commande_vente_stock VALUES ('V1', '" + line + "', (SELECT prix_achat FROM prix_autre('"
                    + line + "', 'Prix c', 'Prix 3')), 1, clock_timestamp())");
        }
        sql("UPDATE commande_vente SET id_client = " + client);
        // Index 5 of the extras carries the client id, matching the id_client just stored.
        Intent intent = new Intent().putExtra("id", "V1").putStringArrayListExtra("array",
                new ArrayList<>(Arrays.asList("V1", "2026-12-16", "", "0.00 DA", "0", client, "3", "0")));
        controller = Robolectric.buildActivity(Vente_stockActivity.class, intent).setup();
        screen = controller.get();
    }

    @Test
    public void anOrderWithTwoLinesAPlanAndAClient() throws Exception {
        open("0");
        enter(screen.findViewById(R.id.des), "1001");
        enter(screen.findViewById(R.id.des), "6130000001002");
        // Entered lines are priced at Prix 3: 95000 and 58000.
        assertEquals(List.of(Arrays.asList("1001", "95000", "1"), Arrays.asList("1002", "58000", "1")),
                rows("SELECT id_sto, prix, qte FROM commande_vente_stock ORDER BY id_sto"));
        // somme3 is 95000 plus 58000, and sommecash is 85000 plus 52000, the Prix c prices; the
        // quantity total reads 2.0.
        assertEquals("153000.00 171400.00 189700.00 137000.00 2.0", text(screen, R.id.somme3) + " " + text(screen, R.id.somme6)
                + " " + text(screen, R.id.somme12) + " " + text(screen, R.id.sommecash) + " " + text(screen, R.id.qua));

        screen.findViewById(R.id.personne).performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(ClientActivity.class.getName(), search.getComponent().getClassName());
        // Built from the intent the sale screen started, the search screen then picks client 1
        // with ok.
        ClientActivity clients = Robolectric.buildActivity(ClientActivity.class, search).setup().get();
        enter(clients.findViewById(R.id.code), "1");
        row(clients.findViewById(R.id.recycler_evenement2), 0).findViewById(R.id.ok).performClick();
        // Resuming the sale screen reads the chosen client and writes its name and id into the
        // order.
        controller.pause().resume();
        assertEquals(List.of(Arrays.asList("Benali Karim", "1")), rows("SELECT nom, id_client FROM commande_vente"));

        screen.findViewById(R.id.chmois).performClick();
        View months = ShadowDialog.getLatestDialog().findViewById(R.id.rech).getRootView();
        // The 18-month row is hidden because the order has two articles.
        assertEquals(View.GONE, months.findViewById(R.id.lin18).getVisibility());
        ((EditText) months.findViewById(R.id.versment)).setText("30000");
        months.findViewById(R.id.rech).performClick();
        // A down payment of 30000 over 12 months gives a stored payment of 30100.00 and 13300.00 a
        // month.
        assertEquals("30100.00 13300.00", text(months, R.id.vers12mois) + " " + text(months, R.id.parmois12));
        months.findViewById(R.id.mois12).performClick();
        assertEquals(List.of(Arrays.asList("12", "30100.00")), rows("SELECT mois, vers FROM commande_vente"));
        assertEquals("12 13300.00", text(screen, R.id.nbrmois) + " " + text(screen, R.id.parmoiss));
        // The order's total is above client 1's limit of 100000, so the message names that limit.
        assertEquals(" لقد تجاوز 100000.0 دج \n", text(screen, R.id.message));
        // Every connection the screens opened must be closed by this point.
        assertEquals(0, openConnections());
    }

    @Test
    public void lineButtonsStoreTheQuantityAndTheTotalsFollowAndTheStockIconShowsEachLocation() throws Exception {
        open("0", "1001");
        View line = row(screen.findViewById(R.id.recycler_evenement2), 0);
        int[] buttons = {R.id.moi, R.id.plus, R.id.plus50, R.id.plus100, R.id.clos};
        // Starting from 1, moi gives 2, plus adds 10, plus50 adds 50, plus100 adds 100, and clos
        // resets to 0; somme3 follows the quantity times 95000.
        int[] quantities = {2, 12, 62, 162, 0};
        for (int i = 0; i < buttons.length; i++) {
            line.findViewById(buttons[i]).performClick();
            assertEquals(List.of(List.of(String.valueOf(quantities[i]))), rows("SELECT qte FROM commande_vente_stock"));
            assertEquals(String.format("%.2f %.2f", quantities[i] * 95000.0, (double) quantities[i]),
                    text(screen, R.id.somme3) + " " + text(screen, R.id.qua));
        }
        ((EditText) line.findViewById(R.id.qua)).setText("x");
        // Text that is not a number leaves the stored quantity at 0 and toasts the parse error.
        line.findViewById(R.id.plus).performClick();
        assertEquals(List.of(List.of("0")), rows("SELECT qte FROM commande_vente_stock"));
        assertEquals("For input string: \"x\"", ShadowToast.getTextOfLatestToast());
        line.findViewById(R.id.quaexiste).performClick();
        View places = ShadowDialog.getLatestDialog().findViewById(R.id.designation).getRootView();
        // The stock dialog shows the Prix c price and lists Dépôt first, with its 10 units.
        assertEquals("Prix cache : 85000 DA", text(places, R.id.prixcash));
        RecyclerView list = places.findViewById(R.id.recyclerViewdialog);
        assertEquals("Dépôt 10", text(row(list, 0), R.id.stock) + " " + text(row(list, 0), R.id.qte));

        screen.findViewById(R.id.similation).performClick();
        assertEquals(SumilationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLineKeepsItsOwnQuantityOnceALineIsAddedAboveIt() throws Exception {
        // As in the inventory test of the same name, a click on a view bound before a line was
        // added above it must still act on the line that view shows.
        open("0", "1001");
        RecyclerView list = screen.findViewById(R.id.recycler_evenement2);
        View first = row(list, 0);
        enter(screen.findViewById(R.id.des), "6130000001002");
        first.findViewById(R.id.moi).performClick();
        list.getAdapter().notifyDataSetChanged(); // shown again, as after scrolling
        row(list, 0).findViewById(R.id.moi).performClick();
        assertEquals(List.of(Arrays.asList("1001", "2"), Arrays.asList("1002", "2")),
                rows("SELECT id_sto, qte FROM commande_vente_stock ORDER BY id_sto"));
    }

    @Test
    public void eachPlanMarksTheCreditPriceUpAndRoundsToTheHundred() throws Exception {
        // 1250 has only a Prix c price. Each plan from 3 to 24 months is 100 above the one before,
        // starting at 1300, and the cash total is 1250 rounded to 1300.
        open("0", "1250");
        assertEquals("1300.00 1400.00 1500.00 1600.00 1700.00 1800.00 1300.00", text(screen, R.id.somme3) + " "
                + text(screen, R.id.somme6) + " " + text(screen, R.id.somme9) + " " + text(screen, R.id.somme12) + " " + text(screen, R.id.somme18)
                + " " + text(screen, R.id.somme24) + " " + text(screen, R.id.sommecash));
        assertEquals("P.FAC 1300.00 DA", text(row(screen.findViewById(R.id.recycler_evenement2), 0), R.id.prixfac));
    }

    @Test
    public void theTotalsAddUpWhereTheDeviceWritesDecimalsWithAComma() throws Exception {
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        try {
            // A French locale writes decimals with commas, yet the sums must still parse and the
            // expected text still uses points.
            open("0", "1001", "1002");
            // Row 0 is the last line inserted, 1002, so after moi somme3 is 95000 plus 2 times
            // 58000, which is 211000, and the cash total is 85000 plus 2 times 52000, which is
            // 189000, over 3 items.
            row(screen.findViewById(R.id.recycler_evenement2), 0).findViewById(R.id.moi).performClick();
            assertEquals("211000.00 189000.00 3.00", text(screen, R.id.somme3) + " " + text(screen, R.id.sommecash)
                    + " " + text(screen, R.id.qua));
        } finally {
            // Restoring the locale keeps later tests in the same JVM unaffected.
            Locale.setDefault(device);
        }
    }

    @Test
    public void theMonthlyAmountDropsAStepWhenItWouldCoverTheWholeTotal() throws Exception {
        // For one item with only a Prix c price of 1200, the down payment and the monthly amount
        // both show 300.
        open("0", "1200");
        assertEquals("300.00 300.00", text(screen, R.id.vers) + " " + text(screen, R.id.parmoiss));
    }

    @Test
    public void eighteenAndTwentyFourMonthsOnlyForASingleArticle() throws Exception {
        open("0", "1001");
        screen.findViewById(R.id.chmois).performClick();
        Dialog months = ShadowDialog.getLatestDialog();
        // One article allows the 18-month row. After moiscash and a second 1001 line, the dialog
        // captured at the first click shows the 24-month row hidden.
        assertEquals(View.VISIBLE, months.findViewById(R.id.lin18).getVisibility());
        months.findViewById(R.id.moiscash).performClick();
        enter(screen.findViewById(R.id.des), "1001");
        screen.findViewById(R.id.chmois).performClick();
        assertEquals(View.GONE, months.findViewById(R.id.lin24).getVisibility());
    }

    @Test
    public void theClientIsWarnedOfAPostOfficeWithdrawalItsCreditLimitAndItsMonthlyLoad() throws Exception {
        // A contract of 8000 a month and an invoice with cat OPO for client 1 trigger the three
        // warnings that the test name lists.
        sql("INSERT INTO contrat VALUES ('X', 1, 1, 120000, 40000, 8000);"
                + "INSERT INTO facture_vente (id_fac_ach, id_client, cat) VALUES ('F1', 1, 'OPO')");
        open("1", "1001");
        String message = text(screen, R.id.message);
        assertTrue(message, message.contains("يجب تسديد اكثر من 20%"));
        assertTrue(message, message.contains("لقد تجاوز 100000.0 دج"));
        assertTrue(message, message.contains("لقد تجاوز 50% من الأجرة"));
    }

    @Test
    public void withAFinishedFileTheMonthlyLoadMayReachSeventyPercent() throws Exception {
        sql("INSERT INTO contrat VALUES ('X', 1, 1, 120000, 40000, 8000), ('Y', 1, 1, 10000, 10000, 1000);"
                + "UPDATE client SET seuil = 60000, limitecredit = 500000");
        // With two contracts, one of them fully paid, a seuil of 60000, and a limit high enough to
        // avoid the credit warning, the screen shows no message.
        open("1", "1001");
        assertEquals(View.GONE, screen.findViewById(R.id.message).getVisibility());
        sql("UPDATE client SET seuil = 50000");
        // Opening V1 again keeps its 1001 line. Lowering only the seuil to 50000 brings the 70%
        // warning, so with a finished file the allowance is 70% of the seuil.
        open("1");
        assertEquals("لقد تجاوز 70% من الأجرة\n", text(screen, R.id.message));
    }
}
