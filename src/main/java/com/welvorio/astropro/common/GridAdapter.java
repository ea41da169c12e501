/*
 * Adapts a list of GridInfo to grid cells: setList swaps in a new list and refreshes the grid, and
 * getView fills either a recycled cell or a newly inflated one with the entry's image resource and
 * name.
 */
package com.welvorio.astropro.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvorio.astropro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each GridInfo's picture and name in mainactivity_grid_item.
 */
public class GridAdapter extends BaseAdapter {
	private Context context;
	private List<GridInfo> list = new ArrayList<GridInfo>();

	public GridAdapter(Context context) {
		this.context = context;
	}

	/**
	 * The list is kept as given, so later changes to it reach the grid only after another
	 * notifyDataSetChanged.
	 */
	public void setList(List<GridInfo> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an id names a different entry after setList.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell keeps its old image and text until both are overwritten below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.mainactivity_grid_item, parent, false);
		}
		GridInfo info = list.get(position);
		((ImageView) convertView.findViewById(R.id.itemImage)).setImageResource(info.getImage());
		((TextView) convertView.findViewById(R.id.itemText)).setText(info.getName());
		return convertView;
	}
}
