/*
 * Covers picking an inventory and counting stock in it. The setup gives post 7 one inventory, two
 * stock items and a barcode for 1002. The picker lists the post's inventories and passes the
 * chosen one's id and fields to the counting screen. That screen adds a line of quantity 1 for
 * each entered item and keeps inve_stock and the on-screen total in step with each quantity
 * button. The count helper opens the screen for inventory 1 the same way the picker does.
 */
package com.brivavan.patiencegs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InventoryTest extends ShopDb {
    @Before
    public void shop() throws Exception {
        loggedIn("1");
        sql("INSERT INTO agent VALUES (1, 'agent', '1234', 'o', 1, 7);"
                + "INSERT INTO stock VALUES ('1001', 'Réfrigérateur'), ('1002', 'Téléviseur');"
                + "INSERT INTO codebare VALUES ('1002', '6130000001002');"
                + "INSERT INTO inventaire VALUES (1, 'Magasin', '2026-12-01 09:00', 7)");
    }

    @Test
    public void searchListsTheLastTwentyInventoriesOfThePostAndARowOpensItsCount() throws Exception {
        // Adds 21 inventories for post 7 on consecutive days, plus one for post 8 that is later
        // than all of them. Only 20 come back. 500 never shows because it belongs to another post,
        // and inventory 1 leads as the latest of post 7, followed by 121.
        sql("INSERT INTO inventaire SELECT 100 + i, 'Inv ' || i, timestamp '2026-01-01' + i * interval '1 day', 7"
                + " FROM generate_series(1, 21) i; INSERT INTO inventaire VALUES (500, 'Autre poste', '2026-12-31', 8)");
        ChoixinventaireActivity screen = Robolectric.buildActivity(ChoixinventaireActivity.class).setup().get();
        screen.findViewById(R.id.Recherche).performClick();
        RecyclerView list = screen.findViewById(R.id.recycler_evenement2);
        assertEquals(20, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("1", text(first, R.id.num));
        assertEquals("Magasin", text(first, R.id.nom));
        assertEquals("121", text(row(list, 1), R.id.num));
        first.findViewById(R.id.num).performClick();
        // The started intent carries the id as a string and the row's fields as a list, with the
        // name at index 1.
        Intent count = shadowOf(screen).getNextStartedActivity();
        assertEquals(InventaireActivity.class.getName(), count.getComponent().getClassName());
        assertEquals("1", count.getStringExtra("id"));
        assertEquals("Magasin", count.getStringArrayListExtra("array").get(1));
    }

    private InventaireActivity count() {
        // Uses the same extras the picker sends: id, name and timestamp, in that order.
        Intent intent = new Intent().putExtra("id", "1")
                .putStringArrayListExtra("array", new ArrayList<>(Arrays.asList("1", "Magasin", "2026-12-01 09:00:00")));
        return Robolectric.buildActivity(InventaireActivity.class, intent).setup().get();
    }

    @Test
    public void enterOnAStockIdAddsALineOfOneAndTheTotalFollows() throws Exception {
        InventaireActivity screen = count();
        enter(screen.findViewById(R.id.des), "1001");
        assertEquals("1", text(screen, R.id.qua));
        // The first column of inve_stock holds the database name, not a row number.
        assertEquals(List.of(Arrays.asList(db, "1", "1001", "1")), rows("SELECT id, id_inv, id_stock, quan FROM inve_stock"));
        assertEquals("Réfrigérateur", text(row(screen.findViewById(R.id.recycler_evenement2), 0), R.id.des));
    }

    @Test
    public void aBarcodeStartingTheTypedTextAddsItsItemAndAnUnknownCodeVibrates() throws Exception {
        InventaireActivity screen = count();
        EditText des = screen.findViewById(R.id.des);
        // The typed text starts with 1002's barcode, so the trailing -7 is ignored.
        enter(des, "6130000001002-7");
        assertEquals(List.of(List.of("1002")), rows("SELECT id_stock FROM inve_stock"));
        enter(des, "9999");
        // An unknown code adds nothing and vibrates the device for 500 ms; the total stays at 1.
        assertEquals(500, shadowOf(vibrator()).getMilliseconds());
        assertEquals(List.of(List.of("1")), rows("SELECT sum(quan) FROM inve_stock"));
        assertEquals("1", text(screen, R.id.qua));
    }

    @Test
    public void aLineKeepsItsOwnQuantityOnceALineIsAddedAboveIt() throws Exception {
        InventaireActivity screen = count();
        RecyclerView list = screen.findViewById(R.id.recycler_evenement2);
        enter(screen.findViewById(R.id.des), "1001");
        View first = row(list, 0);
        enter(screen.findViewById(R.id.des), "1002");
        // first was bound to 1001 before 1002 was added above it, so this click must act on the
        // line the view shows now, not on the position it had when it was bound.
        first.findViewById(R.id.moi).performClick();
        list.getAdapter().notifyDataSetChanged(); // shown again, as after scrolling
        // After rebinding, row 0 is 1002, so both items end at 2.
        row(list, 0).findViewById(R.id.moi).performClick();
        assertEquals(List.of(Arrays.asList("1001", "2"), Arrays.asList("1002", "2")),
                rows("SELECT id_stock, quan FROM inve_stock ORDER BY id_stock"));
    }

    @Test
    public void eachQuantityButtonStoresTheLinesQuantityAndTheTotalFollows() throws Exception {
        // A prior count of 5 for 1002 in the same inventory means the screen total is every line's
        // quantity plus this 5.
        sql("INSERT INTO inve_stock VALUES ('" + db + "', 1, '1002', 5, '2026-12-01 10:00')");
        InventaireActivity screen = count();
        enter(screen.findViewById(R.id.des), "1001");
        View line = row(screen.findViewById(R.id.recycler_evenement2), 0);
        int[] buttons = {R.id.moi, R.id.plus, R.id.plus50, R.id.plus100, R.id.clos};
        // Starting from 1, moi gives 2, plus adds 10, plus50 adds 50, plus100 adds 100, and clos
        // resets to 0.
        String[] quantities = {"2", "12", "62", "162", "0"};
        for (int i = 0; i < buttons.length; i++) {
            line.findViewById(buttons[i]).performClick();
            assertEquals(quantities[i], text(line, R.id.qua));
            assertEquals(List.of(List.of(quantities[i])), rows("SELECT quan FROM inve_stock WHERE id_stock = '1001'"));
            assertEquals(String.valueOf(Integer.parseInt(quantities[i]) + 5), text(screen, R.id.qua));
        }
        ((EditText) line.findViewById(R.id.qua)).setText("");
        // An empty field makes Integer.parseInt throw; its message is toasted, the stored 0 is
        // kept, and the other item's line is untouched.
        line.findViewById(R.id.moi).performClick();
        assertEquals(List.of(List.of("0")), rows("SELECT quan FROM inve_stock WHERE id_stock = '1001'"));
        assertEquals("For input string: \"\"", ShadowToast.getTextOfLatestToast());
        assertFalse(rows("SELECT * FROM inve_stock WHERE id_stock = '1002' AND quan = 5").isEmpty());
    }
}
