package co.torsanor.main.config;

public class Constants {
	
	/**
	 * Ends with "&" so callers can append further query parameters directly.
	 */
	public static String NOTICE_BACKEND_URL = "http://cloud.feedhost.example/scf/?feed=rss2&";
	public static String REQ_CALLBACK_URL = "http://cloud.feedhost.example/reqcallback_scf.php";

	/**
	 * The live feed's Parse backend: a parse-server on this machine (see server/ and README).
	 */
	public static String PARSE_APPLICATION_ID = "festival-app";
	public static String PARSE_CLIENT_KEY = "festival-client-key";
	public static String PARSE_SERVER_URL = "http://localhost:1337/parse/";

}
