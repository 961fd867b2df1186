package com.caltatra.multidisplay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.caltatra.parameters.Parameters;

/**
 * One display bar: draws the active parameter's name, value with unit, a fill between the user min
 * and max, and the max pick in the top-left box (a quarter of the width, the top third of the
 * height) that multidisplayView.ResetPickValue treats as the reset button.
 */
public class Bar
{
	private Parameters parameters;
	private int width = 1;
	private int height = 1;
	private int activeParameter = 0;
	private Bitmap bitmap = null;
	private Paint paint = new Paint();

	public Bar(Parameters parameters)
	{
		this.parameters = parameters;
		paint.setAntiAlias(true);
	}

	public void SetClientSize(int width, int height)
	{
		this.width = Math.max(width, 1);
		this.height = Math.max(height, 1);
	}

	/**
	 * parameterId is an index into the Parameters list.
	 */
	public void SetActiveParameter(int parameterId)
	{
		activeParameter = parameterId;
	}

	public Bitmap GetBarBitmap()
	{
		if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height)
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLACK);
		Canvas canvas = new Canvas(bitmap);

		int boxWidth = width / 4;
		int boxHeight = height / 3;
		float margin = height / 20f;

		// max pick box
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(Color.YELLOW);
		canvas.drawRect(1, 1, boxWidth - 1, boxHeight - 1, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(boxHeight * 0.4f);
		canvas.drawText(parameters.GetParameterMaxPickString(activeParameter), margin, boxHeight * 0.7f, paint);

		// name, value and unit
		paint.setColor(Color.WHITE);
		// The name fits beside the box, the value line in the bar's width.
		String name = parameters.GetParameterName(activeParameter);
		SetFittingTextSize(name, boxHeight / 2f, width - boxWidth - 2 * margin);
		canvas.drawText(name, boxWidth + margin, boxHeight * 0.7f, paint);
		String value = parameters.GetParameterValueString(activeParameter) + " " + parameters.GetParameterUnit(activeParameter);
		SetFittingTextSize(value, boxHeight, width - 2 * margin);
		canvas.drawText(value, margin, boxHeight * 2 - margin, paint);

		// bar filled in proportion to the value between the user min and max
		float min = parameters.GetParameterUserMinValue(activeParameter);
		float max = parameters.GetParameterUserMaxValue(activeParameter);
		float fill = max > min ? (parameters.GetParameterValue(activeParameter) - min) / (max - min) : 0f;
		fill = Math.max(0f, Math.min(1f, fill));
		float top = boxHeight * 2;
		float bottom = height - margin;
		paint.setColor(Color.DKGRAY);
		canvas.drawRect(margin, top, width - margin, bottom, paint);
		paint.setColor(Color.GREEN);
		canvas.drawRect(margin, top, margin + (width - 2 * margin) * fill, bottom, paint);

		return bitmap;
	}

	/**
	 * Sets the paint's text size to size, made smaller where text would be wider than maxWidth.
	 */
	private void SetFittingTextSize(String text, float size, float maxWidth)
	{
		paint.setTextSize(size);
		if (paint.measureText(text) > maxWidth)
			paint.setTextSize(size * maxWidth / paint.measureText(text));
	}
}
