/*
 * Adapter for the share chooser list: each Object item is cast to a ResolveInfo and shown with the
 * icon and label that the activity's PackageManager loads. Rows are inflated from layoutId only
 * when the list has no view to recycle.
 */
package com.dalrenex.spades;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows of the "Share Via..." dialog: each item is a ResolveInfo, shown as the app's icon and label.
 */
public class ShareIntentList extends ArrayAdapter<Object> {

	private int layoutId;
	private PackageManager pm;

	public ShareIntentList(Activity context, int layoutId, Object[] items) {
		super(context, layoutId, items);
		this.layoutId = layoutId;
		// Kept once so that every row loads its icon and label through the same PackageManager.
		this.pm = context.getPackageManager();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with the parent but not attached, so the row gets the parent's layout
			// params while the ListView adds it itself; a recycled view skips this step.
			convertView = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
		}
		// An item that is not a ResolveInfo throws a ClassCastException here.
		ResolveInfo info = (ResolveInfo) getItem(position);
		ImageView icon = (ImageView) convertView.findViewById(R.id.share_icon);
		TextView label = (TextView) convertView.findViewById(R.id.share_label);
		icon.setImageDrawable(info.loadIcon(pm));
		label.setText(info.loadLabel(pm));
		return convertView;
	}
}
