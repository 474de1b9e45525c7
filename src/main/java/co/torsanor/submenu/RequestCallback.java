/*
 * Collects text from a form's edit fields and posts it as name/value pairs through
 * CustomHttpClient on a background thread. A tap on submit starts a new doReqCallbackTask. Its
 * onPreExecute shows a non-cancelable progress dialog on the UI thread, doInBackground builds the
 * parameters and sends the request, and onPostExecute dismisses the dialog. The pDialog field
 * links the show and dismiss steps of a task.
 */
package co.torsanor.submenu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import co.torsanor.event.bitsbosm.R;
import co.torsanor.main.config.Constants;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Form screen that posts the entered fields to Constants.REQ_CALLBACK_URL and shows a status text in
 * textViewDate.
 */
public class RequestCallback extends Activity {
	Button submit;
	TextView tx;
	EditText ed1;
	EditText ed2;
	EditText ed3;
	EditText ed4;
	EditText ed5;
	EditText ed6;
	
	/**
	 * Set in onPreExecute and dismissed in onPostExecute; each new task overwrites it, so it holds
	 * the dialog of the most recently started task.
	 */
	private ProgressDialog pDialog;
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.requestcallback);
		// ed2 and ed6 are not assigned here, so they stay null, and doInBackground sends an empty
		// string for them through its null checks.
		ed1=(EditText)findViewById(R.id.editText1);
		ed3=(EditText)findViewById(R.id.editText3);
		ed4=(EditText)findViewById(R.id.editText4);
		ed5=(EditText)findViewById(R.id.editText5);
		
		tx=(TextView)findViewById(R.id.textViewDate);
		submit=(Button) findViewById(R.id.submit1);
		submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An AsyncTask instance can run only once, so each tap builds a new task.
				new doReqCallbackTask().execute();
				
			}
		});
	}
	
	  /**
     * Background Async Task that posts the callback request
     * */
	class doReqCallbackTask extends AsyncTask<String, String, String> {
	     
	         /**
	         * Before starting background thread
	         * Show Progress Dialog
	         * */
	         @Override
	         protected void onPreExecute() {
	             super.onPreExecute();
	             pDialog = new ProgressDialog(RequestCallback.this);
	             pDialog.setMessage("Sending your details...");
	             pDialog.setIndeterminate(false);
	             pDialog.setCancelable(false);
	             pDialog.show();
	         }
	        
	         /**
	         * Creating Request
	         * */
	         @Override
	         protected String doInBackground(String... args) {
	             // Parameter names reuse the field names ed1 to ed6, in that order.
	             ArrayList<NameValuePair> postParameters = new ArrayList<NameValuePair>();
	     		
			postParameters.add(new BasicNameValuePair("ed1",ed1.getText().toString()));
			postParameters.add(new BasicNameValuePair("ed2",ed2 == null ? "" : ed2.getText().toString()));
			postParameters.add(new BasicNameValuePair("ed3",ed3.getText().toString()));
			postParameters.add(new BasicNameValuePair("ed4",ed4.getText().toString()));
			postParameters.add(new BasicNameValuePair("ed5",ed5.getText().toString()));
			postParameters.add(new BasicNameValuePair("ed6",ed6 == null ? "" : ed6.getText().toString()));
	        String response = "";
	     	           
	 	    // Any failure of the request is caught here and shown in the text view, so
	 	    // doInBackground still returns normally and onPostExecute still dismisses the dialog.
	 	    try 
	 	    {
	 	      String res = CustomHttpClient.executeHttpPost(Constants.REQ_CALLBACK_URL, postParameters).toString();
	 	      // Every run of whitespace becomes a single comma; for example, "a b\n" becomes
	 	      // "a,b,".
	 	      res = res.replaceAll("\\s+",",");
	 	     if (res.equals("1"))
	 	      {
	 	    	  response = "";
	 	      }
	 	      else
	 	      {
	 	    	  response = "";
	 	      }
	 	    } 
	 	    catch(Exception e) 
	 	    {
	 	    	// The exception's toString becomes the status text shown in tx.
	 	    	response = e.toString();
	 	    } 
	            // Copied into a final local because the anonymous Runnable can capture only final
	            // variables.
	            final String txResponseText=response;
	 	   // doInBackground runs off the UI thread, so the text view is updated by posting this
	 	   // Runnable to the UI thread instead of being set directly.
	 	   runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					tx.setText(txResponseText);
					
				}
			});
	 	    
	 	    // The return value goes to onPostExecute, which does not read it.
	 	    return null;
	         }
	         

	         /**
	         * After completing background task
	         * Dismiss the progress dialog
	         * **/
	         @Override
	         protected void onPostExecute(String args) {
	             // Runs on the UI thread once doInBackground has returned.
	             pDialog.dismiss();
	         }
	 }
}
