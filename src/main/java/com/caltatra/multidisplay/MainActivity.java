package com.caltatra.multidisplay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.example.multidisplay.R;

/**
 * Launcher screen: the main menu grid. Item N opens the screen at position N of menuScreens, in
 * the order of MainMenuAdapter's labels and icons.
 */
public class MainActivity extends BaseActivity
{
	private static final Class<?>[] menuScreens = {
			MultidisplayActivity.class,
			SettingActivity.class,
			AllParametersActivity.class,
			VersionActivity.class,
			VersionActivity.class,
			ConfigurationActivity.class,
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		GridView grid = (GridView)findViewById(R.id.gridMainMenu);
		grid.setAdapter(new MainMenuAdapter(this));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				startActivity(new Intent(MainActivity.this, menuScreens[position]));
			}
		});
	}
}
