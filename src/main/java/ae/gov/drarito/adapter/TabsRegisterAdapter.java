/*
 * Supplies the pages of a ViewPager in one of two ways: from a list of fragments given by the
 * caller, or, when there is no list, by building a new fragment for each position from the integer
 * type given at construction. getItem and getCount read the same two fields and must agree. The
 * list takes precedence in both, and each type's count equals the number of cases in its switch,
 * so the pager never asks for an index that falls through.
 */
package ae.gov.drarito.adapter;

import ae.gov.drarito.fragments.ServicesContactInfoFragment;
import ae.gov.drarito.fragments.ServicesPersonalInfoFragment;
import ae.gov.drarito.fragments.ServiceseQualInfoFragment;
import ae.gov.drarito.servicesfragments.AcadamicListFragment;
import ae.gov.drarito.servicesfragments.AppliedServicesListFragment;
import ae.gov.drarito.servicesfragments.FinancialListFragment;
import ae.gov.daldelia.contact.RegContactInfoFragment;
import ae.gov.daldelia.personal.RegPersonalInfoFragment;
import ae.gov.daldelia.qual.RegQualifecationsFragment;
import ae.gov.daldelia.scholarship.RegscholarshipInfoFragment;
import ae.gov.valvolia.scholarship.ServicesScholarshipInfoFragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabsRegisterAdapter extends FragmentPagerAdapter {

    /**
     * Type holds the constructor argument and is compared with these three values: 1 picks the Reg
     * fragments, and 2 and 3 pick the two Services sets.
     */
    int TYPE_SER = 3, TYPE_PREV = 2, TYPE_Reg = 1, Type;
    /**
     * When non-null, this list takes precedence over Type in both getItem and getCount.
     */
    ArrayList<Fragment> PagerFragments;

    public TabsRegisterAdapter(FragmentManager fm, int type)
    {
        super(fm);
        this.Type=type;

    }
    public TabsRegisterAdapter(FragmentManager fm) {
        super(fm);
    }
    public TabsRegisterAdapter(FragmentManager fm, ArrayList<Fragment> pagerFragments) {
        super(fm);
        this.PagerFragments = pagerFragments;
    }

    @Override
    public Fragment getItem(int index)
    {
        // the pages passed to the constructor, when it was given some
        if (PagerFragments != null)
        {
            // index must be below the list size, which is exactly what getCount reports.
            return PagerFragments.get(index);
        }
        // Each call creates a new fragment instance rather than reusing an earlier one.
        if (Type == TYPE_PREV)
        {
            switch (index)
            {
                case 0://personal Data
                    return new ServicesPersonalInfoFragment();
                case 1:
                    return new ServicesContactInfoFragment();
                case 2:
                    return new ServiceseQualInfoFragment();
                case 3:
                    return new ServicesScholarshipInfoFragment();
            }
        }
        else  if (Type == TYPE_SER)
        {

            switch (index)
            {
                case 0:
                    return new FinancialListFragment();
                case 1:
                    return new AcadamicListFragment();
                case 2:
                    return new AppliedServicesListFragment();
            }
        }
        else  if (Type == TYPE_Reg)
        {

            switch (index)
            {
                case 0:
                    return new RegPersonalInfoFragment();
                case 1:
                    return new RegContactInfoFragment();
                case 2:
                    return new RegQualifecationsFragment();
                case 3:
                    return new RegscholarshipInfoFragment();
            }
        }
        // Reached only for an unmatched Type or for an index past its set, which getCount keeps
        // the pager from requesting.
        return null;
    }

    @Override
    public int getCount()
    {
        // Same precedence as getItem. For example, Type 2 gives 4, matching its four cases there,
        // and Type 3 gives 3.
        if (PagerFragments != null)
        {
            return PagerFragments.size();
        }
        // no pages for an adapter built without a type
        return Type==TYPE_PREV==true ? 4 : Type==TYPE_Reg==true ? 4 : Type==TYPE_SER ? 3 : 0;
    }
}
