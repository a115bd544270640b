/*
 * Collects the old password, a new password and its repeat, checks them on the device, then posts
 * the change to the web service through AppAsync. isValidToSave compares the old entry with the
 * value stored under KEY_ST_PASSWORD and the new entry with its repeat before any request is
 * built. onTaskCompleted gets the reply; on success it stores passwordHash of the new entry under
 * that same key, so the next change is checked against it, and then clears all three fields.
 */
package com.service.changepassword;

import ae.gov.talrolor.controller.AppAsync;
import ae.gov.talrolor.controller.AppDrawer;
import ae.gov.talrolor.controller.AppInternetConnections;
import ae.gov.talrolor.controller.AppParser;
import ae.gov.talrolor.controller.AppSharedPrefrences;
import ae.gov.talrolor.controller.AppWebService;
import ae.gov.drarito.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.List;

import org.apache.http.NameValuePair;

public class ChangePasswordFragment extends Fragment implements
		View.OnClickListener, AppAsync.OnTaskCompleted {

	EditText edtOldPassword;
	EditText edtNewPassword;
	EditText edtRetryPassword;
	LinearLayout linearSave;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_change_password,
				container, false);
		edtOldPassword = (EditText) rootView
				.findViewById(R.id.editText_old_password);
		edtNewPassword = (EditText) rootView
				.findViewById(R.id.editText_new_password);
		edtRetryPassword = (EditText) rootView
				.findViewById(R.id.editText_retry_password);

		linearSave = (LinearLayout) rootView
				.findViewById(R.id.linearLayout_save);

		linearSave.setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linearLayout_save:

			// Validation runs first and shows its own toast; when the device is offline nothing is
			// sent and no message is shown here.
			if (isValidToSave()) {
				if (AppInternetConnections.getInstance().isInternetOn(
						getActivity())) {
					List<NameValuePair> params = AppWebService.getInstance()
							.postChangePasswordAPI(
									getActivity(),
									edtOldPassword.getText().toString(),
									edtNewPassword.getText().toString());
					// Connection type 1 comes back to onTaskCompleted, which ignores it because
					// this screen sends only one kind of request.
					new AppAsync(
							ChangePasswordFragment.this,
							1,
							"https://www.scholarships.example/s/WebserviceScholarship/Scholarships.asmx/Changepassword",
							getActivity(),
							AppAsync.PostMethod,
							params
							).execute();
				}
			}
			break;
		}
	}

	private boolean isValidToSave() {
		// Checks stop at the first failure, in this order: all three fields filled, old entry
		// matching the stored value, then new equal to repeat. For example, with a correct old
		// entry, new abc and repeat abd, the match toast shows and false is returned.
		if (!edtNewPassword.getText().toString().isEmpty()
				&& !edtOldPassword.getText().toString().isEmpty()
				&& !edtRetryPassword.getText().toString().isEmpty()) {

			if (!AppSharedPrefrences.getInstance().isPassword(
					AppSharedPrefrences
							.getInstance()
							.getSharedPreferances(getActivity(),
									"KEY_ST_PASSWORD"),
					edtOldPassword.getText().toString())) {
				AppDrawer.getInstance().showToast(getActivity(),
						"تاكد من كلمة السر القديمه");
			} else if (!edtNewPassword.getText().toString()
					.equals(edtRetryPassword.getText().toString())) {
				AppDrawer.getInstance().showToast(getActivity(), 
						"تاكد من تطابق كلمه السر");
			} else
				return true;

		} else {
			AppDrawer.getInstance().showToast(
					getActivity(),
					getActivity().getResources().getString(
							R.string.pleasefillfields));

		}
		return false;
	}

	@Override
	public void onTaskCompleted(String result, int ConnectionType) {
		if (result != null) {
			if (AppParser.getInstance().isSuccess(result)) {
				AppDrawer.getInstance().showToast(getActivity(),
						"تم تغيير كلمة السر بنجاح");
				// The new password is read from its field again here, so the fields must keep
				// their text until the reply arrives; they are cleared only after the hash is
				// saved.
				AppSharedPrefrences
						.getInstance()
						.sharedPreferancesCreator(
								getActivity(),
								"KEY_ST_PASSWORD",
								AppSharedPrefrences.getInstance().passwordHash(
										edtNewPassword.getText().toString()));
				edtNewPassword.setText("");
				edtOldPassword.setText("");
				edtRetryPassword.setText("");
			}
		}
	}
}
