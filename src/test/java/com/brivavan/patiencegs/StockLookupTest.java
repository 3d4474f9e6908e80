/*
 * Checks the stock lookup screen against a seeded database: entering a code opens a dialog, and
 * the tests read the item name, prices and quantities per location from it. Setup logs in and
 * fills the stock, barcode, price, location and quantity tables before building the screen, so
 * every lookup sees that data. A failing query must show a toast and leave no session open.
 */
package com.brivavan.patiencegs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StockLookupTest extends ShopDb {
    private QuantiteActivity screen;

    @Before
    public void shop() throws Exception {
        loggedIn("1");
        // Item 1001 has both price rows and quantities in two locations; item 1002 has only a Prix
        // c price, one location and a barcode.
        sql("INSERT INTO stock VALUES ('1001', 'Réfrigérateur'), ('1002', 'Téléviseur');"
                + "INSERT INTO codebare VALUES ('1002', '6130000001002');"
                + "INSERT INTO prix_stock VALUES ('1001', 'Prix c', 85000), ('1001', 'Prix 3', 95000), ('1002', 'Prix c', 52000);"
                + "INSERT INTO local VALUES (1, 'Magasin'), (2, 'Dépôt');"
                + "INSERT INTO stockfinal VALUES ('1001', 1, 4), ('1001', 2, 10), ('1002', 1, 2)");
        screen = Robolectric.buildActivity(QuantiteActivity.class).setup().get();
    }

    private View lookUp(String code) {
        enter(screen.findViewById(R.id.code), code);
        // The latest dialog is the one this lookup opened, and its root view holds the fields the
        // tests read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(R.id.designation).getRootView();
    }

    @Test
    public void aStockIdShowsItsPricesAndTheQuantityInEachLocation() {
        View dialog = lookUp("1001");
        assertEquals("Réfrigérateur", text(dialog, R.id.designation));
        assertEquals("Prix cache : 85000 DA", text(dialog, R.id.prixcash));
        assertEquals("Prix facilité : 95000 DA", text(dialog, R.id.prixfac));
        RecyclerView places = dialog.findViewById(R.id.recyclerViewdialog);
        assertEquals(2, places.getAdapter().getItemCount());
        // The expected order puts Dépôt with 10 before Magasin with 4, the reverse of insertion
        // order.
        assertEquals("Dépôt 10", text(row(places, 0), R.id.stock) + " " + text(row(places, 0), R.id.qte));
        assertEquals("Magasin 4", text(row(places, 1), R.id.stock) + " " + text(row(places, 1), R.id.qte));
    }

    @Test
    public void aBarcodeFindsItsItemWithTheCashPriceAsCreditPriceAndAnUnknownCodeSaysSo() {
        // The typed code is the stored barcode of 1002 with one more digit at the end, and it must
        // still resolve to that item.
        View dialog = lookUp("61300000010020");
        assertEquals("Téléviseur 1002", text(dialog, R.id.designation) + " " + text(dialog, R.id.code));
        // 1002 has only a Prix c row, so its 52000 is expected on the credit price line too.
        assertEquals("Prix facilité : 52000 DA", text(dialog, R.id.prixfac));
        // An unknown code still opens a dialog, with the message shown in the designation field.
        assertEquals("code produit n'existe pas", text(lookUp("777"), R.id.designation));
    }

    @Test
    public void aLookupTheServerFailsSaysSoAndLeavesNoConnectionOpen() throws Exception {
        // Without stockfinal the lookup's query fails on the server, and the toast is expected to
        // carry the error naming that table.
        sql("DROP TABLE stockfinal");
        lookUp("1001");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("stockfinal"));
        // openConnections waits up to about two seconds for closing sessions, so a zero here means
        // the screen released its connection after the failure.
        assertEquals(0, openConnections());
    }
}
