/*
 * A custom Android view that draws parameter bars in one of three layouts and maps touches on them
 * to parameter edits. The layouts are three stacked bars in portrait, one full-screen bar in
 * landscape, or four quadrant bars in landscape. SetClientDimensions creates the Bar objects,
 * reads the orientation and sizes the bars, so it must run before onDraw or a landscape
 * SetDisplaysCount touches them. A touch-down starts a 500 ms timer that maps the touch to a
 * parameter id and asks the activity for a popup menu. A horizontal drag past a quarter of the
 * width cycles the single landscape display. The menu choice comes back through
 * SelectedParameterToDisplay, which writes it into the slot under the last touch and saves it.
 */
package com.caltatra.multidisplay;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.caltatra.parameters.BaseParameter;
import com.caltatra.parameters.Parameters;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All layout decisions read the shared orientation, displaysCount, clientWidth and clientHeight
 * fields, so the geometry in touch handling and drawing stays consistent only while those fields
 * are current.
 */
public class multidisplayView extends View
{
	/**
	 * Stays UNDEFINED until SetClientDimensions reads the configuration; while undefined, onDraw
	 * takes the portrait path but WhichParameter takes the landscape path.
	 */
	int orientation = Configuration.ORIENTATION_UNDEFINED;
	Paint paint = new Paint();
	private int clientWidth = 0;
	private int clientHeight = 0;

	/**
	 * Portrait uses bars 1 to 3, four-up landscape uses bars 1 to 4, and single landscape keeps
	 * all six loaded and shows one by active index.
	 */
	Bar barDisplay1 = null;
	Bar barDisplay2 = null;
	Bar barDisplay3 = null;
	Bar barDisplay4 = null;
	Bar barDisplay5 = null;
	Bar barDisplay6 = null;

	/**
	 * Copies of the latest touch position, read by ResetPickValue.
	 */
	int xPress = 0;
	int yPress = 0;

	/**
	 * Lets a single drag trigger at most one slide; cleared on down, up and cancel.
	 */
	boolean isSlide = false;

	private int leftBarPosition = 0;
	private int topBarPosition = 0;

	/**
	 * Delay in milliseconds before a held touch counts as a long press.
	 */
	private final int longpressTimeDownBegin = 500;
	/**
	 * Overwritten on every touch event, so the timer task and SelectedParameterToDisplay use the
	 * most recent position, not necessarily the down position.
	 */
	int longPressXCoordinate;
	int longPressYCoordinate;
	/**
	 * A new Timer is created for each ACTION_DOWN and cancelled on up or cancel.
	 */
	Timer LongpressTimer = null;

	/**
	 * X position at touch-down, the baseline for measuring slide distance.
	 */
	int previousXSlide = 0;
	int animationDirect = -1;

	/**
	 * Only the values 1 and 4 have drawing and hit-testing code; any other value draws nothing in
	 * landscape.
	 */
	int displaysCount = 6;
	int LandscapeDisplayCount = 4;

	Context context;
	Parameters parameters;
	ArrayList<BaseParameter> params;
	//Index of the bar shown when a single landscape display is active.
	int LandscapeOneActiveDisplay;


	/**
	 * The context must be a BaseActivity to reach the shared Parameters, and a
	 * MultidisplayActivity for the popup menu call.
	 */
	public multidisplayView(Context c)
	{
		super(c);
		context = c;

		setClickable(true);
		setEnabled(true);
		setFocusable(true);

		parameters = (((BaseActivity)getContext()).myApplication).GetParameters();
	    params = parameters.GetParameters();

		//Get the count of Landscape displays from Parameters
		displaysCount = parameters.GetLandscapeDisplayCount();
		// Orientation is still UNDEFINED here, so this only stores the count; the Bar objects are
		// null and their landscape setup is skipped.
		SetDisplaysCount(displaysCount);

		//which Parameter is requested to be active in Landscape One
		LandscapeOneActiveDisplay = parameters.GetLandscapeActiveDisplay();


	}

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        float touchX = event.getX();
        float touchY = event.getY();

        longPressXCoordinate = (int)touchX;
        longPressYCoordinate = (int)touchY;
        xPress = longPressXCoordinate;
        yPress = longPressYCoordinate;

