/*
 * Drives the client search screen against the shop database, seeded with two clients and two
 * contracts that belong to client 1. Each test types or scans a query, then reads the first row of
 * the result list: its name, credit, amounts, ok button and warning text. Choosing a row with ok
 * stores that client in the client preferences and closes the screen.
 */
package com.brivavan.patiencegs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClientSearchTest extends ShopDb {
    private ClientActivity screen;

    @Before
    public void shop() throws Exception {
        loggedIn("1");
        // The credit of 80000 in the first test matches 120000 minus 40000 on C-1, plus nothing
        // left on C-2, whose two amounts are equal. Client 2 has no card and no contracts.
        sql("INSERT INTO client (id_client, nom, tel, date_naissance, rfidcartenat, limitecredit, nbr_dossier_max, seuil) VALUES"
                + " (1, 'Benali Karim', '0550', '1985-03-02', '04-A1-B2-C3-D4', 300000, 3, 60000), (2, 'Haddad Samia', '0660', '1990-07-15', '', 200000, 2, 50000);"
                + "INSERT INTO contrat VALUES ('C-1', 1, 1, 120000, 40000, 8000), ('C-2', 1, 1, 60000, 60000, 5000)");
        screen = Robolectric.buildActivity(ClientActivity.class).setup().get();
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.recycler_evenement2);
    }

    @Test
    public void aClientFoundByNameIsKeptWithOk() {
        ((EditText) screen.findViewById(R.id.code)).setText("Karim");
        screen.findViewById(R.id.searche).performClick();
        assertEquals(1, list().getAdapter().getItemCount());
        View row = row(list(), 0);
        assertEquals("Benali Karim Credit 80000DA", text(row, R.id.nom) + " " + text(row, R.id.credit));
        // The last of the three amounts equals the client's seuil of 60000.
        assertEquals("34000.00/8000.00/60000.00", text(row, R.id.mpm));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ok).getVisibility());
        row.findViewById(R.id.ok).performClick();
        assertEquals("1 Benali Karim 80000 300000 60000 1", prefs("client").getString("id_client", null) + " "
                + prefs("client").getString("nom", null) + " " + prefs("client").getString("credit", null) + " "
                + prefs("client").getString("limm", null) + " " + prefs("client").getString("seuil", null) + " "
                + prefs("client").getString("nbr_dossier_fin", null));
        // The whole preference set is pinned at 24 keys, so adding or dropping a stored key breaks
        // this line.
        assertEquals(24, prefs("client").getAll().size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchByIdWithEnterAndByAnNfcCard() {
        // A bare number finds the client by id.
        enter(screen.findViewById(R.id.code), "2");
        assertEquals("Haddad Samia", text(row(list(), 0), R.id.nom));
        assertEquals("25000.00/0.00/50000.00", text(row(list(), 0), R.id.mpm));
        // The mock tag's id bytes 04 A1 B2 C3 D4 match client 1's stored card value written as
        // dash-separated upper-case hex, so the scan replaces the list with that client alone.
        screen.onTagDiscovered(Tag.createMockTag(new byte[] {4, (byte) 0xa1, (byte) 0xb2, (byte) 0xc3, (byte) 0xd4},
                new int[0], new Bundle[0], 0));
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Benali Karim", text(row(list(), 0), R.id.nom));
    }

    @Test
    public void everyBlockingReasonIsShownAndHidesOk() throws Exception {
        // Sets every condition the screen checks at once: all four text columns, a file limit of
        // 1, a credit limit of 50000, and a single contract with only 10000 paid.
        sql("UPDATE client SET prelevement_vers = 'prel', retard = 'ret', justice = 'just', black = 'black',"
                + " nbr_dossier_max = 1, limitecredit = 50000 WHERE id_client = 1;"
                + "DELETE FROM contrat WHERE id_commande = 'C-2'; UPDATE contrat SET verse = 10000");
        enter(screen.findViewById(R.id.code), "1");
        View row = row(list(), 0);
        String message = text(row, R.id.message);
        // Each expected text only has to appear somewhere in the one message view; their order is
        // not checked.
        for (String reason : new String[] {"لم يأخذ اكثر من 30000.00 دج", "لا يمكنه اخذ اكثر من  1.0 ملف",
                "تم سحب الديون عن طريق البريد", "تاخر اكثر من 10 ايام", "مر على العدالة", "لقد تجاوز 50000 دج",
                "القائمة السوداء"}) {
            assertTrue(reason, message.contains(reason));
        }
        // Any blocking reason hides ok, so such a client cannot be picked.
        assertEquals(View.GONE, row.findViewById(R.id.ok).getVisibility());
        assertEquals(Color.RED, ((TextView) row.findViewById(R.id.message)).getCurrentTextColor());
    }
}
