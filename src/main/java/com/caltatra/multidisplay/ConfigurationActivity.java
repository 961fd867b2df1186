/*
 * Screen for the AFR parameter's lambda controller choice and its 0 V and 5 V calibration values.
 * onCreate loads the current settings into two radio buttons and two seek bars through
 * SetNewParameterData, then attaches listeners. A radio click stores the controller and saves
 * preferences. Moving a bar updates a shown value, which is written to the Afr parameter and saved
 * when the touch is released. The bars are enabled only for the external controller, and when no
 * AFR parameter exists the layout is shown with nothing wired.
 */
package com.caltatra.multidisplay;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.multidisplay.R;
import com.caltatra.parameters.Afr;
import com.caltatra.parameters.Parameters;

public class ConfigurationActivity extends BaseActivity {
	/**
	 * Shared Parameters object from MyApplication; SaveParametersPreferences is called after each
	 * radio click and each bar release.
	 */
	private Parameters paramList;
	private  Afr afrParam;
	/**
	 * Lower ends of the calibration ranges: a bar's progress plus its offset gives the stored
	 * integer, so progress 0 maps to the range minimum.
	 */
	private int afr0vCalibBarOffset = 0;
	private int afr5vCalibBarOffset = 0;

	private RadioButton internalRadioButton = null;
	private RadioButton externalRadioButton = null;
	SeekBar afr0vCalibBar = null;
	SeekBar afr5vCalibBar = null;
	TextView afr0vCalibText = null;
	TextView afr5vCalibText = null;

    /**
     * Last value picked on each bar, carried from onProgressChanged to onStopTrackingTouch.
     */
    int actualAfr0VCalibInt = 0;
    int actualAfr5VCalibInt = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_configuration);
		paramList = ((MyApplication)getApplication()).GetParameters();
		afrParam = (Afr)paramList.GetAfrParameter();
		// Without an AFR parameter no view is looked up and no listener is set, so the view fields
		// stay null.
		if (afrParam != null){
			internalRadioButton = (RadioButton) findViewById(R.id.internalRadioButton);
			externalRadioButton = (RadioButton) findViewById(R.id.externalRadioButton);
			
			afr0vCalibBar = (SeekBar) findViewById(R.id.afr0vCalibBar);
			afr5vCalibBar = (SeekBar) findViewById(R.id.afr5vCalibBar);
			
			afr0vCalibText = (TextView) findViewById(R.id.afr0vCalibText);
			afr5vCalibText = (TextView) findViewById(R.id.afr5vCalibText);

            // Called before the listeners are attached, so its setProgress calls save nothing.
            SetNewParameterData();
			
			internalRadioButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onRadioButtonClicked(v);
				}
			});
			
			externalRadioButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onRadioButtonClicked(v);
				}
			});
			
			afr0vCalibBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					// Writes and saves only on release, so dragging does not save preferences at
					// every step.
					afrParam.SetAfr0VCalibInt(actualAfr0VCalibInt);
		    		paramList.SaveParametersPreferences();
	    		}
			
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {}
			
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// For example, offset 50 and progress 120 give 170, which is shown divided by
					// 100 as 1.7.
					actualAfr0VCalibInt = (progress + afr0vCalibBarOffset);
					afr0vCalibText.setText(String.valueOf((float)actualAfr0VCalibInt / 100.0f));
				}
			});
			
			afr5vCalibBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					afrParam.SetAfr5VCalibInt(actualAfr5VCalibInt);
		    		paramList.SaveParametersPreferences();
	    		}
			
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {}
			
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// Same mapping as the 0 V bar, using the 5 V offset.
					actualAfr5VCalibInt = (progress + afr5vCalibBarOffset);
					afr5vCalibText.setText(String.valueOf((float)actualAfr5VCalibInt / 100.0f));
				}
			});
  		}
	}

	public void onRadioButtonClicked(View view) {
		// The switch sets both buttons explicitly so that exactly one of them stays checked.
		boolean checked = ((RadioButton) view).isChecked();
			switch(view.getId()) {
			case R.id.internalRadioButton:
				if (checked)
					internalRadioButton.setChecked(true);
				
				externalRadioButton.setChecked(false);
				
				afr0vCalibBar.setEnabled(false);
				afr5vCalibBar.setEnabled(false);
				
				afrParam.setLambdaController(Afr.InternalController);
				break;
			case R.id.externalRadioButton:
				if (checked)
					internalRadioButton.setChecked(false);
				
				externalRadioButton.setChecked(true);
				
				afr0vCalibBar.setEnabled(true);
				afr5vCalibBar.setEnabled(true);
				
				afrParam.setLambdaController(Afr.ExternalController);
				break;
			// Reached only for a view that is neither button: it falls back to internal and also
			// disables the external button.
			default:
				internalRadioButton.setChecked(true);				
				externalRadioButton.setChecked(false);
				
				afr0vCalibBar.setEnabled(false);
				afr5vCalibBar.setEnabled(false);

				internalRadioButton.setEnabled(true);
				externalRadioButton.setEnabled(false);

				afrParam.setLambdaController(Afr.InternalController);
				break;
			}
		
		// Every branch reaches this save, so the chosen controller is stored at once.
		paramList.SaveParametersPreferences();
		
		afr0vCalibBar.invalidate();
		afr5vCalibBar.invalidate();
	}

    public void SetNewParameterData() {

        // 0 - internal lambda controller, 1 - external
        switch (afrParam.getLambdaController()) {
            case Afr.InternalController:
                internalRadioButton.setChecked(true);
                externalRadioButton.setChecked(false);

                afr0vCalibBar.setEnabled(false);
                afr5vCalibBar.setEnabled(false);
                break;
            case Afr.ExternalController:
                internalRadioButton.setChecked(false);
                externalRadioButton.setChecked(true);

                afr0vCalibBar.setEnabled(true);
                afr5vCalibBar.setEnabled(true);
                break;
            default:
                internalRadioButton.setChecked(true);
                externalRadioButton.setChecked(false);

                afr0vCalibBar.setEnabled(false);
                afr5vCalibBar.setEnabled(false);
                break;
        }

        // Bars run from 0 to max minus min. For example, a range of 100 to 400 gives a bar max of
        // 300, and a stored 250 sets progress 150.
        afr0vCalibBarOffset = afrParam.GetMinAfr0VCalibIntRange();
        afr5vCalibBarOffset = afrParam.GetMinAfr5VCalibIntRange();
        afr0vCalibBar.setMax(afrParam.GetMaxAfr0VCalibIntRange() - afr0vCalibBarOffset);
        afr5vCalibBar.setMax(afrParam.GetMaxAfr5VCalibIntRange() - afr5vCalibBarOffset);

        int progress0V = afrParam.GetAfr0VCalibInt() - afr0vCalibBarOffset;
        int progress5V = afrParam.GetAfr5VCalibInt() - afr5vCalibBarOffset;

        afr0vCalibBar.setProgress(progress0V);
        afr5vCalibBar.setProgress(progress5V);
        // A release without a move stores the loaded values.
        actualAfr0VCalibInt = afrParam.GetAfr0VCalibInt();
        actualAfr5VCalibInt = afrParam.GetAfr5VCalibInt();

        // The text comes from the parameter's own value getter, not from the integer divided by
        // 100 as in the listeners.
        afr0vCalibText.setText(String.valueOf(afrParam.GetAfr0VCalib()));
        afr5vCalibText.setText(String.valueOf(afrParam.GetAfr5VCalib()));
		
		afr0vCalibBar.invalidate();
		afr5vCalibBar.invalidate();
	}
}
