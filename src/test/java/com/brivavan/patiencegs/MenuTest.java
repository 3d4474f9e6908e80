/*
 * Checks the main menu: each button starts its own screen, and the login level set through
 * loggedIn decides which of inventory, sale and simulation are shown.
 */
package com.brivavan.patiencegs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends ShopDb {
    private ChoixActivity menu(String niveau) {
        loggedIn(niveau);
        return Robolectric.buildActivity(ChoixActivity.class).setup().get();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        ChoixActivity menu = menu("1");
        int[] buttons = {R.id.inventaire, R.id.vente, R.id.quanti, R.id.similation, R.id.code_bare,
                R.id.reclamation, R.id.commande, R.id.confermation};
        Class<?>[] screens = {ChoixinventaireActivity.class, ChoixventeActivity.class, QuantiteActivity.class,
                SumilationActivity.class, ChoixcodebareActivity.class, ReclamationActivity.class,
                Demmane_clientActivity.class, Confermation_livraisonActivity.class};
        // getNextStartedActivity removes the intent it returns, so each pass reads exactly the
        // screen its own click started; buttons and screens are paired by index.
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static String shown(ChoixActivity menu) {
        // Encodes the three visibilities as letters, with '-' for any view that is not visible.
        return (menu.findViewById(R.id.inventaire).getVisibility() == View.VISIBLE ? "I" : "-")
                + (menu.findViewById(R.id.vente).getVisibility() == View.VISIBLE ? "V" : "-")
                + (menu.findViewById(R.id.similation).getVisibility() == View.VISIBLE ? "S" : "-");
    }

    @Test
    public void theLevelHidesSaleSimulationOrInventory() {
        // Level 2 shows all three, level 3 hides inventory, and level 4 hides sale and simulation.
        assertEquals("IVS", shown(menu("2")));
        assertEquals("-VS", shown(menu("3")));
        assertEquals("I--", shown(menu("4")));
    }
}