        // Runs for every action, including moves, so a press inside a reset zone resets the max
        // pick at once.
        ResetPickValue();

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:

            	previousXSlide = (int)touchX;
            	// The task runs on the Timer's own thread once 500 ms pass without an up or cancel
            	// event.
            	LongpressTimer = new Timer();
            	LongpressTimer.schedule(new TimerTask() {
					@Override
					public void run()
					{
						StartParametersPopupMenu(WhichParameter(longPressXCoordinate, longPressYCoordinate));
	                }
            	}, longpressTimeDownBegin);
            	isSlide = false;
                break;

            case MotionEvent.ACTION_MOVE:
				// Example: with clientWidth 800 the threshold is 200, so a rightward drag of 250
				// pixels calls SlideDisplay(0) and a leftward drag of 250 calls SlideDisplay(1).
				int slideDistance = (int)touchX - previousXSlide;

            	if ((slideDistance > (clientWidth/4)) && (! isSlide))
				{
            		SlideDisplay(0);
            		isSlide = true;
				}
            	if ((slideDistance < (-clientWidth/4)) && (! isSlide))
				{
            		SlideDisplay(1);
            		isSlide = true;
				}

                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            	//Touch lasts shorter time than longpressTimeDownBegin, stop whole Longpress timer activity.
            	LongpressTimer.cancel();
                isSlide = false;

