/*
 * Custom view that draws every parameter in the application's shared Parameters as a row of name,
 * value string and unit. Below the rows it draws a small dot whose colour alternates between red
 * and blue on each redraw.
 */
package com.caltatra.multidisplay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.caltatra.parameters.BaseParameter;
import com.caltatra.parameters.Parameters;

import java.util.ArrayList;

public class allParametersView extends View
{
	String name = "";
	Float fvalue = 0f;
	String sfvalue = "";
	String unit = "";
	int textHeight = 20;
	int startText = 40;
	
	Parameters parameters;
	ArrayList<BaseParameter> params;
	
	int lastColor = 0;
	
	int width = 0;
	int sixthWidth = 0;
	
	Paint paint = new Paint();
	Typeface tf;
	
	public allParametersView(Context context)
	{
		super(context);
		setFocusable(true);
		
		// The cast needs the hosting context to be a BaseActivity. The list is fetched once here,
		// so each redraw reads that same list object.
		parameters = ((BaseActivity)getContext()).myApplication.GetParameters();
		params = parameters.GetParameters();
		
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);

		tf = Typeface.create("Arial", Typeface.NORMAL);
		paint.setTypeface(tf);
	}
	
	@Override
	public void onDraw(Canvas canvas)
	{
		// Sizes scale with the view's width. For a width of 700: text is 20 px, rows sit at y 40,
		// 60, 80, and so on, values start at x 352 (700 − 3·116) and units at x 584.
		textHeight = getWidth()/35;
		paint.setTextSize(textHeight);
		
		width = this.getWidth();
		sixthWidth = width/6;
        
		for(int i = 0; i < params.size(); i++)
		{
			name = params.get(i).GetName();
			sfvalue = params.get(i).GetFValueString();
			unit = params.get(i).GetUnit();
			canvas.drawText(name, 10, startText + i*textHeight, paint);
			canvas.drawText(sfvalue, width-sixthWidth*3, startText + i*textHeight, paint);
			canvas.drawText(unit, width-sixthWidth, startText + i*textHeight, paint);
		}
		
		// alternate the indicator color on every redraw
		if(lastColor == 0)
		{
			lastColor = 1;
			paint.setColor(Color.RED);
		}
		else
		{
			lastColor = 0;
			paint.setColor(Color.BLUE);
		}
		
		canvas.drawCircle(getWidth()/2, getHeight() - 20, 5, paint);
		// Restores white so the next onDraw draws its text in white again.
		paint.setColor(Color.WHITE);
	}
}
