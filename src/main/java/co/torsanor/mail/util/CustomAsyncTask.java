/*
 * Runs the supplied callback once on the AsyncTask background thread, passing it an empty string;
 * the task's own result is always null.
 */
package co.torsanor.mail.util;

import android.os.AsyncTask;

public class CustomAsyncTask extends AsyncTask<Void, Void, String>
{

	private CallBackFunction functionToCall;

	public CustomAsyncTask(CallBackFunction callback)
	{
		this.functionToCall = callback;
	}

	@Override
	protected String doInBackground(Void... arg0)
	{
		this.functionToCall.FunctionToCall("");
		return null;
	}

}
