package com.safedk.android.utils;

// Stand-in for SafeDK's logger (not served); it prints the message.
public class Logger {
	public static void d(String message) {
		System.out.println(message);
	}
}