                break;

        }

        // Returning true keeps this view receiving the move and up events of the gesture.
        return true;
    }

    public void StartParametersPopupMenu(int ParameterID)
    {
    	((MultidisplayActivity)context).RunParametersPopupMenu(ParameterID);
    }

    /**
     * Find out which parameter did user longpress
     * @param xCoordinate
     * @param yCoordinate
     * @return
     */
    public int WhichParameter(int xCoordinate, int yCoordinate)
    {
    	//Display 3 bars on Portrait Screen
    	int ParameterID = -1;
    	// The slot is chosen from the longPress fields; the timer task passes those same values.
    	// Example: clientHeight 900 gives barHeight 300, so y 450 selects portrait slot 1.
    	if (orientation == Configuration.ORIENTATION_PORTRAIT)
		{
    		int barHeight = clientHeight / 3;

    		if (longPressYCoordinate < (0 + barHeight))
			{
    			ParameterID = parameters.GetPortrait(0);
			}
    		if (longPressYCoordinate >= (0 + barHeight) && longPressYCoordinate < (barHeight*2))
			{
    			ParameterID = parameters.GetPortrait(1);
			}
    		if (longPressYCoordinate >= (barHeight*2))
			{
    			ParameterID = parameters.GetPortrait(2);
			}

		}
    	else
    	{
    		//Display one bar on Landscape Screen
    		if (displaysCount == 1)
			{
				// With one landscape display the whole screen is a single bar, so position does
				// not matter.
				ParameterID = parameters.GetLandscapeOneActive();
			}

    		//Display four bars on Landscape Screen
    		if (displaysCount == 4)
    		{
    			// Quadrants split at half width and half height. Example: on 800x480, a touch at
    			// (500, 100) is top-right and picks slot 1.
    			int quaterWidth = clientWidth/2;
    			int quaterHeight = clientHeight/2;

    			if (longPressYCoordinate < (quaterHeight) && longPressXCoordinate < (quaterWidth))
    			{
    				ParameterID = parameters.GetLandscapeFour(0);
    			}
    			if (longPressYCoordinate < (quaterHeight) && longPressXCoordinate >= (quaterWidth))
        		{
        			ParameterID = parameters.GetLandscapeFour(1);
        		}
    			if (longPressYCoordinate >= (quaterHeight) && longPressXCoordinate <= (quaterWidth))
        		{
        			ParameterID = parameters.GetLandscapeFour(2);
        		}
    			if (longPressYCoordinate >= (quaterHeight) && longPressXCoordinate >= (quaterWidth))
        		{
        			ParameterID = parameters.GetLandscapeFour(3);
        		}
    		}
    	}
		// Stays -1 when no layout branch matched, for example when the landscape count is neither
		// 1 nor 4.
		return ParameterID;
    }


   	/**
   	 * Hit-tests the small reset button in the top-left corner of each visible bar and clears that
   	 * bar's max pick.
   	 */
   	public void ResetPickValue()
    {
    	//Equation: (Height of client area/3) + Y offset from top + Parameter name field height
    	//This is a Max Pick button location
    	int oneBarHeight = (clientHeight/3);
    	// Each portrait button is a ninth of the height tall and a quarter of the width wide.
    	// Example: height 900 gives 100, so bar two's zone spans y 300 to 400.
    	int oneMaxMinButtonsHeight = (clientHeight/9);
    	int oneMaxMinButtonsWidth = (clientWidth/4);

    	//Check the respective Max Pick buttons locations in Portrait Orientation
    	if(orientation == Configuration.ORIENTATION_PORTRAIT)
    	{
	    	//One
	    	if (yPress > 0 && yPress < (0 + oneMaxMinButtonsHeight) && xPress < (0 + oneMaxMinButtonsWidth))
	    	{
	    		parameters.ResetMaxPick(parameters.GetPortrait(0));
	    	}
	    	//Two
	    	if (yPress > (0 + oneBarHeight) && yPress < (0 + (oneMaxMinButtonsHeight * 4)) && xPress < (0 + oneMaxMinButtonsWidth))
	    	{
	    		parameters.ResetMaxPick(parameters.GetPortrait(1));
	    	}
	    	//Three
	    	if (yPress > (0 + (oneBarHeight * 2)) && yPress < (0 + (oneMaxMinButtonsHeight * 7)) && xPress < (0 + oneMaxMinButtonsWidth))
	    	{
	    		parameters.ResetMaxPick(parameters.GetPortrait(2));
	    	}
    	}
    	else
    	{
    		//Check the respective Max Pick buttons locations in Landscape Orientation
    		if (displaysCount == 1)
			{
    			//One bar all the screen, will find the Max Pick button location
    			int oneMaxMinButtonsHeight2 = (clientHeight/5);
		    	int oneMaxMinButtonsWidth2 = (clientWidth/4);

		    	//If the parameter is displayed on the screen then execute the reset.
		    	if (yPress < (0 + oneMaxMinButtonsHeight2) && xPress < (0 + oneMaxMinButtonsWidth2))
		    	{
		    		//parameters.GetLandscapeOneActive() represents ParameterID that matches the Bar on the screen.
		    		parameters.ResetMaxPick(parameters.GetLandscapeOneActive());
		    	}
			}
    		if (displaysCount == 4)
			{
    			// Eighth-width by sixth-height buttons; right quadrants start at 4 eighths and
    			// lower ones at 3 sixths, both half the screen. Example: on 800x480, bar one's
    			// zone is x 0 to 100, y 0 to 80.
    			int oneMaxMinButtonsWidth2 = (clientWidth/8);

		    	int oneMaxMinButtonsHeight2 = (clientHeight/6);

		    	if (yPress > 0 && yPress < (0 + oneMaxMinButtonsHeight2) && xPress < (0 + oneMaxMinButtonsWidth2))
		    	{
		    		parameters.ResetMaxPick(parameters.GetLandscapeFour(0));
		    	}
		    	// The right-hand zone spans x 400 to 500 on an 800-wide screen, the left corner of
		    	// the top-right quadrant.
		    	if (yPress > 0 && yPress < (0 + oneMaxMinButtonsHeight2) && xPress > (0 + oneMaxMinButtonsWidth2*4) && xPress < (0 + oneMaxMinButtonsWidth2*5))
		    	{
		    		parameters.ResetMaxPick(parameters.GetLandscapeFour(1));
		    	}
		    	if (yPress > (0 + oneMaxMinButtonsHeight2*3) && yPress < (0 + oneMaxMinButtonsHeight2*4) && xPress < (0 + oneMaxMinButtonsWidth2))
		    	{
		    		parameters.ResetMaxPick(parameters.GetLandscapeFour(2));
		    	}
		    	if (yPress > (0 + oneMaxMinButtonsHeight2*3) && yPress < (0 + oneMaxMinButtonsHeight2*4) && xPress > (0 + oneMaxMinButtonsWidth2*4) && xPress < (0 + oneMaxMinButtonsWidth2*5))
		    	{
		    		parameters.ResetMaxPick(parameters.GetLandscapeFour(3));
		    	}
			}

    	}
    	//Show reseted view.
    	invalidate();
    }

   	/**
   	 * Update the parameters once a parameter is selected from menu
   	 * @param ParameterName
   	 */
    public void SelectedParameterToDisplay(String ParameterName)
    {
    	//Get selected ParameterID
    	int ParameterID = parameters.GetParameterIdByShortName(ParameterName);
    	//Get the count of Landscape displays from Parameters
		displaysCount = parameters.GetLandscapeDisplayCount();
		//Set the value for respective bars based on screen orientation and count of bars
		if (orientation == Configuration.ORIENTATION_PORTRAIT)
		{
    		// Uses the same slot boundaries as WhichParameter, so the menu choice lands in the bar
    		// that was long-pressed.
    		int barHeight = clientHeight / 3;

    		//Only change the relevant value
    		if (longPressYCoordinate < (0 + barHeight))
			{
    			parameters.SetPortrait(0, ParameterID);
			}
    		if (longPressYCoordinate >= (0 + barHeight) && longPressYCoordinate < (barHeight*2))
			{
    			parameters.SetPortrait(1, ParameterID);
			}
    		if (longPressYCoordinate >= (barHeight*2))
			{
    			parameters.SetPortrait(2, ParameterID);
			}

		}
    	else
    	{
    		if (displaysCount == 1)
			{
    			// Single landscape passes no slot index; only the id is handed over.
    			parameters.SetLandscapeOne(ParameterID);
			}

    		if (displaysCount == 4)
    		{
    			// Quadrant split as in WhichParameter; when several checks match, the last
    			// matching call wins.
    			int quaterWidth = clientWidth/2;
    			int quaterHeight = clientHeight/2;

    			if (longPressYCoordinate < (quaterHeight) && longPressXCoordinate < (quaterWidth))
    			{
    				parameters.SetLandscapeFour(0, ParameterID);
    			}
    			if (longPressYCoordinate < (quaterHeight) && longPressXCoordinate >= (quaterWidth))
        		{
    				parameters.SetLandscapeFour(1, ParameterID);
        		}
    			if (longPressYCoordinate >= (quaterHeight) && longPressXCoordinate <= (quaterWidth))
        		{
    				parameters.SetLandscapeFour(2, ParameterID);
        		}
    			if (longPressYCoordinate >= (quaterHeight) && longPressXCoordinate >= (quaterWidth))
        		{
    				parameters.SetLandscapeFour(3, ParameterID);
        		}
    		}
    	}
		//Save the displayed parameters in preferences
		parameters.SaveParametersPreferences();
		//Show changed view.
    	invalidate();
    }

   	/**
   	 * Swap displayed Parameter name and put it in parameters.shared preference.
   	 * @param direction
   	 */
	public void SlideDisplay(int direction)
	{
		//get size of all parameters
		int PSize = parameters.GetLandscapeSize();
		//get active Landscape parameter
		LandscapeOneActiveDisplay = parameters.GetLandscapeActiveDisplay();

		// Example with PSize 6: sliding right from index 0 gives -1, which wraps to 5; sliding
		// left from 5 gives 6, which wraps to 0.
		switch (direction)
		{
		//Slide right
		case 0:
			LandscapeOneActiveDisplay--;
			//wrap around past the first display
			if (LandscapeOneActiveDisplay < 0)
			{
				// Wraps to the last display index so slides cycle endlessly.
				LandscapeOneActiveDisplay = PSize-1;
			}
			break;

		//Slide left
		case 1:
			LandscapeOneActiveDisplay++;
			//wrap around past the last display
			if (LandscapeOneActiveDisplay == PSize)
			{
				// Wraps back to the first display.
				LandscapeOneActiveDisplay = 0;
			}
			break;
		}
		//update ParameterID of the activated parameter
		parameters.SetLandscapeActiveDisplay(LandscapeOneActiveDisplay);
		//Show changed view.
    	invalidate();
	}


	/**
	 * The Bar objects must already exist, so SetClientDimensions has to run before the first draw.
	 */
	@Override
	public void onDraw(Canvas canvas)
	{
		//draw bars of the user defined parameters
		if (orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			if (displaysCount == 1)
			{
				// Only the bar for the active index from 0 to 5 is drawn; any other index leaves
				// the view blank.
				switch (parameters.GetLandscapeActiveDisplay())
				{
				//Only execute relevant draw call
				case 0:
					canvas.drawBitmap(barDisplay1.GetBarBitmap(), leftBarPosition, topBarPosition, paint);
					break;

				case 1:
					canvas.drawBitmap(barDisplay2.GetBarBitmap(), leftBarPosition, topBarPosition, paint);
					break;

				case 2:
					canvas.drawBitmap(barDisplay3.GetBarBitmap(), leftBarPosition, topBarPosition, paint);
					break;

				case 3:
					canvas.drawBitmap(barDisplay4.GetBarBitmap(), leftBarPosition, topBarPosition, paint);
					break;

				case 4:
					canvas.drawBitmap(barDisplay5.GetBarBitmap(), leftBarPosition, topBarPosition, paint);
					break;

				case 5:
					canvas.drawBitmap(barDisplay6.GetBarBitmap(), leftBarPosition, topBarPosition, paint);
					break;

				}
			}

			// Each bar is drawn at its quadrant origin, offset by half the width and height.
			if (displaysCount == 4)
			{
				canvas.drawBitmap(barDisplay1.GetBarBitmap(), leftBarPosition, topBarPosition, paint);
				canvas.drawBitmap(barDisplay2.GetBarBitmap(), (clientWidth/2), topBarPosition, paint);
				canvas.drawBitmap(barDisplay3.GetBarBitmap(), leftBarPosition, (clientHeight/2), paint);
				canvas.drawBitmap(barDisplay4.GetBarBitmap(), (clientWidth/2), (clientHeight/2), paint);
			}
		}
		else
		{
			// This branch also covers an undefined orientation; bars are stacked at 0, one third
			// and two thirds of the height.
			canvas.drawBitmap(barDisplay1.GetBarBitmap(), leftBarPosition, topBarPosition, paint);
			canvas.drawBitmap(barDisplay2.GetBarBitmap(), leftBarPosition, (clientHeight/3), paint);
			canvas.drawBitmap(barDisplay3.GetBarBitmap(), leftBarPosition, ((clientHeight/3)*2), paint);
		}

	}

	/**
	 * Set the number of bars to be displayed and assign object instances
	 * @param LandscapeDisplayCount
	 */
	public void SetDisplaysCount(int LandscapeDisplayCount)
	{

		// The count is always stored, but the bars are resized and reassigned only in landscape;
		// in portrait nothing else changes.
		this.displaysCount = LandscapeDisplayCount;

		if (orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			if (displaysCount == 1)
			{
				// In single mode every bar fills the screen, so any of them can be shown as the
				// active one.
				barDisplay1.SetClientSize(clientWidth, clientHeight);
				barDisplay2.SetClientSize(clientWidth, clientHeight);
				barDisplay3.SetClientSize(clientWidth, clientHeight);
				barDisplay4.SetClientSize(clientWidth, clientHeight);
				barDisplay5.SetClientSize(clientWidth, clientHeight);
				barDisplay6.SetClientSize(clientWidth, clientHeight);

				barDisplay1.SetActiveParameter(parameters.GetLandscapeOne(0));
				barDisplay2.SetActiveParameter(parameters.GetLandscapeOne(1));
				barDisplay3.SetActiveParameter(parameters.GetLandscapeOne(2));
				barDisplay4.SetActiveParameter(parameters.GetLandscapeOne(3));
				barDisplay5.SetActiveParameter(parameters.GetLandscapeOne(4));
				barDisplay6.SetActiveParameter(parameters.GetLandscapeOne(5));
			}

			if (displaysCount == 4)
			{
				// Example: on 800x480 each quadrant bar is 400x240.
				barDisplay1.SetClientSize(clientWidth/2, clientHeight/2);
				barDisplay2.SetClientSize(clientWidth/2, clientHeight/2);
				barDisplay3.SetClientSize(clientWidth/2, clientHeight/2);
				barDisplay4.SetClientSize(clientWidth/2, clientHeight/2);

				barDisplay1.SetActiveParameter(parameters.GetLandscapeFour(0));
				barDisplay2.SetActiveParameter(parameters.GetLandscapeFour(1));
				barDisplay3.SetActiveParameter(parameters.GetLandscapeFour(2));
				barDisplay4.SetActiveParameter(parameters.GetLandscapeFour(3));
			}
			//Sets the value of the landscape displays count to parameters
			parameters.SetLandscapeDisplayCount(LandscapeDisplayCount);
		}

	}

	/*
	 * Set clientWidth and clientHeight initial value of display bars instances and settings
	 * displaysCount decides if one or four displays need to be activated
	 * On the screen.
	 */
	public void SetClientDimensions(int width, int height)
	{
		// Bars are drawn from the top-left corner, so the base offsets reset to zero.
		this.clientWidth = width;
		this.clientHeight = height;
		this.leftBarPosition = 0;
		this.topBarPosition = 0;

		// Bars are created once and reused, so later size changes only resize and reassign them.
		if (barDisplay1 == null)
		{
			barDisplay1 = new Bar(parameters);
		}
		if (barDisplay2 == null)
		{
			barDisplay2 = new Bar(parameters);
		}
		if (barDisplay3 == null)
		{
			barDisplay3 = new Bar(parameters);
		}
		if (barDisplay4 == null)
		{
			barDisplay4 = new Bar(parameters);
		}
		if (barDisplay5 == null)
		{
			barDisplay5 = new Bar(parameters);
		}
		if (barDisplay6 == null)
		{
			barDisplay6 = new Bar(parameters);
		}

		// Orientation is refreshed here, so layout code elsewhere sees the current configuration
		// only after this call.
		orientation = getResources().getConfiguration().orientation;

		// Landscape setup repeats SetDisplaysCount's work but uses the new width and height
		// directly and does not persist the count.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			if (displaysCount == 1)
			{
				barDisplay1.SetClientSize(width, height);
				barDisplay2.SetClientSize(width, height);
				barDisplay3.SetClientSize(width, height);
				barDisplay4.SetClientSize(width, height);
				barDisplay5.SetClientSize(width, height);
				barDisplay6.SetClientSize(width, height);

				barDisplay1.SetActiveParameter(parameters.GetLandscapeOne(0));
				barDisplay2.SetActiveParameter(parameters.GetLandscapeOne(1));
				barDisplay3.SetActiveParameter(parameters.GetLandscapeOne(2));
				barDisplay4.SetActiveParameter(parameters.GetLandscapeOne(3));
				barDisplay5.SetActiveParameter(parameters.GetLandscapeOne(4));
				barDisplay6.SetActiveParameter(parameters.GetLandscapeOne(5));
			}

			if (displaysCount == 4)
			{
				barDisplay1.SetClientSize(width/2, height/2);
				barDisplay2.SetClientSize(width/2, height/2);
				barDisplay3.SetClientSize(width/2, height/2);
				barDisplay4.SetClientSize(width/2, height/2);

				barDisplay1.SetActiveParameter(parameters.GetLandscapeFour(0));
				barDisplay2.SetActiveParameter(parameters.GetLandscapeFour(1));
				barDisplay3.SetActiveParameter(parameters.GetLandscapeFour(2));
				barDisplay4.SetActiveParameter(parameters.GetLandscapeFour(3));
			}
		}
		else
		{
			// Portrait splits the height into three equal bars; for example, 900 gives three bars
			// 300 pixels tall.
			barDisplay1.SetClientSize(width, height/3);
			barDisplay2.SetClientSize(width, height/3);
			barDisplay3.SetClientSize(width, height/3);
			barDisplay1.SetActiveParameter(parameters.GetPortrait(0));
			barDisplay2.SetActiveParameter(parameters.GetPortrait(1));
			barDisplay3.SetActiveParameter(parameters.GetPortrait(2));
		}

	}
}
