/*
 * Checks the instalment simulator screen without a database. Each test types a total and a first
 * payment, presses one of two calculate buttons, and then compares the total, first payment and
 * monthly amount shown for each plan length.
 */
package com.brivavan.patiencegs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimulatorTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with a freshly set-up
     * activity.
     */
    private final SumilationActivity screen = Robolectric.buildActivity(SumilationActivity.class).setup().get();

    private void type(String total, String first, int button) {
        ((EditText) screen.findViewById(R.id.totel)).setText(total);
        ((EditText) screen.findViewById(R.id.versment)).setText(first);
        screen.findViewById(button).performClick();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Total, first payment and monthly amount of one plan. */
    private String plan(int total, int first, int monthly) {
        return text(total) + " " + text(first) + " " + text(monthly);
    }

    @Test
    public void aTotalAndAFirstPaymentGiveEachPlan() {
        type("100000", "10000", R.id.rech);
        // Each expected plan keeps first payment plus months times monthly amount equal to its
        // total, e.g. 10000 + 6 × 17000 = 112000; only the 3-month total equals the typed one.
        assertEquals("100000 10000.00 30000.00", plan(R.id.totel3mois, R.id.vers3mois, R.id.parmois3));
        assertEquals("112000 10000.00 17000.00", plan(R.id.totel6mois, R.id.vers6mois, R.id.parmois6));
        assertEquals("118000 10000.00 12000.00", plan(R.id.totel9mois, R.id.vers9mois, R.id.parmois9));
        assertEquals("124000 10000.00 9500.00", plan(R.id.totel12mois, R.id.vers12mois, R.id.parmois12));
        // At a total of 100000 the 18 and 24 month rows stay hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.lin18).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lin24).getVisibility());
    }

    @Test
    public void roundingTakesOneStepOffWhenTheMonthsWouldCoverTheWholeTotal() {
        type("1200", "", R.id.rech);
        // An empty first payment is written back into the field as 0.
        assertEquals("0", text(R.id.versment));
        // Split over three months, 1200 would be 400 a month with nothing up front; the expected
        // plan instead has 300 up front and 300 a month, still summing to 1200.
        assertEquals("1200 300.00 300.00", plan(R.id.totel3mois, R.id.vers3mois, R.id.parmois3));
    }

    @Test
    public void eighteenAndTwentyFourMonthsFromTwoHundredThousand() {
        type("200000", "0", R.id.rech);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin18).getVisibility());
        // Here the first payment differs by plan: 1200 + 18 × 14600 = 264000 and 1600 + 24 × 11600
        // = 280000.
        assertEquals("264000 1200.00 14600.00", plan(R.id.totel18mois, R.id.vers18mois, R.id.parmois18));
        assertEquals("280000 1600.00 11600.00", plan(R.id.totel24mois, R.id.vers24mois, R.id.parmois24));
    }

    @Test
    public void twentyPercentPutsAFifthOfEachPlanAsFirstPayment() {
        type("1000", "", R.id.rech20);
        // rech20 fills the first-payment field with a fifth of the total, 200.00 of 1000.
        assertEquals("200.00", text(R.id.versment));
        // Each plan still shows its own first payment: 100 + 3 × 300 = 1000 and 500 + 6 × 100 =
        // 1100.
        assertEquals("1000 100.00 300.00", plan(R.id.totel3mois, R.id.vers3mois, R.id.parmois3));
        assertEquals("1100 500.00 100.00", plan(R.id.totel6mois, R.id.vers6mois, R.id.parmois6));
    }
}
