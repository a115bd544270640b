/*
 * Runs one HTTP exchange on a background thread while an optional progress dialog is shown, then
 * hands the outcome to a listener. The constructor chosen sets MethodType, and doInBackground uses
 * it to pick a form GET, a form POST, or a multipart image upload to one of two fixed endpoints.
 * Uploads report byte progress through publishProgress, which drives a horizontal bar. On the UI
 * thread, onPostExecute turns a non-upload reply that fails the JSON success check into null,
 * closes the dialog, and calls the listener with the result and ConnectionType.
 */
package ae.gov.talrolor.controller;

import ae.gov.drarito.R;
import ae.gov.daldelia.personal.StuInfoImageObject;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class AppAsync extends AsyncTask<Void, Integer, String> {

	/**
	 * Created in onPreExecute only when withPorgress is true; later calls to setProgress and
	 * dismiss depend on that.
	 */
	ProgressDialog progress;
	/**
	 * Receives the final body, "OK"/"NOT_OK" for uploads, or null, along with the ConnectionType
	 * passed to the constructor so one listener can tell its requests apart.
	 */
	public interface OnTaskCompleted {
		void onTaskCompleted(String result, int type);
	}

	/**
	 * Total multipart size, assigned before the request runs so the progress callbacks can turn
	 * bytes sent into a percentage.
	 */
	long lenght = 0;
	private OnTaskCompleted listener;
	private String Url;
	private Context context;
	private int ConnectionType, MethodType;
	boolean withPorgress = true;

	private List<NameValuePair> postParameters;
	public static final int GetMethod = 1;
	public static final int PostMethod = 2;
	public static final int FileMethod = 3;
	public static final int ServicesFileMethod = 4;

	boolean isHorizontalProgress=false;
	public ArrayList<StuInfoImageObject> AllStuImages;

	/**
	 * Upload constructor with no Url: it sets the horizontal bar, and MethodType should be
	 * FileMethod or ServicesFileMethod so doInBackground reads AllStuImages.
	 */
	public AppAsync(OnTaskCompleted listener,int MethodType, int ConnectionType,	ArrayList<StuInfoImageObject> allStuImages,Context context) {

		this.AllStuImages = allStuImages;
		this.MethodType = MethodType;
		this.context = context;
		this.ConnectionType = ConnectionType;
		this.listener = listener;
		this.isHorizontalProgress=true;
	}
		
	public AppAsync(OnTaskCompleted listener, int ConnectionType, String Url,
			Context context, int MethodType, List<NameValuePair> postParameters) {
		this.listener = listener;
		this.Url = Url;
		this.context = context;
		this.ConnectionType = ConnectionType;
		this.MethodType = MethodType;
		this.postParameters = postParameters;
	}

	public AppAsync(OnTaskCompleted listener, int ConnectionType, String Url,
			Context context, int MethodType, List<NameValuePair> postParameters,boolean withPorgress) {
		this.listener = listener;
		this.Url = Url;
		this.context = context;
		this.ConnectionType = ConnectionType;
		this.MethodType = MethodType;
		this.postParameters = postParameters;
		this.withPorgress = withPorgress;
	}

	/**
	 * Wraps one file in a single-item list; ConnectionType stays 0 and isHorizontalProgress stays
	 * false, so the dialog uses the non-horizontal style.
	 */
	public AppAsync(OnTaskCompleted listener,Context context, int MethodType,String filePath,String fileName, String fileID, String Type) {
		this.listener = listener;
		this.context = context;
        this.MethodType=MethodType;
		this.AllStuImages = new ArrayList<StuInfoImageObject>();
		AllStuImages.add(new StuInfoImageObject(filePath, Type, fileID, fileName));
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (withPorgress) {
			progress = new ProgressDialog(context);
            if(isHorizontalProgress){
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progress.setProgress(0);

            progress.setIndeterminate(false);
            progress.setMax(100);
            }else
            {
          progress.setProgressStyle(4);

            }
			progress.setMessage(context.getResources().getString(R.string.pleasewait));
			progress.setCancelable(false);
			progress.setCanceledOnTouchOutside(false);
			progress.show();
		}
	}

	@Override
	protected String doInBackground(Void... params) {
		// The MethodType value picks the request; any value outside 1 to 4 yields null, which
		// reaches the listener as null.
		return MethodType==GetMethod? APIGet() : MethodType == PostMethod ? APIPost() : MethodType== FileMethod?uploadFiles(AllStuImages):MethodType== ServicesFileMethod?uploadServiceFiles(AllStuImages):null;
		
	}
@Override
protected void onProgressUpdate(Integer... values) {
	super.onProgressUpdate(values);
	// Runs on the UI thread with the percentage computed in the upload progress callback.
	progress.setProgress(values[0]);
	progress.setMessage("جاري تحميل المرفقات");//NON-NLS
}
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
			// Upload results and replies from one fixed endpoint URL skip the JSON check and reach
			// the listener unchanged.
			if (MethodType != FileMethod && MethodType != ServicesFileMethod&& !"https://api.studyhub.example/s/WebserviceScholarship/Scholarships.asmx/FinalSave".equals(Url)) {
					// A reply without the expected success flag is replaced by null, so the
					// listener cannot tell a server error from a network failure.
					if (!checkSuccess(result))
					result = null;
			}
		if (withPorgress)
		progress.dismiss();

		// The listener is optional; without it the result is dropped after the dialog closes.
		if (listener != null)
			listener.onTaskCompleted(result, ConnectionType);

	}

	/*************************************************************************
	 * APIs
	 ***************************************************************************/

	public String APIGet() {
		// Returns null if the request or the read throws, because the catch keeps the initial
		// value.
		String result = null;

		try {
			HttpClient client = new DefaultHttpClient();
			HttpGet request = new HttpGet(Url);
			HttpResponse response = client.execute(request);
			InputStream in = response.getEntity().getContent(); // Get the
																// data in the
																// entity
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			StringBuilder str = new StringBuilder();
			String line = null;
			// readLine drops line breaks, so a reply of "a\nb" becomes "ab".
			while ((line = reader.readLine()) != null) {
				str.append(line);
			}
			result = str.toString();

			return result;
		} catch (Exception e) {
		}
		return result;
	}

	public String APIPost() {
		String result = null;
		try {
			HttpParams params = new BasicHttpParams();
			HttpClient httpclient = new DefaultHttpClient(params);
			HttpPost httpPost = new HttpPost(Url);
			// Sends postParameters as a UTF-8 form body; a null list makes the constructor throw,
			// and the outer catch turns that into a null result.
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
					postParameters, HTTP.UTF_8);
			httpPost.setEntity(entity);
			HttpResponse response = httpclient.execute(httpPost);
			InputStream in = response.getEntity().getContent(); // Get the
																// data in the
																// entity
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));
			StringBuilder str = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				str.append(line);
			}
			result = str.toString();
			return result;
		} catch (Exception e) {
		}
		return result;
	}

	/*************************************************************************
	 * APIs End
	 ***************************************************************************/

	private boolean checkSuccess(String result) {
		// Succeeds only when the body contains "Success" and parses as JSON whose "result" object
		// has Success equal to the string "true". For example,
		// {"result":{"Success":"false","ErrorMessage":"x"}} shows a toast with "x" and returns
		// false; a body without that word returns false and shows nothing.
		boolean success = false;
		if (result != null) {
			if (result.contains("Success")) {
				JSONObject resultObject;
				try {
					resultObject = new JSONObject(result).getJSONObject("result");
					if (!resultObject.getString("Success").equals("true")) {						
						AppDrawer.getInstance().showToast(context,resultObject.getString("ErrorMessage"));
					} else
						success = true;
				} catch (JSONException e) {
					// A parse failure leaves success false, so the caller nulls the result without
					// a toast.
					e.printStackTrace();
				}
			}
		}
		return success;
	}

	/**
	 * Reads the whole file into memory, then posts it with the type and st_no fields; any status
	 * other than 200, a missing file, or an I/O error gives "NOT_OK".
	 */
	public String uploadFile(String filePath, String fileName, String Type, String FileID) {
		String uploadResult = null;
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(new File(filePath));
			try {
				byte[] data = IOUtils.toByteArray(inputStream);
				HttpClient httpClient = new DefaultHttpClient();
				httpClient.getParams().setParameter("http.useragent",System.getProperty("http.agent"));
				HttpPost httpPost = new HttpPost("https://api.studyhub.example/s/WebserviceScholarship/Scholarships.asmx/SavePic");
				InputStreamBody inputStreamBody = new InputStreamBody(
						new ByteArrayInputStream(data), fileName);
				MultipartEntity multipartEntity = new MultipartEntity();
				multipartEntity.addPart("file", inputStreamBody);
				multipartEntity.addPart("type", new StringBody(Type));
				multipartEntity.addPart("st_no", new StringBody(FileID));
				httpPost.setEntity(multipartEntity);
				HttpResponse httpResponse = httpClient.execute(httpPost);
				if (httpResponse.getStatusLine().getStatusCode() == 200) {
					Log.e("Image uplaod ", httpResponse.toString());
					uploadResult = "OK";
				} else
					uploadResult = "NOT_OK";
			} catch (IOException e) {
				e.printStackTrace();
				uploadResult = "NOT_OK";
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			uploadResult = "NOT_OK";
		}
		return uploadResult;
	}
	/**
	 * The list must not be empty: get(0) below throws IndexOutOfBoundsException, which the
	 * IOException catch does not handle.
	 */
	public String uploadFiles(ArrayList<StuInfoImageObject> AllImages) {
		String uploadResult = null;
		try {
			HttpClient httpClient = new DefaultHttpClient();
			httpClient.getParams().setParameter("http.useragent", System.getProperty("http.agent"));
			HttpPost httpPost = new HttpPost("https://api.studyhub.example/s/WebserviceScholarship/Scholarships.asmx/SavePicAndroid");
			AndroidMultiPartEntity multipartEntity = new AndroidMultiPartEntity(new AndroidMultiPartEntity.ProgressListener() {
				@Override
				public void transferred(long num) {

					// The percentage is the share of lenght sent so far, e.g. 500 of 2000 bytes
					// gives (500/2000f)*100 = 25.
					publishProgress((int) ((num / (float) lenght) * 100));

				}
			});
   String indexes="";

			for (int i = 0; i < AllImages.size(); i++) {


                File sourceFile = new File(AllImages.get(i).getPath());
                multipartEntity.addPart("image", new FileBody(sourceFile));
// Joins the image types in list order with commas, no trailing comma; types "1" and "3" give
// "1,3", in the same order as the "image" parts.
if(i<AllImages.size()-1){
	indexes+=AllImages.get(i).getType()+",";}
                else
                 	indexes+=AllImages.get(i).getType();
			}
			multipartEntity.addPart("type", new StringBody(indexes));
			// Every image is filed under the FileID of the first item; the IDs of the others are
			// ignored.
			multipartEntity.addPart("st_no", new StringBody(AllImages.get(0).getFileID()));
			// The size must be set before execute, because the progress callbacks fire while the
			// body is written.
			lenght = multipartEntity.getContentLength();
			httpPost.setEntity(multipartEntity);
			HttpResponse response = httpClient.execute(httpPost);
			// Read the whole response body; its content is not used
			InputStream instream = response.getEntity().getContent();
			BufferedReader reader = new BufferedReader(new InputStreamReader(instream));
			StringBuilder str = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				str.append(line);
			}
				
			// Only status 200 counts as success; the body is never parsed, so a 200 reply
			// reporting an error still gives "OK".
			if (response.getStatusLine().getStatusCode() == 200) {
				
				Log.e("Image uplaod ", response.toString());
				uploadResult = "OK";
			} else {
				uploadResult = "NOT_OK";
			}
		} catch (IOException e) {
			e.printStackTrace();
			uploadResult = "NOT_OK";
		}

		return uploadResult;
	}


	/**
	 * Works like uploadFiles but posts to the services endpoint, with the joined types sent as
	 * ControlId and the first item's FileID as ServiceId.
	 */
	public String uploadServiceFiles(ArrayList<StuInfoImageObject> AllImages) {
		String uploadResult = null;
		try {
			HttpClient httpClient = new DefaultHttpClient();
			httpClient.getParams().setParameter("http.useragent", System.getProperty("http.agent"));
			HttpPost httpPost = new HttpPost("https://api.studyhub.example/s/WebserviceScholarship/Scholarships.asmx/SavePicAndroid_new");
			AndroidMultiPartEntity multipartEntity = new AndroidMultiPartEntity(new AndroidMultiPartEntity.ProgressListener() {
				@Override
				public void transferred(long num) {

					publishProgress((int) ((num / (float) lenght) * 100));

				}
			});
			String indexes="";

			for (int i = 0; i < AllImages.size(); i++) {


				File sourceFile = new File(AllImages.get(i).getPath());
				multipartEntity.addPart("image", new FileBody(sourceFile));
				if(i<AllImages.size()-1){
					indexes+=AllImages.get(i).getType()+",";}
				else
					indexes+=AllImages.get(i).getType();
			}
			multipartEntity.addPart("ControlId", new StringBody(indexes));
			multipartEntity.addPart("ServiceId", new StringBody(AllImages.get(0).getFileID()));
			lenght = multipartEntity.getContentLength();
			httpPost.setEntity(multipartEntity);
			HttpResponse response = httpClient.execute(httpPost);

			// Judged on the status code alone, without reading the response body.
			if (response.getStatusLine().getStatusCode() == 200) {

				Log.e("Image uplaod ", response.toString());
				uploadResult = "OK";
			} else {
				uploadResult = "NOT_OK";
			}
		} catch (IOException e) {
			e.printStackTrace();
			uploadResult = "NOT_OK";
		}

		return uploadResult;
	}

}
