/*
 * Tests checking a delivery note line by line. A note number typed on one screen opens the check
 * screen, which lists the note's lines, turns each card green as its product is scanned, and
 * records serial numbers and the final confirmation in confermation_livrer. The helpers open that
 * pair of screens, confirm through the dialog's first item, and read a line's card colour or open
 * its serial dialog. Tests then compare the screen with the rows of that table.
 */
package com.brivavan.patiencegs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeliveryTest extends ShopDb {
    private verifier_bondelivraisonctivity check;

    @Before
    public void shop() throws Exception {
        loggedIn("1");
        // Only Dépôt is in local_confermer. A3, the only sale line with 1 in the fourth column,
        // never shows, so the note lists two lines. A2 carries 2 in the last column and so needs
        // two serials.
        sql("INSERT INTO stock VALUES ('1001', 'Réfrigérateur'), ('1002', 'Téléviseur'), ('1003', 'Machine à laver');"
                + "INSERT INTO codebare VALUES ('1003', '6130000001003');"
                + "INSERT INTO local VALUES (1, 'Magasin'), (2, 'Dépôt'); INSERT INTO local_confermer VALUES ('Dépôt');"
                + "INSERT INTO vente VALUES ('BL-100', 'A1', '1001', 2, 1), ('BL-100', 'A2', '1003', 2, 2),"
                + " ('BL-100', 'A3', '1002', 1, 1)");
        check("BL-100");
    }

    private void check(String number) {
        // The check screen is built on its own rather than from the started intent, so it must get
        // the note number without that intent; the asserted class only proves that the hand-off
        // was requested.
        Confermation_livraisonActivity note = Robolectric.buildActivity(Confermation_livraisonActivity.class).setup().get();
        enter(note.findViewById(R.id.code), number);
        assertEquals(verifier_bondelivraisonctivity.class.getName(),
                shadowOf(note).getNextStartedActivity().getComponent().getClassName());
        check = Robolectric.buildActivity(verifier_bondelivraisonctivity.class).setup().get();
    }

    private void confirm() {
        check.findViewById(R.id.confermation).performClick();
        // Clicking the first item of the list dialog that confermation raises is what writes the
        // confirmation in these tests.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    private RecyclerView lines() {
        return check.findViewById(R.id.recycler_evenement2);
    }

    private int colour(int line) {
        // Reads the card's default background colour, which the screen sets to red, green or
        // yellow.
        return ((CardView) row(lines(), line).findViewById(R.id.linn)).getCardBackgroundColor().getDefaultColor();
    }

    private View serials(int line) {
        row(lines(), line).findViewById(R.id.confermation).performClick();
        // getRootView of a view inside the dialog returns the whole dialog layout, so callers can
        // reach its other views.
        return ShadowDialog.getLatestDialog().findViewById(R.id.nserie).getRootView();
    }

    @Test
    public void aNoteWithTwoLinesTickedGivenSerialsAndConfirmed() throws Exception {
        assertEquals("BL-100", text(check, R.id.bon));
        assertEquals(2, lines().getAdapter().getItemCount());
        // Row 0 is A2's product 1003 and row 1 is A1's product 1001, which is not the sale's
        // insertion order.
        assertEquals("1003 1001", text(row(lines(), 0), R.id.stock) + " " + text(row(lines(), 1), R.id.stock));
        assertEquals(Color.RED, colour(0));
        enter(check.findViewById(R.id.code), "1001");
        enter(check.findViewById(R.id.code), "1003");
        assertEquals(Color.GREEN, colour(0));
        assertEquals(Color.GREEN, colour(1));
        assertEquals("Reçu vérifié", text(check, R.id.juste));
        // Scanning a product that is already ticked adds no line and keeps the verified state.
        enter(check.findViewById(R.id.code), "1001");
        assertEquals(2, lines().getAdapter().getItemCount());
        assertEquals("Reçu vérifié", text(check, R.id.juste));

        // A serial is written as soon as it is entered, before confirmation, with livrer 'o' and
        // agent 1.
        enter(serials(0).findViewById(R.id.nserie), "SN-2");
        assertEquals(List.of(Arrays.asList("A2", "1003", "SN-2", "o", "1")),
                rows("SELECT id_achat, id_sto, nserie, livrer, id_agent_livraison FROM confermation_livrer"));

        confirm();
        // Confirmation adds A1, which got no serial, with '1' in nserie, and leaves the SN-2 row
        // as it was.
        assertEquals(List.of(Arrays.asList("A1", "1001", "1", "o", "1"), Arrays.asList("A2", "1003", "SN-2", "o", "1")),
                rows("SELECT id_achat, id_sto, nserie, livrer, id_agent_livraison FROM confermation_livrer ORDER BY id_achat"));
    }

    @Test
    public void aNoteNumberWithAQuoteIsListedAndConfirmed() throws Exception {
        // The doubled quote is only SQL escaping; the stored note number is L'OR-7, and the
        // screens must carry it and write it back intact.
        sql("INSERT INTO vente VALUES ('L''OR-7', 'B1', '1001', 2, 1)");
        check("L'OR-7");
        assertEquals(1, lines().getAdapter().getItemCount());
        confirm();
        assertEquals(List.of(Arrays.asList("L'OR-7", "B1", "o")), rows("SELECT id_fac_ach, id_achat, livrer FROM confermation_livrer"));
    }

    @Test
    public void aConfirmationTheServerRefusesSaysSo() throws Exception {
        // PostgreSQL enforces the constraint, so the insert for this note fails and the driver's
        // error text reaches the toast.
        sql("ALTER TABLE confermation_livrer ADD CHECK (id_fac_ach <> 'BL-100')");
        confirm();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("violates check constraint"));
    }

    @Test
    public void aProductIsTickedByBarcodeAndOneNotOnTheNoteIsAddedInYellow() {
        // The typed code is 1003's barcode followed by one extra digit; it still ticks row 0, so
        // the typed text only needs to start with a barcode.
        enter(check.findViewById(R.id.code), "61300000010031");
        assertEquals(Color.GREEN, colour(0));
        // 1002 belongs to A3, which this check does not list, so it is added as a new yellow line
        // at the top and pushes the other lines down.
        enter(check.findViewById(R.id.code), "1002");
        assertEquals(3, lines().getAdapter().getItemCount());
        assertEquals("1002", text(row(lines(), 0), R.id.stock));
        assertEquals(Color.YELLOW, colour(0));
        enter(check.findViewById(R.id.code), "1001");
        // 1003 has been scanned once against a needed 2, so the counts differ and the verified
        // text does not appear.
        assertEquals("La quantité livrée n'est pas la même que la quantité indiquée dans le bon de livraison.",
                text(check, R.id.juste));
    }

    @Test
    public void aSerialUsedOnAnotherNoteIsRefusedNamingIt() throws Exception {
        sql("INSERT INTO confermation_livrer (id_fac_ach, id_achat, id_sto, livrer, nserie) VALUES ('BL-099', 'Z', '1003', 'o', 'SN-9')");
        // The refusal dialog's title starts with the other note's number and nothing is inserted,
        // so only the BL-099 row remains.
        enter(serials(0).findViewById(R.id.nserie), "SN-9");
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(refused).getTitle().toString().startsWith("BL-099"));
        assertEquals(List.of(List.of("1")), rows("SELECT count(*) FROM confermation_livrer"));
    }

    @Test
    public void theLineTurnsCompleteOnceItsQuantityOfSerialsIsReachedAndASerialCanBeRemoved() throws Exception {
        View dialog = serials(0);
        EditText serial = dialog.findViewById(R.id.nserie);
        enter(serial, "SN-3");
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        enter(serial, "SN-4");
        // The second serial meets A2's quantity of 2, and the serial dialog closes itself.
        assertTrue(!shown.isShowing());
        View line = row(lines(), 0);
        assertEquals(View.VISIBLE, line.findViewById(R.id.confermationvert).getVisibility());
        assertEquals(View.GONE, line.findViewById(R.id.confermation).getVisibility());

        RecyclerView numbers = line.findViewById(R.id.recycler_evenement2);
        assertEquals(2, numbers.getAdapter().getItemCount());
        row(numbers, 0).findViewById(R.id.sup).performClick();
        // Removing a serial keeps its row and sets livrer to 'n' instead of deleting it; SN-3 is
        // the first one listed.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(1, numbers.getAdapter().getItemCount());
        assertEquals(List.of(Arrays.asList("SN-3", "n"), Arrays.asList("SN-4", "o")),
                rows("SELECT nserie, livrer FROM confermation_livrer ORDER BY nserie"));
    }

    @Test
    public void whenTheServerCannotBeReachedASerialShowsTheErrorAndIsNotRemoved() throws Exception {
        View dialog = serials(0);
        // Pointing the login at a database name that does not exist, after the dialog is already
        // open, makes the database calls that follow fail.
        prefs("login").edit().putString("basse", "absente").commit();
        enter(dialog.findViewById(R.id.nserie), "SN-5");
        RecyclerView numbers = row(lines(), 0).findViewById(R.id.recycler_evenement2);
        View serial = row(numbers, 0);
        // The toast carries the bad database name. The removal that follows fails too, so both the
        // list and the stored 'o' row stay.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("absente"));
        serial.findViewById(R.id.sup).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(1, numbers.getAdapter().getItemCount());
        assertEquals(List.of(Arrays.asList("SN-5", "o")), rows("SELECT nserie, livrer FROM confermation_livrer"));
    }
}
