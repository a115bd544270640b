/*
 * Shows the progress stage of a student's request. The status extra, 2 to 8, picks one of seven
 * background drawables and a matching toast, and only status 2 reveals the edit button. Back, by
 * on-screen button or system key, returns to Login. Edit opens Register with the student's id and
 * status.
 */
package ae.gov.drarito;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class FollowReq extends Activity {
	/**
	 * flag holds the status extra; getInt gives 0 when it is missing, and 0 matches no branch.
	 */
	Integer studentId,flag;
	TextView backbtn;
	
	//============================================//===================================================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.request);
		Intent intent=getIntent();
		backbtn=(TextView)findViewById(R.id.mainregback);
		LinearLayout ll=(LinearLayout)findViewById(R.id.followrequest);
		Button edit=(Button)findViewById(R.id.editdata);
		// Hidden by default, so it appears only in the status 2 branch.
		edit.setVisibility(View.GONE);
		studentId=intent.getExtras().getInt("studentId");
		flag=intent.getExtras().getInt("status");
		// Status n uses level n-1, so 2 gives level1 and 8 gives level7. Any other value keeps the
		// layout's own background and shows no toast.
		if(flag==2)
		{
			ll.setBackgroundResource(R.drawable.level1);
			Toast toast=Toast.makeText(getApplicationContext(), getResources().getString(R.string.level1), Toast.LENGTH_LONG);
			  toast.setGravity(Gravity.CENTER, 0, 0);
			  toast.show();
		edit.setVisibility(View.VISIBLE);

		
		}
		else if (flag==3)
		{
			ll.setBackgroundResource(R.drawable.level2);
			Toast toast=Toast.makeText(getApplicationContext(), getResources().getString(R.string.level2), Toast.LENGTH_LONG);
			  toast.setGravity(Gravity.CENTER, 0, 0);
			  toast.show();

			
		}
		else if(flag==4)
		{
			ll.setBackgroundResource(R.drawable.level3);
			Toast toast=Toast.makeText(getApplicationContext(), getResources().getString(R.string.level3), Toast.LENGTH_LONG);
			  toast.setGravity(Gravity.CENTER, 0, 0);
			  toast.show();

		}
		else if(flag==5)
		{
			ll.setBackgroundResource(R.drawable.level4);
			Toast toast=Toast.makeText(getApplicationContext(), getResources().getString(R.string.level4), Toast.LENGTH_LONG);
			  toast.setGravity(Gravity.CENTER, 0, 0);
			  toast.show();

		}
		else if(flag==6)
		{
			ll.setBackgroundResource(R.drawable.level5);
			Toast toast=Toast.makeText(getApplicationContext(), getResources().getString(R.string.level5), Toast.LENGTH_LONG);
			  toast.setGravity(Gravity.CENTER, 0, 0);
			  toast.show();

		}
		else if(flag==7)
		{
			ll.setBackgroundResource(R.drawable.level6);
			Toast toast=Toast.makeText(getApplicationContext(), getResources().getString(R.string.level6), Toast.LENGTH_LONG);
			  toast.setGravity(Gravity.CENTER, 0, 0);
			  toast.show();

		}
		else if(flag==8)
		{
			ll.setBackgroundResource(R.drawable.level7);
			Toast toast=Toast.makeText(getApplicationContext(), getResources().getString(R.string.level7), Toast.LENGTH_LONG);
			  toast.setGravity(Gravity.CENTER, 0, 0);
			  toast.show();

		}
		backbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts Login anew and finishes this screen, so it is not left on the back stack.
				Intent back=new Intent(FollowReq.this,Login.class);
				startActivity(back);
				overridePendingTransition(R.layout.animation_leave, R.layout.animation_enter);
				finish();
			}
		});
	}
	 @Override
		public void onBackPressed() {

		 // System back is routed the same way as the on-screen back, instead of just popping this
		 // activity.
		 Intent back=new Intent(FollowReq.this,Login.class);
			startActivity(back);
			overridePendingTransition(R.layout.animation_leave, R.layout.animation_enter);
			finish();
		 }
		public void editmydata (View v)
		{
			// success=noescort is passed along with the id and status, and this screen finishes
			// after starting Register.
			Intent edit =new Intent(FollowReq.this,Register.class);
			edit.putExtra("studentId",studentId);
			edit.putExtra("status",flag);
			edit.putExtra("success","noescort");
			startActivity(edit);

			finish();
		}

}
