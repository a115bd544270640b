/*
 * Shows an image for review and lets the user replace it with a camera shot or a gallery pick,
 * then returns the chosen file path to the caller. The launching intent gives either a remote
 * image URL, which Picasso loads, or a local ImagePath, decoded at reduced size. Tapping the
 * upload image opens a two-choice dialog, and onActivityResult turns what comes back into a file
 * path and a request code. Save returns RESULT_OK with that path and code, or just closes when
 * only the original URL is shown.
 */
package ae.gov.selviro;

import ae.gov.talrolor.controller.AppDrawer;
import ae.gov.talrolor.controller.AppUtilty;
import ae.gov.prinerex.FontFactory;
import ae.gov.drarito.R;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class PreviewImageActivity extends Activity implements View.OnClickListener,DialogInterface.OnClickListener{
	
	public static final int PreviewSource = 150;
	ImageView imgPreview,imgUpload;
	Button btnSave;
	String ImageUrl;
	Context context;
	/**
	 * Null until a local path is passed in or an image is chosen; save returns a result only when
	 * it is set.
	 */
	String ImagePath =null;
	
	/**
	 * Holds CAMERA_REQUEST or GALLERY_PICTURE for the last image chosen on this screen, or -1 if
	 * none was chosen.
	 */
	int Request = -1;
	// variables
	protected static final int CAMERA_REQUEST = 0;
	protected static final int GALLERY_PICTURE = 1;
	// camera choices
	CharSequence[] cameraChoices = {"التقاط صورة من الكاميرا","اختيار صورة من الاستوديو"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_preview_image);
		context = this;
		
		imgPreview = (ImageView)findViewById(R.id.imageView_preview);
		imgUpload = (ImageView)findViewById(R.id.imageView_upload);
		
		btnSave   = (Button)findViewById(R.id.button_save);
		btnSave.setTypeface(FontFactory.getInstance().setAppFont(context));
		btnSave.setOnClickListener(this);
		
		imgUpload.setOnClickListener(this);
		ImageUrl =  getIntent().getStringExtra("Image");
		
		// The caller must always send the Image extra, as an empty string for a local file,
		// because isEmpty is called on it directly.
		if(!ImageUrl.isEmpty()){
			   Picasso.with(context).load(ImageUrl).placeholder(R.drawable.attachpic).fit().into(imgPreview);
		}else{
			ImagePath =  getIntent().getStringExtra("ImagePath");
			 BitmapFactory.Options options = new BitmapFactory.Options();
		      // An inSampleSize of 8 decodes at one eighth of the width and height, so 1/64 of the
		      // pixels, enough for a preview.
		      options.inSampleSize= 8;
		     Bitmap b=  BitmapFactory.decodeFile(ImagePath,options);
		      imgPreview.setImageBitmap(b);
		}
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_upload:
			AppDrawer.getInstance().showDialog(context, getResources().getString(R.string.pickimage), cameraChoices, this);
			break;
			
		case R.id.button_save:
			// A local path, passed in or newly chosen, takes precedence over the URL. If the path
			// came from the intent and nothing was picked, the returned code is -1.
			if(ImagePath!=null){
				Intent resultData =new Intent();
				resultData.putExtra("ImagePath", ImagePath);
				resultData.putExtra("Type\u064f", Request);
				setResult(RESULT_OK, resultData);
				finish();
			}else{
				// With only the original URL, no result is set, so the caller receives
				// RESULT_CANCELED; with neither path nor URL a toast asks for a picture and the
				// screen stays open.
				if (ImageUrl.length()>0) {
					finish();
				} else {
					AppDrawer.getInstance().showToast(this, "الرجاءا اختيار صوره");	
				}
			}
			break;

		default:
			break;
		}	
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(which == 0){
			// camera intent
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(cameraIntent, CAMERA_REQUEST);
		}else if(which == 1){
			// gallery intent
			Intent i = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

			startActivityForResult(i, GALLERY_PICTURE);
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Null data is ignored, and the previous choice is kept.
		if(data!=null){
			Uri selectedImage = data.getData();

			if(selectedImage == null){
				// The camera hands back only a thumbnail, no Uri: it is kept in a file, to be uploaded as a picked picture is
				String picturePath = AppUtilty.getInstance().keepThumbnail(context, data, "camera_preview.jpg");
				if(picturePath == null){
					AppDrawer.getInstance().showToast(context, "خطا في الكاميرا يرجى رفع الصورة من الاستوديو");
					return;
				}
				imgPreview.setImageBitmap(data.getParcelableExtra("data"));
				ImagePath = picturePath;
				Request = requestCode;
			}else{

				// The DATA column maps the content Uri to a file path; that path, not the Uri, is
				// what save returns.
				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				// Get the cursor
				Cursor cursor = getContentResolver().query(selectedImage,
						filePathColumn, null, null, null);
				String picturePath = null;
				if(cursor != null){
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					// Move to first row
					if(cursor.moveToFirst() && columnIndex != -1){
						picturePath = cursor.getString(columnIndex);
					}
					cursor.close();
				}
				if(picturePath == null){
					AppDrawer.getInstance().showToast(context, getResources().getString(R.string.pickimage));
					return;
				}

				// A Uri from the camera request shows the thumbnail extra instead of decoding the
				// file.
				if(requestCode == GALLERY_PICTURE){					
					
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize= 8;
					Bitmap b = BitmapFactory.decodeFile(picturePath,options);
					imgPreview.setImageBitmap(b);
					
				}else{
					// camera stuff
					Bitmap thumb = (Bitmap) data.getExtras().get("data");
					imgPreview.setImageBitmap(thumb);
				}
				ImagePath = picturePath;
				Request = requestCode; 
			}

		}

	}

}
