package com.torrinex.superman.helper;

public class TimerHelper {

	
	public static String getTimer(long elapsedTime){
		
		// For example, 61005 ms gives second 61 and millisecond 5, which prints as "61.005''".
		int second = (int)(elapsedTime / 1000);
		int millisecond = (int)(elapsedTime - second * 1000);
		
		// pad milliseconds to three digits so 1005 ms reads 1.005 and not 1.5
		String millis = String.valueOf(millisecond);
		while(millis.length() < 3){
			millis = "0" + millis;
		}
		
		return second + "." + millis + "''";
	}
	
}
