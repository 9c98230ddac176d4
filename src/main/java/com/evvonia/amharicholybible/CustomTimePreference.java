package com.evvonia.amharicholybible;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stores the time as an unpadded "H:m" string. For example, 9:05 is saved as "9:5".
 */
public class CustomTimePreference extends DialogPreference {
	
	private TimePicker timePicker;
	private int hours;
	private int minutes;
	
	public CustomTimePreference(Context context, AttributeSet attrs) {

		super(context, attrs);
		
		hours = 0;
		minutes = 0;
		timePicker = null;
		setPositiveButtonText(context.getResources().getString(R.string.custom_timePref_positive));
		setNegativeButtonText(context.getResources().getString(R.string.custom_timePref_negative));
		setDialogTitle(context.getResources().getString(R.string.custom_timePref_title));
		
	}
	
	  public static Date parseTime(String time){
		
	        Date date = null;
	        
	        try {
	            // Locale.US keeps digits and AM/PM markers fixed whatever the device locale is.
	            // Unparseable input returns null.
	            date = new SimpleDateFormat("HH:mm",Locale.US).parse(time);
	        } catch (ParseException e) {
	        	
	        }
	        
	        return date;
	    }

		
	    public static String formatTime(String time){
	        Date date = parseTime(time);

	        // For example, "14:5" becomes "02:05 PM". Text that can't be parsed is returned
	        // unchanged.
	        return (date != null) ? new SimpleDateFormat("hh:mm a",Locale.US).format(date) : time;
	    }

	
	public int parseHour(String time) {
		
		// Throws if there is no colon or the part is not numeric. parseMinute does the same.
		String hour = time.split(":")[0];
		return Integer.parseInt(hour);
	}

	
	public int parseMinute(String time) {
		
		String minute = time.split(":")[1];
		return Integer.parseInt(minute);
	}

	@Override
	public CharSequence getSummary() {
		return formatTime(hours+":"+minutes);
	}

	@Override
	protected void onBindDialogView(View view) {
		
		super.onBindDialogView(view);				
		// Falls back to "10:00" when nothing has been saved yet.
		String lastTimeSelected = getPersistedString("10:00");
		String[] timeArray= lastTimeSelected.split(":");		
		timePicker.setCurrentHour(Integer.parseInt(timeArray[0]));
		timePicker.setCurrentMinute(Integer.parseInt(timeArray[1]));
	}

	@Override
	protected View onCreateDialogView() {
		timePicker = new TimePicker(getContext());
		
		return timePicker;
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		
		super.onDialogClosed(positiveResult);
		
		if (positiveResult){
			
			hours = timePicker.getCurrentHour();
			minutes = timePicker.getCurrentMinute();
			
			String time = String.valueOf(hours)+":"+String.valueOf(minutes);
			
			// The value is saved only if the change listener accepts it.
			if (callChangeListener(time)){
				persistString(time);
			}
	    }
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getString(index);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		String time;
		
		if (restorePersistedValue){
			
			if (defaultValue == null){
				time = getPersistedString("10:00");
			}
			else {
				time = getPersistedString(defaultValue.toString());
			}
		}
		else {
			// Stores the default, so that the dialog opens at the time the summary and the alarm use.
			time = defaultValue.toString();
			persistString(time);
		}
			hours = parseHour(time);
			minutes = parseMinute(time);
			setSummary(getSummary());
			
		}	
		
}
