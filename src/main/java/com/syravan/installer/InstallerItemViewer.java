/*
 * Full-screen preview of the bitmap passed in the launching intent's "image" extra; the back key
 * and the close button both just finish the activity.
 */
package com.syravan.installer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.PelvoDor.PuzzleQuest2Android.R;

public class InstallerItemViewer extends Activity {

	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.installer_image_preview);
		
		// Get the bitmap
		Bitmap bitmap = getIntent().getExtras().getParcelable("image");
		
		// Set the bitmap to view
		ImageView ivPreview = (ImageView) findViewById(R.id.ivImagePreview);
		// The bitmap is shown as received, with no decoding or scaling.
		ivPreview.setImageBitmap(bitmap);

		Button btnClose = (Button)findViewById(R.id.btnImagePreviewBack);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});		
	}
}
