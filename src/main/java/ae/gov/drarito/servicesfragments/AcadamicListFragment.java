package ae.gov.drarito.servicesfragments;

import android.support.v4.app.Fragment;

/**
 * The academic services page beside FinancialListFragment. Only MainServicesNav.setLayout, which nothing calls,
 * and TabsRegisterAdapter's type 3, which only setLayout builds, create it.
 */
public class AcadamicListFragment extends Fragment {
}
