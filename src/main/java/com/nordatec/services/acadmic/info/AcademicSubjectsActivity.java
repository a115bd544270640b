/*
 * Screen that lists subjects: it parses the raw JSON text passed in the launching intent under the
 * "JSON" key and binds the parsed subject objects to a list view.
 */
package com.nordatec.services.acadmic.info;

import ae.gov.talrolor.controller.AppParser;
import ae.gov.drarito.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import java.util.ArrayList;

public class AcademicSubjectsActivity extends Activity{
	ListView subjects;
	AcademicSubjectsAdapter adapter;
	ArrayList<AcadamicSubjectObject> array;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.academicsubjectsactivity);
		subjects=(ListView) findViewById(R.id.ListView_academicsubjects);
		String JSONRESULT=getIntent().getStringExtra("JSON");
		array=AppParser.getInstance().getacademicsubjects(JSONRESULT);
		adapter=new AcademicSubjectsAdapter(array, this);

		subjects.setAdapter(adapter);
	}

}
