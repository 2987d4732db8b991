package com.elretia.app.util;

import android.util.Log;

/**
 * Debug-only wrapper around Android Log. Every overload prints nothing unless the static debug
 * flag is true, and each is synchronized, so chunks of one long message are not interleaved with
 * another call's output.
 */
public final class MyLog {

	public static final String TAG = "Reaports";
	/**
	 * Defaults to false, so logging stays off until something sets it.
	 */
	public static boolean debug;
	
	public static synchronized void log(String message) {
		if(debug) {
			if (message == null) return;

			// Example: a 4500-character message gives chunkCount 2. The loop then logs characters
			// 0–2000, 2000–4000 and 4000–4500.
			int chunkCount = message.length() / 2000;

			// Logcat truncates long lines, so log in chunks of 2000 characters
			for (int j=0;j<=chunkCount;j++)
			{
				int max = 2000 * (j+1);
				if (max >= message.length())
				{
					Log.d(TAG, message.substring(2000*j, message.length()));
				}
				else
				{
					Log.d(TAG, message.substring(2000*j, max));
				}
			}
		}
	}

	public static synchronized void log(String tag , String message){
		if(debug){
			if (message == null) {
				return;
			}
			Log.i(tag, message);
		}
	}
	/**
	 * Logs at error level under the fixed TAG, using the tag argument as the message text. A null
	 * tag skips the call.
	 */
	public static synchronized void log(String tag , Exception exception ){
		if (debug) {
			if (tag == null)
				return;
			Log.e(TAG , tag , exception);
		}


	}


	/**
	 * Throwable and Exception overloads both log at info level with the text "Error" and the stack
	 * trace. A null argument is ignored.
	 */
	public static synchronized void log(Throwable throwable ){

		if (throwable != null && debug == true) {
			Log.i(TAG , "Error" , throwable );
		}

	}

	public static synchronized void log (Exception exception ){

		if (exception != null && debug == true) {

			Log.i(TAG , "Error" , exception );
		}

	}

}
