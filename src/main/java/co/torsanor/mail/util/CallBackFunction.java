/*
 * Single-method callback that receives its result as a string.
 */
package co.torsanor.mail.util;

public  interface CallBackFunction {
	void FunctionToCall(String data);
}
