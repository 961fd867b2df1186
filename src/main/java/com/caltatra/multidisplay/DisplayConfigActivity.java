/*
 * Lets the user tune one parameter at a time: its user minimum and maximum, its low and high alert
 * limits with on/off switches, and how many displays the landscape screen shows. The parameter
 * list comes from the application's Parameters object, and the starting entry is the index the
 * caller passes in the "parameter" extra. SetNewParameterData copies the chosen parameter into the
 * bars and labels. The listeners write each change back into that parameter and save the
 * preferences. Picking another entry in the spinner swaps the parameter, refills the controls, and
 * returns its short name as the activity result.
 */
package com.caltatra.multidisplay;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.multidisplay.R;
import com.caltatra.parameters.BaseParameter;
import com.caltatra.parameters.Parameters;

import java.util.ArrayList;

public class DisplayConfigActivity extends BaseActivity {
	private static final boolean D = true; 
	private static final String TAG = "MultidisplayActivity";
	public  Parameters paramList;			
	int[] parametersIndex  = null;
	int selectedParam   = -1;
	protected BaseParameter actualParameter = null;	
	ArrayList<BaseParameter> params;		
	/**
	 * Set to true while SetNewParameterData refills the controls after a spinner change, so the
	 * setProgress calls it makes do not write values back or save them.
	 */
	boolean slideBarOff = false;
	/**
	 * The user bars run from 0 to range, and progress minus offset gives the value in parameter
	 * units.
	 */
	int     range       = 0;
	int     offset      = 0;
	/**
	 * Landscape display count chosen on the slider (1 or 4), stored only when the user lets go of
	 * the slider.
	 */
	int     settingDisplayCount;
	SeekBar userMinBar             = null;
    SeekBar userMaxBar             = null;
    CheckBox alertMinCheckBox      = null;
    CheckBox alertMaxCheckBox      = null;
    SeekBar alertMinBar            = null;
    SeekBar alertMaxBar            = null;
    SeekBar displayLandscapeCountBar = null;
    TextView userMinText           = null;
    TextView userMaxText           = null;
    TextView alertMinText          = null;
    TextView alertMaxText          = null;
    TextView displayLandscapeCountText = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityName = "DisplayConfigActivity";
        Log.d(TAG,"Tworzę Display Config Activity");
        setContentView(R.layout.activity_display_config);    
     
        paramList = ((MyApplication)getApplication()).GetParameters();
        params = paramList.GetParameters();
        // The index of the parameter to edit, as RunParametersPopupMenu in MultidisplayActivity
        // puts it.
        selectedParam = getIntent().getIntExtra("parameter", -1);         
        actualParameter = params.get(selectedParam);
        FillSpinner();
        
        userMinBar             = (SeekBar)findViewById(R.id.userMinBar);
        userMaxBar             = (SeekBar)findViewById(R.id.userMaxBar);
        alertMinBar            = (SeekBar)findViewById(R.id.alertMinSeekBar);
        alertMaxBar            = (SeekBar)findViewById(R.id.alertMaxSeekBar);     
        displayLandscapeCountBar= (SeekBar)findViewById(R.id.displayLandscapeCountBar);  
        alertMinCheckBox       = (CheckBox)findViewById(R.id.alertMinCheckBox);
        alertMaxCheckBox       = (CheckBox)findViewById(R.id.alertMaxCheckBox);
        userMinText            = (TextView)findViewById(R.id.userMinText);
        userMaxText            = (TextView)findViewById(R.id.userMaxText);
        alertMinText           = (TextView)findViewById(R.id.alertMinValueText);
        alertMaxText           = (TextView)findViewById(R.id.alertMaxValueText); 
        displayLandscapeCountText = (TextView)findViewById(R.id.displayLandscapeCountText);
        
        // Runs before any listener is attached, so its setProgress and setChecked calls change
        // only the controls, not the parameter or the saved preferences.
        SetNewParameterData(); //Initalize GUI
        
        userMinBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {      			
            public void onStopTrackingTouch(SeekBar seekBar) {
            	// Values are saved once, when the finger is lifted, not on every step of the drag.
            	if( slideBarOff == false ) {            		
            		paramList.SaveParametersPreferences();
            	}            	    
            }

            public void onStartTrackingTouch(SeekBar seekBar){
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
            	if( slideBarOff == false ) {    
            		userMinText.setText(String.valueOf(progress-offset));  
            		actualParameter.SetUserMinValue(progress-offset);    
                    // Keeps the minimum below the maximum: if the minimum reaches the maximum, the
                    // bar is pushed back to the maximum's position.
                    if( progress-offset >= actualParameter.GetUserMaxValue() ){
                    	userMinBar.setProgress( offset + actualParameter.GetUserMaxValue() );
                    }                   
            	}
            }            
        });
        
        userMaxBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {      			
            public void onStopTrackingTouch(SeekBar seekBar) {
            	if( slideBarOff == false ) {    
            		paramList.SaveParametersPreferences();
            	}            	    
            }

            public void onStartTrackingTouch(SeekBar seekBar){
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
            	if( slideBarOff == false ) {    
            		 userMaxText.setText(String.valueOf(progress-offset));   
                     actualParameter.SetUserMaxValue(progress-offset);  
                     // Mirror of the minimum bar: the maximum cannot fall to or below the current
                     // minimum.
                     if( progress - offset <= actualParameter.GetUserMinValue() ){
                     	userMaxBar.setProgress( offset + actualParameter.GetUserMinValue() );
                     }                     
            	}                   	
            }            
        });
        
        alertMinCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            	// The checkbox listeners do not check slideBarOff, so a setChecked that changes
            	// the state during a refill also stores and saves.
            	actualParameter.SetAlertMinEnabled(isChecked);
            	alertMinBar.setEnabled(isChecked);
        		paramList.SaveParametersPreferences();
            }
        });
        
        alertMaxCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            	actualParameter.SetAlertMaxEnabled(isChecked);
            	alertMaxBar.setEnabled(isChecked);
            	paramList.SaveParametersPreferences();
            }
        });
        
        alertMinBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {      			
            public void onStopTrackingTouch(SeekBar seekBar) {            	
            	if( slideBarOff == false ) {   
            		paramList.SaveParametersPreferences();            	    
            	}
            }

            public void onStartTrackingTouch(SeekBar seekBar){
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
            	if( slideBarOff == false ) {   
	           	    // Alert bar progress 0 stands for CalculateBack(GetMinValue()), so the stored
	           	    // alert value is progress plus that base. The label shows it converted by
	           	    // CalculateValue and rounded.
	           	    actualParameter.SetAlertMinValue(progress + actualParameter.CalculateBack(actualParameter.GetMinValue()) );             
	           	    alertMinText.setText(actualParameter.round(actualParameter.CalculateValue(actualParameter.GetAlertMinValue())));	           	    
            	}
            }            
        });
        
        alertMaxBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {      			
            public void onStopTrackingTouch(SeekBar seekBar) {
            	if( slideBarOff == false ) {    
            		paramList.SaveParametersPreferences();
            	}           
            }

            public void onStartTrackingTouch(SeekBar seekBar){
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
            	if( slideBarOff == false ) {    
            		actualParameter.SetAlertMaxValue(progress + actualParameter.CalculateBack(actualParameter.GetMinValue()) );	                
            		alertMaxText.setText(actualParameter.round(actualParameter.CalculateValue(actualParameter.GetAlertMaxValue())));  
            	}              
            }            
        });
        
        displayLandscapeCountBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {      			
            public void onStopTrackingTouch(SeekBar seekBar) {            	
            	// Only the final choice is stored in Parameters, when the slider is released.
            	paramList.SetLandscapeDisplayCount(settingDisplayCount);         
            }

            public void onStartTrackingTouch(SeekBar seekBar){
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
            	// Splits the 0..100 slider in two. For example, progress 50 gives 1 display and
            	// progress 51 gives 4.
            	if( progress <= 50 ) {     
            		settingDisplayCount = 1;
            		displayLandscapeCountText.setText("1");       
            	} else {
            		settingDisplayCount = 4;
            		displayLandscapeCountText.setText("4");
            	}                                          
            }            
        });
}
    
    public void SetNewParameterData(){         
    	
        Log.d(TAG,"Wybrany parametr w SetNewParameterData: " + actualParameter.GetName());        
        Log.d(TAG,"Min w SetNewParameterData: " + actualParameter.GetUserMinValue());   
        Log.d(TAG,"Max w SetNewParameterData: " + actualParameter.GetUserMaxValue());        
        // Shifts the parameter range so it starts at 0. For example, min -40 and max 120 give
        // offset 40 and range 160, and a user minimum of -10 sits at progress 30.
        offset = 0 - actualParameter.GetMinValue();
        range = actualParameter.GetMaxValue() + offset;
        
        Log.d(TAG,"offset w SetNewParameterData: " + offset);        
        Log.d(TAG,"range w SetNewParameterData: " + range);                
        
    	userMinBar.setMax(range);    	
    	userMaxBar.setMax(range);
    	
    	displayLandscapeCountBar.setMax(100);        	
        
    	// Both alert bars span the parameter range in the scale CalculateBack gives, from
    	// CalculateBack(min) to CalculateBack(max).
    	alertMinBar.setMax(actualParameter.CalculateBack(actualParameter.GetMaxValue()) - actualParameter.CalculateBack(actualParameter.GetMinValue()) );
    	
    	alertMinBar.setProgress(actualParameter.GetAlertMinValue() - actualParameter.CalculateBack(actualParameter.GetMinValue()));

    	alertMaxBar.setMax(actualParameter.CalculateBack(actualParameter.GetMaxValue()) - actualParameter.CalculateBack(actualParameter.GetMinValue()) );
    	
    	alertMaxBar.setProgress(actualParameter.GetAlertMaxValue() - actualParameter.CalculateBack(actualParameter.GetMinValue()));
    	
    	alertMinCheckBox.setChecked(actualParameter.IsAlertMinEnabled());
        alertMaxCheckBox.setChecked(actualParameter.IsAlertMaxEnabled());
        
    	alertMinBar.setEnabled(alertMinCheckBox.isChecked());
        alertMaxBar.setEnabled(alertMaxCheckBox.isChecked());
    	
    	userMinBar.setProgress(actualParameter.GetUserMinValue() + offset);
    	userMaxBar.setProgress(actualParameter.GetUserMaxValue() + offset);
    	
    	// Any stored count other than 1 is shown as 4, with the slider at an end.
    	if (paramList.GetLandscapeDisplayCount() == 1) {
    		displayLandscapeCountBar.setProgress(0);
    		displayLandscapeCountText.setText("1");
    		settingDisplayCount = 1;
    	} else {
    		displayLandscapeCountBar.setProgress(100);
    		displayLandscapeCountText.setText("4");
    		settingDisplayCount = 4;
    	}
    	
    	userMinText.setText(String.valueOf(actualParameter.GetUserMinValue()));
    	userMaxText.setText(String.valueOf(actualParameter.GetUserMaxValue()));
    	alertMinText.setText(actualParameter.round(actualParameter.CalculateValue(actualParameter.GetAlertMinValue())));
    	alertMaxText.setText(actualParameter.round(actualParameter.CalculateValue(actualParameter.GetAlertMaxValue())));
    	
    	// postInvalidate queues a redraw of the bars.
    	alertMinBar.postInvalidate();
    	alertMaxBar.postInvalidate();
    	userMinBar.postInvalidate();
    	userMaxBar.postInvalidate();
    	     	
    }

  private void FillSpinner() {
	// parametersIndex maps each spinner position straight to the same index in params.
	parametersIndex  = new int[params.size()];
    String parameterNames[] = new String[params.size()];
    for (int i = 0; i < params.size(); i++) {
    	parameterNames[i] = params.get(i).GetName();
    	parametersIndex[i] = i;
	}	
	ArrayAdapter<String> aa = new ArrayAdapter<String>(this,R.layout.select_parameter_item_view, parameterNames);		
	final Spinner s = (Spinner)findViewById(R.id.parameters_spinner);
	s.setAdapter(aa);
	// Starts the spinner on the parameter the caller asked for.
	s.setSelection(selectedParam);
	s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int posSpinner,
				long id) {
			int selected = parent.getSelectedItemPosition();
			actualParameter  = params.get(selected);  
			selectedParam = selected;
			// The refill is wrapped in slideBarOff so the progress changes it causes are not
			// treated as user edits.
			slideBarOff = true;
			SetNewParameterData();
			slideBarOff = false;
			Log.d(TAG,"Wybrany parametr: " + actualParameter.GetName());
			// The short name is returned so that MultidisplayActivity can show the parameter that
			// was last chosen here.
			Intent resultIntent = new Intent();
			resultIntent.putExtra("parameter_short_name", actualParameter.GetShortName());
        	setResult(RESULT_OK, resultIntent);			
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}			
		});
  }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// No menu is inflated, so the options menu stays empty.
    	return true;
    }

 
}
