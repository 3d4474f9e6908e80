/*
 * Covers stock receptions recorded by serial number. The setup declares the serial prefix SN35 as
 * a known category. The list screen shows the logged-in agent's receptions and creates new ones.
 * The reception screen accepts serials of known categories, counts them, and saves either the
 * typed name or the chosen client. The reception helper seeds one empty reception and opens it
 * with the extras the list screen would send.
 */
package com.brivavan.patiencegs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
public class ReceptionTest extends ShopDb {
    @Before
    public void shop() throws Exception {
        loggedIn("1");
        sql("INSERT INTO categorie_code_bare VALUES ('SN35', 'Réfrigérateur', 'Condor')");
    }

    @Test
    public void theListShowsTheAgentsReceptionsAndNewOpensANewOne() throws Exception {
        // Reception 12 belongs to agent 2, so only 11 is listed; a '0' in the last column shows as
        // not validated.
        sql("INSERT INTO reception_stock VALUES ('11', '1', '2026-12-01', 'Lot A', '0'), ('12', '2', '2026-12-02', 'Autre', '0')");
        ChoixcodebareActivity screen = Robolectric.buildActivity(ChoixcodebareActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_evenement2);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Lot A", text(row(list, 0), R.id.nom));
        assertEquals("NON VALIDE", text(row(list, 0), R.id.validation));

        screen.findViewById(R.id.vente).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(CodebareActivity.class.getName(), opened.getComponent().getClassName());
        // The new reception is written before its screen opens, under the id passed as an extra,
        // for agent 1 and with an empty name.
        assertEquals(List.of(List.of(opened.getStringExtra("id"), "1", "")),
                rows("SELECT id, id_agent, nom FROM reception_stock WHERE id <> '11' AND id <> '12'"));
    }

    private CodebareActivity reception() throws Exception {
        sql("INSERT INTO reception_stock VALUES ('20261216', '1', '2026-12-16', '', '0')");
        Intent intent = new Intent().putExtra("id", "20261216").putStringArrayListExtra("array",
                new ArrayList<>(Arrays.asList("20261216", "2026-12-16", "", "0.00 DA", "0", "0", "3", "0")));
        return Robolectric.buildActivity(CodebareActivity.class, intent).setup().get();
    }

    @Test
    public void aSerialOfAKnownCategoryIsAddedAndCountedAndTheNameAndClientAreSaved() throws Exception {
        CodebareActivity screen = reception();
        // A 14-character serial with the SN35 prefix is stored, the count becomes 1.0, and the row
        // shows the category's third column.
        enter(screen.findViewById(R.id.des), "SN351234567890");
        assertEquals(List.of(List.of("SN351234567890")), rows("SELECT id_sto FROM reception_stock_codebare WHERE id = '20261216'"));
        assertEquals("1.0", text(screen, R.id.qua));
        assertEquals("Condor", text(row(screen.findViewById(R.id.recycler_evenement2), 0), R.id.des));

        ((EditText) screen.findViewById(R.id.client)).setText("Lot Condor");
        // Typing the name saves it at once, with no button press.
        assertEquals(List.of(List.of("Lot Condor")), rows("SELECT nom FROM reception_stock"));

        screen.findViewById(R.id.personne).performClick();
        assertEquals(ClientActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        prefs("client").edit().putString("nom", "Benali Karim").putString("id_client", "1").commit();
        // The chosen client is put in the client preferences as the search screen would leave it;
        // onResume then reads it, and the chosen name replaces the typed one both on screen and in
        // the table.
        screen.onResume();
        assertEquals("Benali Karim", text(screen, R.id.client));
        assertEquals(List.of(List.of("Benali Karim")), rows("SELECT nom FROM reception_stock"));
    }

    @Test
    public void aRepeatOrAnUnknownOrWrongLengthSerialIsRefused() throws Exception {
        CodebareActivity screen = reception();
        EditText des = screen.findViewById(R.id.des);
        // These are refused: 18 characters, 13 characters, and an unknown prefix. Only the last
        // toast is checked, and nothing is stored.
        enter(des, "SN3512345678901234");
        enter(des, "SN35123456789");
        enter(des, "XX351234567890");
        assertEquals("numéro de série incorrect", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), rows("SELECT id_sto FROM reception_stock_codebare"));
        // A 16-character serial is accepted once; the repeat only shows Existe déjà.
        enter(des, "SN35123456789012");
        enter(des, "SN35123456789012");
        assertTrue(ShadowToast.showedToast("Existe déjà"));
        assertEquals(List.of(List.of("1")), rows("SELECT count(*) FROM reception_stock_codebare"));
        // 15 characters are also accepted, which brings the count to 2.0.
        enter(des, "SN3512345678901");
        assertEquals("2.0", text(screen, R.id.qua));
    }
}
