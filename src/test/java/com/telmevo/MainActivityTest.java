/*
 * Robolectric tests of the home screen against ServerTest's local server. open stores user M1001,
 * scripts replies for four endpoints and starts MainActivity. It then waits until two schemes and
 * two active loans are shown. The tests press buttons and check request paths, row contents, a
 * toast, a dialog and the next screen. Every wait idles the main looper, because replies are
 * delivered there.
 */
package com.telmevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telmevo.Activity.MainActivity;
import com.telmevo.Activity.SupportActivity;
import com.telmevo.Utlity.AppPreferences;
import com.telmevo.databinding.ApllctsViewBinding;
import com.telmevo.databinding.InstallmentViewBinding;
import com.telmevo.databinding.ItemActiveLoansBinding;
import com.telmevo.databinding.LoanitemViewBinding;
import com.telmevo.databinding.MainActivityBinding;
import com.telmevo.databinding.SupportActivityBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {
    private MainActivity activity;
    private MainActivityBinding main;

    @Before
    public void open() throws Exception {
        // Stored before the activity starts, because onCreate puts it into the ActiveLoans query.
        AppPreferences.setUSER_ID(context, "M1001");
        replies.put("/LoanSchemes", "{'LoanScheme':[{'SchemeId':1,'SchemeName':'Personal'},{'SchemeId':2,'SchemeName':'Business'}]}");
        replies.put("/ActiveLoans", "[{'LoanID':501},{'LoanID':502}]");
        // Default reply with ErrorCode 1; the dashboard test swaps in a full one for the first
        // loan.
        replies.put("/AdvanceEmi", "{'ErrorCode':1}");
        replies.put("/LoanStatus", "{'Data':[{'IsApprove':1,'Column1':1},{'IsApprove':0}]}");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        main = MainActivityBinding.bind(activity.findViewById(android.R.id.content));
        waitFor(() -> main.RvLoans.getChildCount() == 2 && main.RvActiveLoans.getChildCount() == 2);
    }

    private static void waitForRows(RecyclerView list, int rows) throws Exception {
        waitFor(() -> list.getChildCount() == rows);
        // waitFor gives up silently at its timeout, so this assertion is what fails a list that
        // never reaches the count.
        assertEquals(rows, list.getChildCount());
    }

    @Test
    public void schemeButtonListsItsApplicationsWithProgress() throws Exception {
        LoanitemViewBinding second = LoanitemViewBinding.bind(main.RvLoans.getChildAt(1));
        assertEquals("Business", second.LoanName.getText().toString());
        second.btPersonalLoan.performClick();
        waitForRows(main.RvApplications, 2);
        // takeRequest hands out requests in arrival order. The first two are the startup requests
        // in either order, so the three paths are joined and searched.
        String paths = server.takeRequest().getPath() + server.takeRequest().getPath() + server.takeRequest().getPath();
        assertTrue(paths, paths.contains("/LoanStatus?UserCode=M1001&SchemeId=2"));
        ApllctsViewBinding approved = ApllctsViewBinding.bind(main.RvApplications.getChildAt(0));
        ApllctsViewBinding refused = ApllctsViewBinding.bind(main.RvApplications.getChildAt(1));
        assertEquals(100, approved.progress.getProgress());
        assertEquals(View.GONE, approved.rejectImg.getVisibility());
        assertEquals(0, refused.progress.getProgress());
        assertEquals(View.VISIBLE, refused.rejectImg.getVisibility());
        // Rebinding the refused row's holder with entry 0, the approved one, must hide rejectImg
        // again.
        main.RvApplications.getAdapter().bindViewHolder(main.RvApplications.getChildViewHolder(refused.getRoot()), 0);
        assertEquals(View.GONE, refused.rejectImg.getVisibility());
    }

    @Test
    public void dashboardShowsThreeInstallmentsThenAllOfItsLoanAndUnpaidPopup() throws Exception {
        // Five entries: one Paid with amount 900, then four Due entries without EMIAmount.
        replies.put("/AdvanceEmi", "{'ErrorCode':0,'EmiData':[{'DueDate':'05/01/2026','EMIAmount':'900','Status':'Paid'}"
                + ",{'DueDate':'05/02/2026','Status':'Due'}".repeat(4) + "]}");
        ItemActiveLoansBinding loan = ItemActiveLoansBinding.bind(main.RvActiveLoans.getChildAt(0));
        loan.btDashboard.performClick();
        waitForRows(loan.RvInstallment, 3);
        // The first row joins the reformatted due date and the amount 900 with a comma.
        assertEquals("05  Jan 2026, 900", InstallmentViewBinding.bind(loan.RvInstallment.getChildAt(0)).installmentPrice.getText().toString());
        replies.put("/AdvanceEmi", "{'ErrorCode':1}");
        // The second loan gets the ErrorCode 1 reply, which ends in a toast instead of rows.
        ItemActiveLoansBinding.bind(main.RvActiveLoans.getChildAt(1)).btDashboard.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("YOUR LOAN EMI IS NOT GENERATED", ShadowToast.getTextOfLatestToast());
        loan.seeMore.performClick();
        waitForRows(loan.RvInstallment, 5);
        // Row 4 is the last Due entry.
        InstallmentViewBinding unpaid = InstallmentViewBinding.bind(loan.RvInstallment.getChildAt(4));
        assertEquals("Un-Paid", unpaid.button.getText().toString());
        unpaid.button.performClick();
        assertEquals("This installment is not paid yet", popupMessage());
        loan.RvInstallment.getAdapter().bindViewHolder(loan.RvInstallment.getChildViewHolder(unpaid.getRoot()), 0);
        assertEquals("Paid", unpaid.button.getText().toString());
        // performClick returns false when no click listener is set, so a Paid button does nothing.
        assertFalse(unpaid.button.performClick());
        loan.btDashboard.performClick();
        assertEquals(View.GONE, loan.LyLoanDetails.getVisibility());
    }

    @Test
    public void supportIconOpensSupportWhoseBackArrowClosesIt() throws Exception {
        main.tvSupport.performClick();
        assertEquals(SupportActivity.class.getName(), nextScreen(activity));
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        SupportActivityBinding.bind(support.findViewById(android.R.id.content)).ivBack.performClick();
        assertTrue(support.isFinishing());
    }
}
