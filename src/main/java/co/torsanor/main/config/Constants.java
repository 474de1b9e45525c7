package co.torsanor.main.config;

public class Constants {
	
	/**
	 * Ends with "&" so callers can append further query parameters directly.
	 */
	public static String NOTICE_BACKEND_URL = "http://cloud.feedhost.example/scf/?feed=rss2&";
	public static String REQ_CALLBACK_URL = "http://cloud.feedhost.example/reqcallback_scf.php";

}
