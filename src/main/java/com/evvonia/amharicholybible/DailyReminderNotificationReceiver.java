package com.evvonia.amharicholybible;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import android.support.v4.app.NotificationCompat;

/**
 * Receives the daily alarm set by BibleMainActivity. The vibration pattern is 0 ms delay, 200 ms
 * on, 200 ms off, then 300 ms on.
 */
public class DailyReminderNotificationReceiver extends BroadcastReceiver {
	
	//sound uri for new notification

	private final Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
	
	// vibration pattern for new notification
	private final long[] vibratePattern={0,200,200,300};
	
	private Intent contentIntent;
	private PendingIntent pendingIntent;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// ticker text
		String tickerString = context.getResources().getString(R.string.daily_tickerText);
		// title that appears in notification panel
		String contentTitle = context.getResources().getString(R.string.daily_contentTitle);
		// body that appears in notification panel
		String contentText = context.getResources().getString(R.string.daily_contentText);	
		
		// intent that opens the main activity from the notification
		contentIntent = new Intent(context, BibleMainActivity.class);
		contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The fixed notification id 1 means each day's reminder replaces the previous one instead
		// of stacking.
		pendingIntent = PendingIntent.getActivity(context, 0, contentIntent, 0);
		
		
		// Notification builder helper class
		NotificationCompat.Builder nB = new NotificationCompat.Builder(context)
		.setTicker(tickerString)// set ticker text
		.setSmallIcon(R.drawable.ic_recitation_notification_icon)// set small icon drawable
		.setAutoCancel(true)// set auto cancel when clicked
		.setContentTitle(contentTitle)// set title in notification panel
		.setContentText(contentText)// set body in notification panel
		.setContentIntent(pendingIntent)
		.setSound(ringtoneUri)// set sound uri
		.setVibrate(vibratePattern);//set vibration pattern
		
		// get instance of notification manager
		NotificationManager notificationManager= (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// send notification using notification manager and builder class
		notificationManager.notify(1, nB.build());
	}

}
