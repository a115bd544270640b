/*
 * Inflates a layout holding a list view for applying to a service and keeps a reference to that
 * list; no adapter is set on it here.
 */
package ae.gov.drarito.fragments;

import ae.gov.drarito.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

public class ApplyFinancialServicesFragment extends Fragment
{

    ListView listApplyService;
    Button btnSave;

    /**
     * Empty public constructor, which the framework needs to recreate the fragment.
     */
    public ApplyFinancialServicesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.apply_service_listview, container, false);
        listApplyService = (ListView) rootView.findViewById(R.id.listView_apply_service);
        return rootView;
    }


}
