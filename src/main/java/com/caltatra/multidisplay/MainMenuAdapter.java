/*
 * Feeds the main menu grid six entries, each an icon and a label. Each position reads the same
 * index in both arrays, so their order and length must stay in step.
 */
package com.caltatra.multidisplay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.multidisplay.R;

public class MainMenuAdapter extends BaseAdapter{
	private Context mContext;
	/**
	 * Placeholder labels that the constructor replaces with localized strings.
	 */
	private String[] menuNames = {"1","1","1","1","1","1"};
	private int[] menuIcons = {
			R.drawable.ic_multidisplay,
			R.drawable.ic_connect,
			R.drawable.ic_parameters,
                        R.drawable.ic_inf,
                        R.drawable.ic_caltatra,
                        R.drawable.ic_configure,

	};
	
	 private LayoutInflater vi;
	 
	 public MainMenuAdapter(Context context){
		 mContext = context;
		 vi = LayoutInflater.from(mContext);
	
		 menuNames[0] = mContext.getString(R.string.main_menu_multidisplay);
		 menuNames[1] = mContext.getString(R.string.main_menu_configurator);
		 menuNames[2] = mContext.getString(R.string.main_menu_all_parameters);
                 menuNames[3] = mContext.getString(R.string.main_menu_information);
                 menuNames[4] = mContext.getString(R.string.main_menu_caltatra);
                 menuNames[5] = mContext.getString(R.string.main_menu_example);
		 
	 }

	@Override
	public int getCount() {		
		// The count comes from the label array, so menuIcons needs at least as many entries.
		return menuNames.length;
	}

	@Override
	public Object getItem(int position){		
		return menuNames[position];
	}

	@Override
	public long getItemId(int position) {		
		return position;
	}
	
	
private class ViewHolder {
    public ImageView icon;
    public TextView label;
  } 

@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		ViewHolder holder;
		
		// A recycled row reuses the ViewHolder kept in its tag, which avoids another inflate and
		// findViewById.
		if( convertView == null  ){
			convertView = vi.inflate(R.layout.main_menu_row_grid, null);
			
			holder = new ViewHolder();
			holder.icon = (ImageView)convertView.findViewById(R.id.item_image);
			holder.label = (TextView)convertView.findViewById(R.id.item_text);
			
			convertView.setTag(holder);
		}else
			holder = (ViewHolder) convertView.getTag(); 
		
		holder.icon.setImageResource(menuIcons[position]);
		holder.label.setText(menuNames[position]);
		
		return convertView;
	}

}
