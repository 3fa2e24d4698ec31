/*
 * Shows the packs and files of an InstallerManifest, received in the intent extra
 * "InstallerManifest", as a two-level expandable list with an icon per file. onCreate reads the
 * manifest. processManifest turns it into the parallel groups and childs lists that
 * SimpleExpandableListAdapter needs, and the adapter's getChildView fills each child row from
 * those maps. A null manifest leads to a non-cancelable error dialog whose button closes the
 * activity. onItemClicked, given a child row view, sends that row's icon bitmap to
 * InstallerItemViewer.
 */
package com.syravan.installer;

import android.app.AlertDialog;
import android.app.ExpandableListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.PelvoDor.PuzzleQuest2Android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InstallerItemsViewer extends ExpandableListActivity {

	/**
	 * These keys are written in processManifest and read back in getChildView, so both places must
	 * use the same names.
	 */
	private static final String GROUP_KEY = "GROUP_NAME";
	private static final String ITEM_KEY_1 = "ITEM_INFO_1";
	private static final String ITEM_KEY_2 = "ITEM_INFO_2";
	private static final String ITEM_KEY_3 = "ITEM_INFO_3";
	private static final String ITEM_KEY_4 = "ITEM_INFO_4";
	
	InstallerManifest installerManifest;
	
	/**
	 * Index i of groups and index i of childs describe the same pack, because both are appended in
	 * the same loop pass.
	 */
	private List<HashMap<String, String>> groups = null;
	private List<ArrayList<HashMap<String,Object>>> childs = null;
	
	@SuppressWarnings("unused")
	private LayoutInflater inflater = null;

	/**
	 * Both lists are rebuilt from scratch on each call: one group map and one child list per pack,
	 * in pack order.
	 */
	private void processManifest(InstallerManifest manifest) {
		
		// Obtain the manifest
		groups = new ArrayList<HashMap<String, String>>();
		childs = new ArrayList<ArrayList<HashMap<String, Object>>>();

		// Get te list of packages
		for (InstallerPackInfo pi : manifest.getPacks()) {

			HashMap<String, String> group = new HashMap<String, String>();
			group.put(GROUP_KEY, pi.toString());
			groups.add(group);

			// Get all the files from that package
			ArrayList<HashMap<String, Object>> childData = new ArrayList<HashMap<String, Object>>();
			for (InstallerFileInfo fi : pi.getFileStreams()) {

				HashMap<String, Object> child = new HashMap<String, Object>();
				child.put(ITEM_KEY_1, "File: " + fi.toString());
				child.put(ITEM_KEY_2, "Size: " + fi.getSize());
				child.put(ITEM_KEY_3, "Version: " + fi.getVersion());

				// Load the bitmap
				Bitmap bitmap = BitmapFactory.decodeFile("mnt/sdcard/" + getPackageName() + "/" +fi.getName()); 
				
				child.put(ITEM_KEY_4, bitmap);

				childData.add(child);
			}

			childs.add(childData);
		}		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Receive the manifest
		Intent intent = getIntent();
		// The launching intent must carry extras; the manifest is rebuilt from the parcel through
		// InstallerManifest.CREATOR.
		installerManifest = intent.getExtras().getParcelable("InstallerManifest");
		
		// Process te manifest, generate the objects needed to be displayed by the list view
		if (installerManifest != null)
			processManifest(installerManifest);

		// If the manifest has been successfully processed
		if (installerManifest != null && groups != null && childs != null) {
		
			// Load the superclass
			super.onCreate(savedInstanceState);
		
			// Load the layout
			setContentView(R.layout.installer_results);
	
			// Initialize the list view
			SimpleExpandableListAdapter adapter = new SimpleExpandableListAdapter(this, groups, R.layout.installer_group_row, new String[] {GROUP_KEY}, new int[] {R.id.row_name}, childs, R.layout.installer_child_row, null, new int[] {}) {
				// The adapter was given null child keys, so it binds nothing in child rows; this
				// override fills all four views from the maps built in processManifest.
				@Override
				public View getChildView(int groupPosition, int childPosition,boolean isLastChild, View convertView, ViewGroup parent) {
					
					View v = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
					
					String itemInfo1 = ((HashMap<String, String>)getChild(groupPosition, childPosition)).get(ITEM_KEY_1).toString();		
					((TextView)v.findViewById(R.id.tvItemInfo1)).setText(itemInfo1);
	
					String itemInfo2 = ((HashMap<String, String>)getChild(groupPosition, childPosition)).get(ITEM_KEY_2).toString();		
					((TextView)v.findViewById(R.id.tvItemInfo2)).setText(itemInfo2);
					
					String itemInfo3 = ((HashMap<String, String>)getChild(groupPosition, childPosition)).get(ITEM_KEY_3).toString();		
					((TextView)v.findViewById(R.id.tvItemInfo3)).setText(itemInfo3);
					
					// The fourth value is the Bitmap stored in processManifest, possibly null; the
					// map cast only changes the static type.
					Bitmap bitmap = ((HashMap<String, Bitmap>)getChild(groupPosition, childPosition)).get(ITEM_KEY_4);		
					((ImageView)v.findViewById(R.id.ivItemIcon)).setImageBitmap(bitmap);
					
					return v;
				}
			};
	
			setListAdapter(adapter);
				
		} 
		else {
			
			// The activity must still be created to show the dialog
			super.onCreate(savedInstanceState);
			
			// Error while trying to load the installer
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Because the dialog cannot be cancelled, Exit is the only way to close it, and Exit
			// finishes the activity.
			builder.setMessage("ERROR-INSTALLER-VIEW: Installer manifest error.").setCancelable(false).setPositiveButton("Exit", 
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						InstallerItemsViewer.this.finish();
					}
				}
			);
			
			builder.show();
		}

	}
	
	public void onItemClicked(View v) {
	
		// Get the imageview to retreave the bitmap from it
		ImageView ivIcon = (ImageView)v.findViewById(R.id.ivItemIcon);
		// The cast expects the icon view to hold a BitmapDrawable, which is what setImageBitmap in
		// getChildView gives it.
		BitmapDrawable bmd = ((BitmapDrawable)ivIcon.getDrawable());
		Bitmap bitmap = bmd.getBitmap();

		// Create the activity to show the images.
		Intent intent = new Intent(this, InstallerItemViewer.class);
		// The bitmap travels as a Parcelable extra, which InstallerItemViewer reads back under the
		// same "image" key.
		intent.putExtra("image", bitmap);
		startActivity(intent);		
		
	}

}
